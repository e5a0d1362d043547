// Stand-in for Minecraft's net.minecraft.inventory.container.Container: the slots a player works with in a GUI.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
	public final NonNullList<Slot> field_75151_b = NonNullList.func_191196_a();
	public final int field_75152_c;

	protected Container(ContainerType<?> type, int id) {
		this.field_75152_c = id;
	}

	protected Slot func_75146_a(Slot slotIn) {
		slotIn.field_75222_d = this.field_75151_b.size();
		this.field_75151_b.add(slotIn);
		return slotIn;
	}

	public abstract boolean func_75145_c(PlayerEntity playerIn);

	public abstract ItemStack func_82846_b(PlayerEntity playerIn, int index);

	/**
	 * Abstract here; Minecraft's Container implements the merge itself.
	 */
	protected abstract boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection);

	public void func_75134_a(PlayerEntity playerIn) {
		// The stand-in has no mouse, so no stack is carried that closing would drop.
	}

	public static boolean func_195929_a(ItemStack stack1, ItemStack stack2) {
		return stack1.func_77973_b() == stack2.func_77973_b();
	}
}
