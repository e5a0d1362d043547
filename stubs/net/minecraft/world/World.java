// Stand-in for Minecraft's net.minecraft.world.World: a server or client world that keeps block entities, entities by
// id and the sounds played. Every chunk inside the world's bounds counts as loaded. soundsPlayed and droppedItems are
// the stand-in's own, for the host to look at.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class World {
	public final boolean field_72995_K;
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	private final Map<Integer, Entity> entitiesById = new LinkedHashMap<>();
	private final List<PlayedSound> soundsPlayed = new ArrayList<>();

	public World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	public boolean func_201670_d() {
		return field_72995_K;
	}

	public boolean func_175667_e(BlockPos pos) {
		return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && Math.abs(pos.func_177958_n()) < 30000000
				&& Math.abs(pos.func_177952_p()) < 30000000;
	}

	public TileEntity func_175625_s(BlockPos pos) {
		return tileEntities.get(pos);
	}

	public void func_175690_a(BlockPos pos, TileEntity tileEntityIn) {
		// Unlike Minecraft, this stub does not set the block entity's position or world and does
		// not check the build height.
		tileEntities.put(pos, tileEntityIn);
	}

	public Entity func_73045_a(int id) {
		return entitiesById.get(id);
	}

	public boolean func_217376_c(Entity entityIn) {
		// Always true here, whereas Minecraft returns false when it refuses the entity.
		entitiesById.put(entityIn.func_145782_y(), entityIn);
		return true;
	}

	public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
		// Player, volume and pitch are ignored: the sound is only recorded, never played.
		soundsPlayed.add(new PlayedSound(pos, soundIn, category));
	}

	public List<PlayedSound> soundsPlayed() {
		return Collections.unmodifiableList(soundsPlayed);
	}

	public List<ItemEntity> droppedItems() {
		return entitiesById.values().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast)
				.collect(Collectors.toList());
	}

	public static final class PlayedSound {
		public final BlockPos pos;
		public final SoundEvent sound;
		public final SoundCategory category;

		PlayedSound(BlockPos pos, SoundEvent sound, SoundCategory category) {
			this.pos = pos;
			this.sound = sound;
			this.category = category;
		}

		@Override
		public String toString() {
			return sound.getRegistryName() + " at " + pos;
		}
	}
}
