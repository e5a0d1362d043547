// Stand-in for Minecraft's net.minecraft.block.Block: a block, whose item is the block item registered for it.
package net.minecraft.block;

import net.minecraft.item.Item;
import net.minecraft.util.IItemProvider;

public class Block extends AbstractBlock implements IItemProvider {
	public Block(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public Item func_199767_j() {
		// A block with no item gives null here, not air as in Minecraft.
		return Item.field_179220_a.get(this);
	}
}
