/*
 * Checks, for every Drawer constant, that the screen bound to its container type binds the
 * drawer's texture, that the texture exists on the classpath, and that the screen blits it centred
 * in a 1000 by 600 window at the drawer's own width and height. openScreen builds the container
 * through the type's factory with window id 2 and extra data from Drawer.at, then hands it to the
 * screen factory.
 */
package net.mcreator.drawers.gui;

import static net.mcreator.drawers.gui.Drawer.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

class DrawerScreenTest {
	@ParameterizedTest
	@EnumSource(Drawer.class)
	void theScreenDrawsItsTextureCentredAtItsSize(Drawer drawer) {
		Minecraft mc = Minecraft.func_71410_x();
		Screen screen = openScreen(drawer.type(), new PlayerEntity(new World(true)), mc);
		screen.func_231158_b_(mc, 1000, 600);
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
		assertEquals("drawers:textures/" + drawer.name + ".png", mc.func_110434_K().boundTexture().toString());
		assertTrue(mc.func_110434_K().boundTextureFound());
		// Blits stay in one static list across all runs, so only the newest one belongs to this
		// drawer.
		AbstractGui.Blit blit = AbstractGui.blits().get(AbstractGui.blits().size() - 1);
		// A drawer 176 wide and 166 high gives (1000-176)/2=412 and (600-166)/2=217, so the
		// expected text is "412,217 176x166".
		assertEquals((1000 - drawer.width) / 2 + "," + (600 - drawer.height) / 2 + " " + drawer.width + "x" + drawer.height,
				blit.x + "," + blit.y + " " + blit.width + "x" + blit.height);
	}

	private static <T extends Container> Screen openScreen(ContainerType<T> type, PlayerEntity player, Minecraft mc) {
		T container = type.create(2, player.field_71071_by, at(new BlockPos(0, 64, 0)));
		return ScreenManager.getScreenFactory(type, mc, 2, new StringTextComponent("drawer")).get().create(container, player.field_71071_by,
				new StringTextComponent("drawer"));
	}
}
