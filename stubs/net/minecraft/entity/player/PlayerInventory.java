// Stand-in for Minecraft's net.minecraft.entity.player.PlayerInventory: 36 main stacks (0-8 the hotbar), 4 armour and
// the off hand, at inventory indices 0-35, 36-39 and 40.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class PlayerInventory implements IInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
	public int field_70461_c;
	public final PlayerEntity field_70458_d;

	public PlayerInventory(PlayerEntity playerIn) {
		this.field_70458_d = playerIn;
	}

	public ItemStack func_70448_g() {
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
	}

	@Override
	public int func_70302_i_() {
		return 41;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		for (NonNullList<ItemStack> list : allInventories) {
			if (index < list.size())
				return list.get(index);
			index -= list.size();
		}
		return ItemStack.field_190927_a;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		for (NonNullList<ItemStack> list : allInventories) {
			if (index < list.size()) {
				list.set(index, stack);
				return;
			}
			index -= list.size();
		}
	}

	@Override
	public void func_70296_d() {
		// The stand-in keeps no change counter: the stacks above are the whole state.
	}

	/**
	 * Puts the stack back into the main inventory on a server world: first onto stacks of the same item with room,
	 * then into empty places; what does not fit is dropped by the player.
	 */
	public void func_191975_a(World worldIn, ItemStack stack) {
		if (worldIn.func_201670_d())
			return;
		while (!stack.func_190926_b()) {
			int index = firstWithRoomFor(stack);
			if (index < 0) {
				field_70458_d.func_71019_a(stack, false);
				return;
			}
			ItemStack present = field_70462_a.get(index);
			if (present.func_190926_b()) {
				field_70462_a.set(index, stack.func_77979_a(stack.func_77976_d()));
			} else {
				int moved = Math.min(stack.func_190916_E(), present.func_77976_d() - present.func_190916_E());
				present.func_190917_f(moved);
				stack.func_190918_g(moved);
			}
		}
	}

	private int firstWithRoomFor(ItemStack stack) {
		for (int i = 0; i < field_70462_a.size(); ++i) {
			ItemStack present = field_70462_a.get(i);
			// Matches on the item alone, from index 0; Minecraft also compares tags and tries the
			// held and off-hand stacks first.
			if (!present.func_190926_b() && present.func_77973_b() == stack.func_77973_b() && present.func_77985_e()
					&& present.func_190916_E() < present.func_77976_d())
				return i;
		}
		for (int i = 0; i < field_70462_a.size(); ++i) {
			if (field_70462_a.get(i).func_190926_b())
				return i;
		}
		return -1;
	}
}
