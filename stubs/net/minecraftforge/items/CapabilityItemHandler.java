// Stand-in for Forge's net.minecraftforge.items.CapabilityItemHandler: the item handler capability.
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityItemHandler {
	/**
	 * Never null here, unlike Forge, which injects it once the capability registers.
	 */
	public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<>();
}
