/*
 * Loads the mod and checks what loading produces: the element order set by sort ids, the four
 * container types, the eight network message classes, the diamond drawer block with its item, and
 * a screen factory for every container type.
 */
package net.mcreator.drawers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.mcreator.drawers.block.DiamondDrawerBlock;
import net.mcreator.drawers.gui.DiamondDrawerGuiGui;
import net.mcreator.drawers.gui.EnderDrawerGuiGui;
import net.mcreator.drawers.gui.GoldDrawerGuiGui;
import net.mcreator.drawers.gui.NetheriteDrawerGuiGui;
import net.mcreator.drawers.itemgroup.Drawers3ItemGroup;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.BlockItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

class DrawersModTest {
	@Test
	void loadingFindsTheElementsInSortOrderAndRegistersTheirParts() throws Exception {
		DrawersMod mod = (DrawersMod) StandInHost.load("drawers");
		// The list is in ascending sortid, and DiamondDrawerBlock's is 10, so the gold GUI element
		// must sort at or below 10 and every element after it at or above 10.
		assertEquals(Arrays.asList(GoldDrawerGuiGui.class, DiamondDrawerBlock.class, DiamondDrawerGuiGui.class, NetheriteDrawerGuiGui.class,
				EnderDrawerGuiGui.class, Drawers3ItemGroup.class), mod.elements.elements.stream().map(Object::getClass).collect(Collectors.toList()));

		assertEquals(new HashSet<>(Arrays.asList("drawers:gold_drawer_gui", "drawers:diamond_drawer_gui", "drawers:netherite_drawer_gui",
				"drawers:ender_drawer_gui")), ForgeRegistries.CONTAINERS.getKeys().stream().map(ResourceLocation::toString).collect(Collectors.toSet()));
		// Compared as sets because message ids follow registration order; the size check below
		// makes sure no class is registered twice.
		assertEquals(new HashSet<>(Arrays.asList(GoldDrawerGuiGui.ButtonPressedMessage.class, GoldDrawerGuiGui.GUISlotChangedMessage.class,
				DiamondDrawerGuiGui.ButtonPressedMessage.class, DiamondDrawerGuiGui.GUISlotChangedMessage.class,
				NetheriteDrawerGuiGui.ButtonPressedMessage.class, NetheriteDrawerGuiGui.GUISlotChangedMessage.class,
				EnderDrawerGuiGui.ButtonPressedMessage.class, EnderDrawerGuiGui.GUISlotChangedMessage.class)),
				new HashSet<>(DrawersMod.PACKET_HANDLER.messageTypes()));
		assertEquals(8, DrawersMod.PACKET_HANDLER.messageTypes().size());

		ResourceLocation diamondDrawer = new ResourceLocation("drawers", "diamond_drawer");
		// assertSame: the registry must hold the very object the supplier stored in
		// DiamondDrawerBlock.block, and the item must wrap that same object, which needs the block
		// supplier to run first.
		assertSame(DiamondDrawerBlock.block, ForgeRegistries.BLOCKS.getValue(diamondDrawer));
		assertSame(DiamondDrawerBlock.block, ((BlockItem) ForgeRegistries.ITEMS.getValue(diamondDrawer)).func_179223_d());

		// Only the presence of a factory is checked, so window id 0 and an empty title are enough.
		for (ContainerType<?> type : ForgeRegistries.CONTAINERS.getValues())
			assertTrue(ScreenManager.getScreenFactory(type, Minecraft.func_71410_x(), 0, new StringTextComponent("")).isPresent(),
					"screen for " + type.getRegistryName());
	}
}
