// Stand-in for Minecraft's net.minecraft.entity.player.ServerPlayerEntity: the server's side of a connected player.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
	private boolean disconnected;

	public ServerPlayerEntity(World worldIn) {
		super(worldIn);
	}

	public void func_213319_R() {
		this.disconnected = true;
	}

	public boolean func_193105_t() {
		return disconnected;
	}
}
