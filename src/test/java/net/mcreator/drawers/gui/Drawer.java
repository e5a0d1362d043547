/*
 * Test helper listing each drawer GUI with its registry name, drawer slot count, screen width and
 * height, and constructors for its two message types. type() calls the mod load before every
 * lookup, so open works without a separate load step. The static helpers build the position
 * buffer, read the drawer slots through the container's Supplier view, find a player slot's
 * container index, and offer an IItemHandler as a capability.
 */
package net.mcreator.drawers.gui;

import java.util.Map;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

/** The four drawer GUIs, opened the way Forge opens them: through their registered container type. */
enum Drawer {
	/**
	 * width and height match what each window's constructor sets, here 322 by 216 for gold; size
	 * is the drawer slot count, so a container has size + 36 slots.
	 */
	GOLD("gold_drawer_gui", 137, 322, 216, GoldDrawerGuiGui.ButtonPressedMessage::new, GoldDrawerGuiGui.GUISlotChangedMessage::new),
	DIAMOND("diamond_drawer_gui", 178, 358, 232, DiamondDrawerGuiGui.ButtonPressedMessage::new, DiamondDrawerGuiGui.GUISlotChangedMessage::new),
	NETHERITE("netherite_drawer_gui", 202, 394, 232, NetheriteDrawerGuiGui.ButtonPressedMessage::new,
			NetheriteDrawerGuiGui.GUISlotChangedMessage::new),
	ENDER("ender_drawer_gui", 249, 430, 248, EnderDrawerGuiGui.ButtonPressedMessage::new, EnderDrawerGuiGui.GUISlotChangedMessage::new);

	interface ButtonMessage {
		Object make(int buttonID, int x, int y, int z);
	}

	interface SlotMessage {
		Object make(int slotID, int x, int y, int z, int changeType, int meta);
	}

	final String name;
	final int size, width, height;
	final ButtonMessage button;
	final SlotMessage slotChanged;

	Drawer(String name, int size, int width, int height, ButtonMessage button, SlotMessage slotChanged) {
		this.name = name;
		this.size = size;
		this.width = width;
		this.height = height;
		this.button = button;
		this.slotChanged = slotChanged;
	}

	ContainerType<?> type() {
		try {
			StandInHost.load("drawers");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// A name with no registered type gives null here, and open then throws
		// NullPointerException.
		return ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("drawers", name));
	}

	Container open(PlayerEntity player, PacketBuffer extraData) {
		// Window id 1; extraData may be null, which leaves the drawer unbound at the origin.
		return type().create(1, player.field_71071_by, extraData);
	}

	static PacketBuffer at(BlockPos pos) {
		// The buffer holds only the position, and tests append more bytes after it to choose a
		// binding.
		return new PacketBuffer(Unpooled.buffer()).func_179255_a(pos);
	}

	@SuppressWarnings("unchecked")
	static Map<Integer, Slot> drawerSlots(Container container) {
		// Expects every drawer container to also be a Supplier of its drawer slots keyed by drawer
		// index; any other container throws ClassCastException here.
		return ((Supplier<Map<Integer, Slot>>) container).get();
	}

	static ItemStack inDrawer(Container container, int index) {
		// Throws NullPointerException for an index the slot map lacks.
		return drawerSlots(container).get(index).func_75211_c();
	}

	/** The container index of the slot showing the player's inventory index. */
	static int playerSlot(Container container, PlayerEntity player, int inventoryIndex) {
		// Matches on the identity of the backing inventory, so slots over another player's
		// inventory are skipped; the AssertionError fails the calling test at once.
		for (Slot slot : container.field_75151_b) {
			if (slot.field_75224_c == player.field_71071_by && slot.getSlotIndex() == inventoryIndex)
				return slot.field_75222_d;
		}
		throw new AssertionError("no slot shows inventory index " + inventoryIndex);
	}

	static <T> LazyOptional<T> offering(Capability<T> cap, IItemHandler handler) {
		// Offers the handler only for the item handler capability and nothing for any other, so
		// each test holder exposes exactly that one.
		return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? LazyOptional.of(() -> handler).cast() : LazyOptional.empty();
	}
}
