// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager. There is no renderer: binding notes
// the texture and whether its resource (assets/<namespace>/<path>) exists on the classpath.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private ResourceLocation boundTexture;
	private boolean boundTextureFound;

	public void func_110577_a(ResourceLocation resource) {
		this.boundTexture = resource;
		this.boundTextureFound = Thread.currentThread().getContextClassLoader()
				.getResource("assets/" + resource.func_110624_b() + "/" + resource.func_110623_a()) != null;
	}

	public ResourceLocation boundTexture() {
		return boundTexture;
	}

	public boolean boundTextureFound() {
		return boundTextureFound;
	}
}
