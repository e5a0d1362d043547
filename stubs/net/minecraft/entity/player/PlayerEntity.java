// Stand-in for Minecraft's net.minecraft.entity.player.PlayerEntity: a player with an inventory, who can drop stacks.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);

	public PlayerEntity(World worldIn) {
		super(worldIn);
	}

	public ItemStack func_184614_ca() {
		return field_71071_by.func_70448_g();
	}

	public ItemStack func_184592_cb() {
		return field_71071_by.field_184439_c.get(0);
	}

	/** Drops the stack into the world as an item entity; an empty stack drops nothing. */
	public ItemEntity func_71019_a(ItemStack itemStackIn, boolean traceItem) {
		if (itemStackIn.func_190926_b())
			return null;
		ItemEntity item = new ItemEntity(field_70170_p, itemStackIn);
		field_70170_p.func_217376_c(item);
		return item;
	}
}
