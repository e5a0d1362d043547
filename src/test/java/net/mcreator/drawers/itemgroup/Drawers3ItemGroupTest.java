/*
 * Loads the drawers mod into the host, then checks that the tab's icon is one diamond drawer taken
 * from the item registry, that this item names the tab as its group, and that the tab has no
 * search bar.
 */
package net.mcreator.drawers.itemgroup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

class Drawers3ItemGroupTest {
	@Test
	void theTabShowsOneDiamondDrawerHoldsItAndHasNoSearchBar() throws Exception {
		StandInHost.load("drawers");
		Item diamondDrawer = ForgeRegistries.ITEMS.getValue(new ResourceLocation("drawers", "diamond_drawer"));
		ItemStack icon = Drawers3ItemGroup.tab.func_78016_d();
		assertSame(diamondDrawer, icon.func_77973_b());
		assertEquals(1, icon.func_190916_E());
		assertSame(Drawers3ItemGroup.tab, diamondDrawer.func_77640_w());
		assertFalse(Drawers3ItemGroup.tab.hasSearchBar());
	}
}
