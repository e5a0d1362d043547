// Stand-in for Forge's net.minecraftforge.items.IItemHandlerModifiable: an item handler whose stacks can be set.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
	void setStackInSlot(int slot, ItemStack stack);
}
