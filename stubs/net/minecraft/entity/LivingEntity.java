// Stand-in for Minecraft's net.minecraft.entity.LivingEntity: an entity that is alive while it has health.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	private float health = 20.0F;

	protected LivingEntity(World worldIn) {
		super(worldIn);
	}

	public float func_110143_aJ() {
		return health;
	}

	public void func_70606_j(float healthIn) {
		// Unclamped here, unlike Minecraft's clamp to zero through maximum health.
		this.health = healthIn;
	}

	@Override
	public boolean func_70089_S() {
		return super.func_70089_S() && func_110143_aJ() > 0.0F;
	}
}
