package net.mcreator.drawers.procedures;

import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class StoneDrawerGuiThisGUIIsClosedProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		World world = (World) dependencies.get("world");
		// The map must hold world, x, y and z. A missing or non-Integer coordinate throws when
		// unboxed.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		// The sound is played on the server only; the server sends it to the players near the drawer.
		if (!world.func_201670_d()) {
			// A null player means every nearby player hears it. The unprefixed name resolves in
			// the minecraft namespace.
			world.func_184133_a(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.barrel.close")),
					SoundCategory.NEUTRAL, 1, 1);
		}
	}
}
