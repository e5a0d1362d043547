// Stand-in for Minecraft's net.minecraft.entity.Entity: a thing in a world, known there by its id, with Forge's
// capabilities (none unless a subclass offers them).
package net.minecraft.entity;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class Entity implements ICapabilityProvider {
	private static final AtomicInteger NEXT_ENTITY_ID = new AtomicInteger();
	public World field_70170_p;
	private final int field_145783_c = NEXT_ENTITY_ID.incrementAndGet();

	public Entity(World worldIn) {
		this.field_70170_p = worldIn;
	}

	public int func_145782_y() {
		return field_145783_c;
	}

	/** The stand-in removes no entity, so only a living entity's health can end its life. */
	public boolean func_70089_S() {
		return true;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		return LazyOptional.empty();
	}
}
