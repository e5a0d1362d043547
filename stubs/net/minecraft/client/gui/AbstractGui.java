// Stand-in for Minecraft's net.minecraft.client.gui.AbstractGui. There is no renderer: a blit is noted, with the
// texture bound at the time, in blits().
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractGui {
	private static final List<Blit> blits = new ArrayList<>();

	public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float uOffset, float vOffset, int width, int height,
			int textureWidth, int textureHeight) {
		// Draws nothing, unlike Minecraft; it only notes the bound texture, position and size,
		// ignoring the offsets.
		blits.add(new Blit(Minecraft.func_71410_x().func_110434_K().boundTexture(), x, y, width, height));
	}

	public static List<Blit> blits() {
		return blits;
	}

	public static final class Blit {
		public final ResourceLocation texture;
		public final int x, y, width, height;

		Blit(ResourceLocation texture, int x, int y, int width, int height) {
			this.texture = texture;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}

		@Override
		public String toString() {
			return texture + " at " + x + ", " + y + " size " + width + "x" + height;
		}
	}
}
