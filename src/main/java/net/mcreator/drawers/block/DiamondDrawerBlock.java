/*
 * Diamond drawer block and its block item, as a mod element with sort id 10. initElements only
 * adds suppliers; the block supplier stores the new block in the static block field, and the item
 * supplier reads that field, so it must run after the block supplier, which holds because Forge
 * registers blocks before items.
 */
package net.mcreator.drawers.block;

import net.mcreator.drawers.DrawersModElements;
import net.mcreator.drawers.itemgroup.Drawers3ItemGroup;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;

@DrawersModElements.ModElement.Tag
public class DiamondDrawerBlock extends DrawersModElements.ModElement {
	public static Block block;

	public DiamondDrawerBlock(DrawersModElements instance) {
		super(instance, 10);
	}

	@Override
	public void initElements() {
		// Both are built when their registry event fires, after every element's initElements, so the tab exists by
		// then.
		elements.blocks.add(() -> block = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)).setRegistryName("diamond_drawer"));
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(Drawers3ItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}
}
