/*
 * Parameterized over every Drawer, these tests open each drawer container for a player and cover
 * three areas: what the buffer after the position binds the drawer slots to, how func_82846_b
 * moves stacks between the drawer and the player's inventory, and what closing does with the
 * drawer's items and the world's sounds. JUnit builds a fresh instance per test, so each test gets
 * its own server World, player and stone item. The world records dropped items and played sounds
 * for the assertions.
 */
package net.mcreator.drawers.gui;

import static net.mcreator.drawers.gui.Drawer.at;
import static net.mcreator.drawers.gui.Drawer.drawerSlots;
import static net.mcreator.drawers.gui.Drawer.inDrawer;
import static net.mcreator.drawers.gui.Drawer.offering;
import static net.mcreator.drawers.gui.Drawer.playerSlot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Collectors;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

class DrawerContainerTest {
	private static final BlockPos POS = new BlockPos(3, 70, -2);
	/**
	 * Default properties, so a stack of stone holds up to 64, which the 64 and 6 split below
	 * depends on.
	 */
	private final Item stone = new Item(new Item.Properties());
	private final World world = new World(false);
	private final ServerPlayerEntity player = new ServerPlayerEntity(world);
	private final PlayerInventory inventory = player.field_71071_by;

	@ParameterizedTest
	@EnumSource(Drawer.class)
	void shiftClicksStacksInAndBackAndClosingGivesEverythingBack(Drawer drawer) {
		inventory.func_70299_a(9, new ItemStack(stone, 40));
		inventory.func_70299_a(10, new ItemStack(stone, 30));
		Container container = drawer.open(player, at(POS));
		// drawer.size drawer slots plus 36 slots over the player's inventory.
		assertEquals(drawer.size + 36, container.field_75151_b.size());

		container.func_82846_b(player, playerSlot(container, player, 9));
		// The 40 from index 9 go into drawer slot 0; of the next 30, 24 top slot 0 up to 64 and 6
		// go to slot 1, and the returned stack still reports all 30.
		ItemStack moved = container.func_82846_b(player, playerSlot(container, player, 10));
		assertEquals(30, moved.func_190916_E());
		assertEquals(64, inDrawer(container, 0).func_190916_E());
		assertEquals(6, inDrawer(container, 1).func_190916_E());
		assertTrue(inventory.func_70301_a(9).func_190926_b() && inventory.func_70301_a(10).func_190926_b());

		// The whole 64 leave drawer slot 0, and none stays behind.
		assertEquals(64, container.func_82846_b(player, 0).func_190916_E());
		assertTrue(inDrawer(container, 0).func_190926_b());
		assertEquals(64, inventory.func_70301_a(8).func_190916_E(), "filled from the last player slot, the hotbar's end");

		// Closing hands back the 6 in drawer slot 1, so the player again holds 40 + 30 = 70 stone,
		// nothing is dropped, and opening and closing each record one barrel sound at POS.
		container.func_75134_a(player);
		assertTrue(drawerSlots(container).values().stream().noneMatch(Slot::func_75216_d));
		assertEquals(70, inventory.field_70462_a.stream().filter(s -> s.func_77973_b() == stone).mapToInt(ItemStack::func_190916_E).sum());
		assertTrue(world.droppedItems().isEmpty());
		assertEquals("[minecraft:block.barrel.open at " + POS + ", minecraft:block.barrel.close at " + POS + "]", world.soundsPlayed().toString());
	}

	@ParameterizedTest
	@EnumSource(Drawer.class)
	void onAClientWorldNoSoundIsPlayedAndNothingIsHandedBack(Drawer drawer) {
		// On a client world the move still happens, but closing hands nothing back and no sound is
		// recorded, so the 20 stay in drawer slot 0.
		World clientWorld = new World(true);
		PlayerEntity clientPlayer = new PlayerEntity(clientWorld);
		clientPlayer.field_71071_by.func_70299_a(9, new ItemStack(stone, 20));
		Container container = drawer.open(clientPlayer, at(POS));
		container.func_82846_b(clientPlayer, playerSlot(container, clientPlayer, 9));
		container.func_75134_a(clientPlayer);
		assertEquals(20, inDrawer(container, 0).func_190916_E());
		assertTrue(clientPlayer.field_71071_by.func_70301_a(9).func_190926_b());
		assertTrue(clientWorld.soundsPlayed().isEmpty());
	}

	// Binding: what the extra data after the position names backs the drawer slots.

	@ParameterizedTest
	@EnumSource(Drawer.class)
	void theBlockEntityAtThePositionBindsAndKeepsItsItemsOnClose(Drawer drawer) {
		// A block entity at POS offering this handler becomes the drawer's storage, so closing
		// leaves the 20 in it and the inventory ends empty.
		ItemStackHandler handler = new ItemStackHandler(drawer.size);
		world.func_175690_a(POS, blockEntityOffering(handler));
		inventory.func_70299_a(9, new ItemStack(stone, 20));
		Container container = drawer.open(player, at(POS));
		container.func_82846_b(player, playerSlot(container, player, 9));
		container.func_75134_a(player);
		assertEquals(20, handler.getStackInSlot(0).func_190916_E());
		assertTrue(inventory.field_70462_a.stream().allMatch(ItemStack::func_190926_b));
		assertTrue(world.droppedItems().isEmpty());
	}

	@ParameterizedTest
	@EnumSource(Drawer.class)
	void oneByteBindsTheMainHandOnZeroAndTheOffHandOtherwise(Drawer drawer) {
		// The two bags carry different counts, 5 and 7, so the count in drawer slot 0 shows
		// whether a byte of 0 or 1 bound the stack.
		inventory.func_70299_a(0, new ItemStack(bagHolding(drawer, 5), 1));
		inventory.field_184439_c.set(0, new ItemStack(bagHolding(drawer, 7), 1));
		PacketBuffer mainHand = at(POS);
		mainHand.writeByte(0);
		PacketBuffer offHand = at(POS);
		offHand.writeByte(1);
		assertEquals(5, inDrawer(drawer.open(player, mainHand), 0).func_190916_E());
		assertEquals(7, inDrawer(drawer.open(player, offHand), 0).func_190916_E());
	}

	@ParameterizedTest
	@EnumSource(Drawer.class)
	void paddingAndAKnownEntityIdBindThatEntityAndAnUnknownOneNothing(Drawer drawer) {
		ItemStackHandler handler = new ItemStackHandler(drawer.size);
		handler.setStackInSlot(0, new ItemStack(stone, 9));
		// An entity offering the handler; its id is written after a zero byte so the container can
		// find it in the world.
		Entity holder = new Entity(world) {
			@Override
			public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
				return offering(cap, handler);
			}
		};
		world.func_217376_c(holder);
		PacketBuffer known = at(POS);
		known.writeByte(0);
		known.func_150787_b(holder.func_145782_y());
		PacketBuffer unknown = at(POS);
		unknown.writeByte(0);
		// An id 1000 above the holder's names no entity in this world, where the holder is the
		// only one added, so nothing binds and slot 0 stays empty.
		unknown.func_150787_b(holder.func_145782_y() + 1000);
		assertEquals(9, inDrawer(drawer.open(player, known), 0).func_190916_E());
		assertTrue(inDrawer(drawer.open(player, unknown), 0).func_190926_b());
	}

	@ParameterizedTest
	@EnumSource(Drawer.class)
	void withoutExtraDataItIsUnboundAtTheOrigin(Drawer drawer) {
		// With a null buffer nothing is bound and the position is 0, 0, 0, as the expected sound
		// text shows.
		Container container = drawer.open(player, null);
		// Placed straight into the last drawer slot; on close it comes back to inventory index 0.
		drawerSlots(container).get(drawer.size - 1).func_75215_d(new ItemStack(stone, 3));
		container.func_75134_a(player);
		assertEquals(3, inventory.func_70301_a(0).func_190916_E());
		assertEquals("[minecraft:block.barrel.open at 0, 0, 0, minecraft:block.barrel.close at 0, 0, 0]", world.soundsPlayed().toString());
	}

	// Shift-click rules.

	@ParameterizedTest
	@EnumSource(Drawer.class)
	void anEmptySlotMovesNothing(Drawer drawer) {
		inventory.func_70299_a(9, new ItemStack(stone, 20));
		Container container = drawer.open(player, at(POS));
		// Both an empty drawer slot and an empty inventory index 10 return an empty stack and
		// change nothing.
		assertTrue(container.func_82846_b(player, 0).func_190926_b());
		assertTrue(container.func_82846_b(player, playerSlot(container, player, 10)).func_190926_b());
		assertEquals(20, inventory.func_70301_a(9).func_190916_E());
		assertTrue(drawerSlots(container).values().stream().noneMatch(Slot::func_75216_d));
	}

	@ParameterizedTest
	@EnumSource(Drawer.class)
	void aNonStackableItemTakesAnEmptySlotOfItsOwn(Drawer drawer) {
		// Stack limit 1, so the second sword cannot merge with the first and takes drawer slot 1.
		Item sword = new Item(new Item.Properties().func_200917_a(1));
		inventory.func_70299_a(9, new ItemStack(sword, 1));
		inventory.func_70299_a(10, new ItemStack(sword, 1));
		Container container = drawer.open(player, at(POS));
		container.func_82846_b(player, playerSlot(container, player, 9));
		container.func_82846_b(player, playerSlot(container, player, 10));
		assertEquals(1, inDrawer(container, 0).func_190916_E());
		assertEquals(1, inDrawer(container, 1).func_190916_E());
	}

	@ParameterizedTest
	@EnumSource(Drawer.class)
	void withTheDrawerFullStacksMoveBetweenMainInventoryAndHotbar(Drawer drawer) {
		Item dirt = new Item(new Item.Properties());
		inventory.func_70299_a(9, new ItemStack(stone, 10));
		Container container = drawer.open(player, at(POS));
		// Every drawer slot holds 64 dirt, so nothing fits and each move falls back to the
		// player's own inventory.
		drawerSlots(container).values().forEach(slot -> slot.func_75215_d(new ItemStack(dirt, 64)));

		assertTrue(container.func_82846_b(player, playerSlot(container, player, 9)).func_190926_b());
		assertTrue(inventory.func_70301_a(9).func_190926_b());
		assertEquals(10, inventory.func_70301_a(8).func_190916_E(), "main inventory to the hotbar, from its end");

		assertTrue(container.func_82846_b(player, playerSlot(container, player, 8)).func_190926_b());
		assertTrue(inventory.func_70301_a(8).func_190926_b());
		assertEquals(10, inventory.func_70301_a(9).func_190916_E(), "hotbar to the main inventory, from its start");

		// Drawer slots come first, so the last one is container index drawer.size - 1.
		assertEquals(64, container.func_82846_b(player, drawer.size - 1).func_190916_E(), "the last drawer slot goes to the player");
		assertEquals(64, inventory.func_70301_a(8).func_190916_E());
	}

	@ParameterizedTest
	@EnumSource(Drawer.class)
	void aBoundHandlersSlotLimitCapsTheMerge(Drawer drawer) {
		// The handler caps every slot at 16, so the merge uses that limit and not the stack's 64.
		ItemStackHandler handler = new ItemStackHandler(drawer.size) {
			@Override
			public int getSlotLimit(int slot) {
				return 16;
			}
		};
		handler.setStackInSlot(0, new ItemStack(stone, 10));
		world.func_175690_a(POS, blockEntityOffering(handler));
		inventory.func_70299_a(9, new ItemStack(stone, 40));
		Container container = drawer.open(player, at(POS));
		container.func_82846_b(player, playerSlot(container, player, 9));
		assertEquals(16, handler.getStackInSlot(0).func_190916_E());
		assertEquals(16, handler.getStackInSlot(1).func_190916_E());
		// Worked: slot 0 starts at 10, so 6 top it up to 16 and 16 fill slot 1, leaving 40 - 22 =
		// 18 at index 9.
		assertEquals(18, inventory.func_70301_a(9).func_190916_E());
	}

	// Close: an unbound drawer's items go to the world when the player cannot take them.

	@ParameterizedTest
	@EnumSource(Drawer.class)
	void aDeadOrDisconnectedPlayersItemsAreDropped(Drawer drawer) {
		// Each pass gets its own world and player, so drops from the first pass are not counted in
		// the second.
		for (boolean dead : new boolean[]{true, false}) {
			World playerWorld = new World(false);
			ServerPlayerEntity leaving = new ServerPlayerEntity(playerWorld);
			Container container = drawer.open(leaving, at(POS));
			drawerSlots(container).get(0).func_75215_d(new ItemStack(stone, 20));
			// The true pass kills the player and the false pass disconnects it; either way the
			// player cannot take items, so closing drops the 20 as one item entity.
			if (dead)
				leaving.func_70606_j(0);
			else
				leaving.func_213319_R();
			container.func_75134_a(leaving);
			assertEquals("[20]", playerWorld.droppedItems().stream().map(e -> e.func_92059_d().func_190916_E()).collect(Collectors.toList()).toString());
			assertTrue(leaving.field_71071_by.field_70462_a.stream().allMatch(ItemStack::func_190926_b), dead ? "dead" : "disconnected");
			assertTrue(inDrawer(container, 0).func_190926_b());
		}
	}

	/**
	 * A block entity that offers the handler only through the item handler capability.
	 */
	private static TileEntity blockEntityOffering(IItemHandler handler) {
		return new TileEntity() {
			@Override
			public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
				return offering(cap, handler);
			}
		};
	}

	/** A one-per-stack item whose stacks each carry a drawer-sized handler with count items in its first slot. */
	private Item bagHolding(Drawer drawer, int count) {
		return new Item(new Item.Properties().func_200917_a(1)) {
			@Override
			public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) {
				// A new handler is built for each stack, so every bag has its own storage with
				// count stone in slot 0.
				ItemStackHandler handler = new ItemStackHandler(drawer.size);
				handler.setStackInSlot(0, new ItemStack(stone, count));
				return new ICapabilityProvider() {
					@Override
					public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
						return offering(cap, handler);
					}
				};
			}
		};
	}
}
