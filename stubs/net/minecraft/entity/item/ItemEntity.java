// Stand-in for Minecraft's net.minecraft.entity.item.ItemEntity: a stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
	private final ItemStack stack;

	public ItemEntity(World worldIn, ItemStack stack) {
		super(worldIn);
		this.stack = stack;
	}

	public ItemStack func_92059_d() {
		return stack;
	}
}
