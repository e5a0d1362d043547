// Stand-in for Forge's net.minecraftforge.items.ItemStackHandler: an item handler keeping live stacks, 64 a slot.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemStackHandler implements IItemHandlerModifiable {
	protected NonNullList<ItemStack> stacks;

	public ItemStackHandler(int size) {
		this.stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
	}

	@Override
	public int getSlots() {
		return stacks.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks.get(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.set(slot, stack);
	}

	/** Takes up to amount (and at most a full stack) out of the slot; simulating leaves the slot as it is. */
	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack existing = stacks.get(slot);
		if (amount == 0 || existing.func_190926_b())
			return ItemStack.field_190927_a;
		ItemStack taken = existing.func_77946_l();
		taken.func_190920_e(Math.min(Math.min(amount, existing.func_77976_d()), existing.func_190916_E()));
		// No onContentsChanged call follows, unlike Forge, which runs that hook on every change.
		if (!simulate) {
			ItemStack left = existing.func_77946_l();
			left.func_190918_g(taken.func_190916_E());
			stacks.set(slot, left.func_190926_b() ? ItemStack.field_190927_a : left);
		}
		return taken;
	}

	@Override
	public int getSlotLimit(int slot) {
		return 64;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}
}
