// Stand-in for Minecraft's net.minecraft.item.BlockItem: the item of a block.
package net.minecraft.item;

import java.util.Map;

import net.minecraft.block.Block;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block blockIn, Item.Properties builder) {
		super(builder);
		this.block = blockIn;
	}

	public Block func_179223_d() {
		return block;
	}

	/** Called when the item is registered, so that the block's asItem finds it. */
	public void func_195946_a(Map<Block, Item> blockToItemMap, Item itemIn) {
		blockToItemMap.put(this.func_179223_d(), itemIn);
	}
}
