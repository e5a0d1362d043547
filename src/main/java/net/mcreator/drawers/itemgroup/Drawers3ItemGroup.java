/*
 * Builds the creative tab "tabdrawers_3", shown with one diamond drawer block as its icon and no
 * search bar, and keeps it in a static field.
 */
package net.mcreator.drawers.itemgroup;

import net.mcreator.drawers.DrawersModElements;
import net.mcreator.drawers.block.DiamondDrawerBlock;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@DrawersModElements.ModElement.Tag
public class Drawers3ItemGroup extends DrawersModElements.ModElement {
	public Drawers3ItemGroup(DrawersModElements instance) {
		super(instance, 55);
	}

	@Override
	public void initElements() {
		// The block is only looked up when the client asks for the icon, so it may be registered
		// after this runs.
		tab = new ItemGroup("tabdrawers_3") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(DiamondDrawerBlock.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}

	/**
	 * Null until initElements runs.
	 */
	public static ItemGroup tab;
}
