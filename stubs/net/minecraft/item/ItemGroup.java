// Stand-in for Minecraft's net.minecraft.item.ItemGroup: a creative tab, with Forge's hasSearchBar.
package net.minecraft.item;

public abstract class ItemGroup {
	private final String tabLabel;

	public ItemGroup(String label) {
		this.tabLabel = label;
	}

	public abstract ItemStack func_78016_d();

	public boolean hasSearchBar() {
		return false;
	}
}
