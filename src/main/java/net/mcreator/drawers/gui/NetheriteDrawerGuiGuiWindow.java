/*
 * Client-only screen for the netherite drawer container: the constructor fixes the background at
 * 394 by 232, and the background pass binds the netherite drawer texture and draws it once,
 * centred.
 */
package net.mcreator.drawers.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class NetheriteDrawerGuiGuiWindow extends ContainerScreen<NetheriteDrawerGuiGui.GuiContainerMod> {
	private static final ResourceLocation texture = new ResourceLocation("drawers:textures/netherite_drawer_gui.png");

	public NetheriteDrawerGuiGuiWindow(NetheriteDrawerGuiGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		// The slot area with its left and top margins repeated on the far side.
		this.field_146999_f = 394;
		this.field_147000_g = 232;
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY) {
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// For a screen 854 wide and 480 high, left = (854 - 394) / 2 = 230 and top = (480 - 232) /
		// 2 = 124; integer division drops an odd pixel.
		int left = (this.field_230708_k_ - this.field_146999_f) / 2;
		int top = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Draws from image offset 0,0, with the drawn size and the image size both 394 by 232, so
		// the whole texture appears once at full size.
		AbstractGui.func_238463_a_(ms, left, top, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
	}
}
