// Stand-in for Minecraft's net.minecraft.tileentity.TileEntity: a block entity, with Forge's capabilities (none unless
// a subclass offers them).
package net.minecraft.tileentity;

import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class TileEntity implements ICapabilityProvider {
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// Always empty here. Forge's TileEntity also offers capabilities attached through
		// AttachCapabilitiesEvent.
		return LazyOptional.empty();
	}
}
