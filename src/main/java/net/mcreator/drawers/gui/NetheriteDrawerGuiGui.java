/*
 * Defines the menu for a 202-slot storage grid, registers it with the game, and sets up two
 * network messages for it. When the menu is built, its storage comes from the item in one of the
 * player's hands, an entity, or the block at the given position, chosen by how many bytes remain
 * in the extra data after the position. The 202 grid slots come first, then the player's 27 main
 * slots and 9 hotbar slots. Shift-click and merge logic moves stacks between those three index
 * ranges. On close, storage that came from no holder is emptied back to the player.
 */
package net.mcreator.drawers.gui;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.mcreator.drawers.DrawersMod;
import net.mcreator.drawers.DrawersModElements;
import net.mcreator.drawers.procedures.StoneDrawerGuiThisGUIIsClosedProcedure;
import net.mcreator.drawers.procedures.StoneDrawerGuiThisGUIIsOpenedProcedure;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * A mod element that registers the container type, its client screen and two network messages for
 * a 202-slot grid.
 */
@DrawersModElements.ModElement.Tag
public class NetheriteDrawerGuiGui extends DrawersModElements.ModElement {
	public static HashMap guistate = new HashMap();
	/**
	 * Created once in the element constructor and then used by the registry handler, the client
	 * screen binding and every GuiContainerMod constructor. It stays null until this element is
	 * constructed, so no menu can be built before that.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;
	public NetheriteDrawerGuiGui(DrawersModElements instance) {
		super(instance, 13);
		// Each message is registered with its encoder, its decoding constructor and its handler.
		// The decoder must read the fields in exactly the order the encoder writes them.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new, ButtonPressedMessage::handler);
		elements.addNetworkMessage(GUISlotChangedMessage.class, GUISlotChangedMessage::buffer, GUISlotChangedMessage::new,
				GUISlotChangedMessage::handler);
		// The factory is what lets the receiving side rebuild the menu from the window id, the
		// player inventory and the extra data buffer.
		containerType = new ContainerType<>(new GuiContainerModFactory());
		// Registered on the mod event bus because registry events are posted there; registering on
		// another bus would leave the container type unregistered.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}
	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			// The registry name is set on the shared instance at registration time, so the same
			// object the menus pass to their superclass is the one in the registry.
			event.getRegistry().register(containerType.setRegistryName("netherite_drawer_gui"));
		}
	}
	@Override
	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		// Deferred so the binding runs on the mod loading work queue rather than inside parallel
		// setup. It pairs containerType with the NetheriteDrawerGuiGuiWindow constructor
		// reference.
		DeferredWorkQueue.runLater(() -> ScreenManager.func_216911_a(containerType, NetheriteDrawerGuiGuiWindow::new));
	}
	/**
	 * Adapts the GuiContainerMod constructor to the factory interface, so the menu gets the same
	 * buffer the opener wrote.
	 */
	public static class GuiContainerModFactory implements IContainerFactory {
		@Override
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}
	/**
	 * The menu itself. It also acts as a Supplier of its grid slots keyed by grid index, so other
	 * code can look up any of the 202 storage slots without knowing its index in the full slot
	 * list.
	 */
	public static class GuiContainerMod extends Container implements Supplier<Map<Integer, Slot>> {
		/**
		 * Taken from the inventory's owner at construction, not from the buffer.
		 */
		World world;
		PlayerEntity entity;
		/**
		 * Copied from the BlockPos in the extra data; all three stay 0 when no extra data was
		 * given. They are passed to both procedures and to slotChanged.
		 */
		int x, y, z;
		/**
		 * Starts as a fresh 202-slot handler and is replaced only when a holder exposes an item
		 * handler capability.
		 */
		private IItemHandler internal;
		/**
		 * Maps grid index 0..201 to the slot object added for it. The player inventory slots are
		 * not put here.
		 */
		private Map<Integer, Slot> customSlots = new HashMap<>();
		/**
		 * True only when internal was taken from an item, an entity or a block. The close logic
		 * uses it to decide whether the contents must be handed back to the player.
		 */
		private boolean bound = false;
		/**
		 * Order matters here: the storage source is resolved first, the grid slots are built on
		 * whatever internal holds at that moment, then the player slots are added, and the open
		 * procedure runs last.
		 */
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			this.internal = new ItemStackHandler(202);
			BlockPos pos = null;
			// With null extraData, pos stays null, the whole binding block is skipped, and the
			// menu uses its own unbound handler.
			if (extraData != null) {
				pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
			if (pos != null) {
				// Counted after the position has been read. Exactly one remaining byte means a
				// hand id, more than one means padding plus an entity id, and none means the block
				// at pos.
				if (extraData.readableBytes() == 1) { // bound to item
					byte hand = extraData.readByte();
					ItemStack itemstack;
					// Hand byte 0 picks the stack from func_184614_ca; any other value picks the
					// stack from func_184592_cb.
					if (hand == 0)
						itemstack = this.entity.func_184614_ca();
					else
						itemstack = this.entity.func_184592_cb();
					// If the stack has no item handler capability, the lambda never runs, so
					// internal keeps its own handler and bound stays false.
					itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						this.internal = capability;
						this.bound = true;
					});
				} else if (extraData.readableBytes() > 1) {
					// The first remaining byte is skipped so that the next read lands on the
					// entity id.
					extraData.readByte(); // drop padding
					// The id read by func_150792_a is resolved through the world. If no entity
					// matches, nothing is bound.
					Entity entity = world.func_73045_a(extraData.func_150792_a());
					if (entity != null)
						entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
							this.internal = capability;
							this.bound = true;
						});
				} else { // might be bound to block
					// The block entity at pos is looked up only when the inventory has an owner;
					// otherwise ent is null and the menu stays unbound.
					TileEntity ent = inv.field_70458_d != null ? inv.field_70458_d.field_70170_p.func_175625_s(pos) : null;
					if (ent != null) {
						ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
							this.internal = capability;
							this.bound = true;
						});
					}
				}
			}
			// Grid slots 0..146 form 7 rows of 21, with x = 9 + 18 × (i mod 21) and y = 9 + 18 ×
			// (i / 21). For example, slot 146 gives 9 + 18 × 20 = 369 and 9 + 18 × 6 = 117. Each
			// slot's grid index equals both its handler index and its position in the full slot
			// list.
			this.customSlots.put(0, this.func_75146_a(new SlotItemHandler(internal, 0, 9, 9) {
			}));
			this.customSlots.put(1, this.func_75146_a(new SlotItemHandler(internal, 1, 27, 9) {
			}));
			this.customSlots.put(2, this.func_75146_a(new SlotItemHandler(internal, 2, 45, 9) {
			}));
			this.customSlots.put(3, this.func_75146_a(new SlotItemHandler(internal, 3, 63, 9) {
			}));
			this.customSlots.put(4, this.func_75146_a(new SlotItemHandler(internal, 4, 81, 9) {
			}));
			this.customSlots.put(5, this.func_75146_a(new SlotItemHandler(internal, 5, 99, 9) {
			}));
			this.customSlots.put(6, this.func_75146_a(new SlotItemHandler(internal, 6, 117, 9) {
			}));
			this.customSlots.put(7, this.func_75146_a(new SlotItemHandler(internal, 7, 135, 9) {
			}));
			this.customSlots.put(8, this.func_75146_a(new SlotItemHandler(internal, 8, 153, 9) {
			}));
			this.customSlots.put(9, this.func_75146_a(new SlotItemHandler(internal, 9, 171, 9) {
			}));
			this.customSlots.put(10, this.func_75146_a(new SlotItemHandler(internal, 10, 189, 9) {
			}));
			this.customSlots.put(11, this.func_75146_a(new SlotItemHandler(internal, 11, 207, 9) {
			}));
			this.customSlots.put(12, this.func_75146_a(new SlotItemHandler(internal, 12, 225, 9) {
			}));
			this.customSlots.put(13, this.func_75146_a(new SlotItemHandler(internal, 13, 243, 9) {
			}));
			this.customSlots.put(14, this.func_75146_a(new SlotItemHandler(internal, 14, 261, 9) {
			}));
			this.customSlots.put(15, this.func_75146_a(new SlotItemHandler(internal, 15, 279, 9) {
			}));
			this.customSlots.put(16, this.func_75146_a(new SlotItemHandler(internal, 16, 297, 9) {
			}));
			this.customSlots.put(17, this.func_75146_a(new SlotItemHandler(internal, 17, 315, 9) {
			}));
			this.customSlots.put(18, this.func_75146_a(new SlotItemHandler(internal, 18, 333, 9) {
			}));
			this.customSlots.put(19, this.func_75146_a(new SlotItemHandler(internal, 19, 351, 9) {
			}));
			this.customSlots.put(20, this.func_75146_a(new SlotItemHandler(internal, 20, 369, 9) {
			}));
			this.customSlots.put(21, this.func_75146_a(new SlotItemHandler(internal, 21, 9, 27) {
			}));
			this.customSlots.put(22, this.func_75146_a(new SlotItemHandler(internal, 22, 27, 27) {
			}));
			this.customSlots.put(23, this.func_75146_a(new SlotItemHandler(internal, 23, 45, 27) {
			}));
			this.customSlots.put(24, this.func_75146_a(new SlotItemHandler(internal, 24, 63, 27) {
			}));
			this.customSlots.put(25, this.func_75146_a(new SlotItemHandler(internal, 25, 81, 27) {
			}));
			this.customSlots.put(26, this.func_75146_a(new SlotItemHandler(internal, 26, 99, 27) {
			}));
			this.customSlots.put(27, this.func_75146_a(new SlotItemHandler(internal, 27, 117, 27) {
			}));
			this.customSlots.put(28, this.func_75146_a(new SlotItemHandler(internal, 28, 135, 27) {
			}));
			this.customSlots.put(29, this.func_75146_a(new SlotItemHandler(internal, 29, 153, 27) {
			}));
			this.customSlots.put(30, this.func_75146_a(new SlotItemHandler(internal, 30, 171, 27) {
			}));
			this.customSlots.put(31, this.func_75146_a(new SlotItemHandler(internal, 31, 189, 27) {
			}));
			this.customSlots.put(32, this.func_75146_a(new SlotItemHandler(internal, 32, 207, 27) {
			}));
			this.customSlots.put(33, this.func_75146_a(new SlotItemHandler(internal, 33, 225, 27) {
			}));
			this.customSlots.put(34, this.func_75146_a(new SlotItemHandler(internal, 34, 243, 27) {
			}));
			this.customSlots.put(35, this.func_75146_a(new SlotItemHandler(internal, 35, 261, 27) {
			}));
			this.customSlots.put(36, this.func_75146_a(new SlotItemHandler(internal, 36, 279, 27) {
			}));
			this.customSlots.put(37, this.func_75146_a(new SlotItemHandler(internal, 37, 297, 27) {
			}));
			this.customSlots.put(38, this.func_75146_a(new SlotItemHandler(internal, 38, 315, 27) {
			}));
			this.customSlots.put(39, this.func_75146_a(new SlotItemHandler(internal, 39, 333, 27) {
			}));
			this.customSlots.put(40, this.func_75146_a(new SlotItemHandler(internal, 40, 351, 27) {
			}));
			this.customSlots.put(41, this.func_75146_a(new SlotItemHandler(internal, 41, 369, 27) {
			}));
			this.customSlots.put(42, this.func_75146_a(new SlotItemHandler(internal, 42, 9, 45) {
			}));
			this.customSlots.put(43, this.func_75146_a(new SlotItemHandler(internal, 43, 27, 45) {
			}));
			this.customSlots.put(44, this.func_75146_a(new SlotItemHandler(internal, 44, 45, 45) {
			}));
			this.customSlots.put(45, this.func_75146_a(new SlotItemHandler(internal, 45, 63, 45) {
			}));
			this.customSlots.put(46, this.func_75146_a(new SlotItemHandler(internal, 46, 81, 45) {
			}));
			this.customSlots.put(47, this.func_75146_a(new SlotItemHandler(internal, 47, 99, 45) {
			}));
			this.customSlots.put(48, this.func_75146_a(new SlotItemHandler(internal, 48, 117, 45) {
			}));
			this.customSlots.put(49, this.func_75146_a(new SlotItemHandler(internal, 49, 135, 45) {
			}));
			this.customSlots.put(50, this.func_75146_a(new SlotItemHandler(internal, 50, 153, 45) {
			}));
			this.customSlots.put(51, this.func_75146_a(new SlotItemHandler(internal, 51, 171, 45) {
			}));
			this.customSlots.put(52, this.func_75146_a(new SlotItemHandler(internal, 52, 189, 45) {
			}));
			this.customSlots.put(53, this.func_75146_a(new SlotItemHandler(internal, 53, 207, 45) {
			}));
			this.customSlots.put(54, this.func_75146_a(new SlotItemHandler(internal, 54, 225, 45) {
			}));
			this.customSlots.put(55, this.func_75146_a(new SlotItemHandler(internal, 55, 243, 45) {
			}));
			this.customSlots.put(56, this.func_75146_a(new SlotItemHandler(internal, 56, 261, 45) {
			}));
			this.customSlots.put(57, this.func_75146_a(new SlotItemHandler(internal, 57, 279, 45) {
			}));
			this.customSlots.put(58, this.func_75146_a(new SlotItemHandler(internal, 58, 297, 45) {
			}));
			this.customSlots.put(59, this.func_75146_a(new SlotItemHandler(internal, 59, 315, 45) {
			}));
			this.customSlots.put(60, this.func_75146_a(new SlotItemHandler(internal, 60, 333, 45) {
			}));
			this.customSlots.put(61, this.func_75146_a(new SlotItemHandler(internal, 61, 351, 45) {
			}));
			this.customSlots.put(62, this.func_75146_a(new SlotItemHandler(internal, 62, 369, 45) {
			}));
			this.customSlots.put(63, this.func_75146_a(new SlotItemHandler(internal, 63, 9, 63) {
			}));
			this.customSlots.put(64, this.func_75146_a(new SlotItemHandler(internal, 64, 27, 63) {
			}));
			this.customSlots.put(65, this.func_75146_a(new SlotItemHandler(internal, 65, 45, 63) {
			}));
			this.customSlots.put(66, this.func_75146_a(new SlotItemHandler(internal, 66, 63, 63) {
			}));
			this.customSlots.put(67, this.func_75146_a(new SlotItemHandler(internal, 67, 81, 63) {
			}));
			this.customSlots.put(68, this.func_75146_a(new SlotItemHandler(internal, 68, 99, 63) {
			}));
			this.customSlots.put(69, this.func_75146_a(new SlotItemHandler(internal, 69, 117, 63) {
			}));
			this.customSlots.put(70, this.func_75146_a(new SlotItemHandler(internal, 70, 135, 63) {
			}));
			this.customSlots.put(71, this.func_75146_a(new SlotItemHandler(internal, 71, 153, 63) {
			}));
			this.customSlots.put(72, this.func_75146_a(new SlotItemHandler(internal, 72, 171, 63) {
			}));
			this.customSlots.put(73, this.func_75146_a(new SlotItemHandler(internal, 73, 189, 63) {
			}));
			this.customSlots.put(74, this.func_75146_a(new SlotItemHandler(internal, 74, 207, 63) {
			}));
			this.customSlots.put(75, this.func_75146_a(new SlotItemHandler(internal, 75, 225, 63) {
			}));
			this.customSlots.put(76, this.func_75146_a(new SlotItemHandler(internal, 76, 243, 63) {
			}));
			this.customSlots.put(77, this.func_75146_a(new SlotItemHandler(internal, 77, 261, 63) {
			}));
			this.customSlots.put(78, this.func_75146_a(new SlotItemHandler(internal, 78, 279, 63) {
			}));
			this.customSlots.put(79, this.func_75146_a(new SlotItemHandler(internal, 79, 297, 63) {
			}));
			this.customSlots.put(80, this.func_75146_a(new SlotItemHandler(internal, 80, 315, 63) {
			}));
			this.customSlots.put(81, this.func_75146_a(new SlotItemHandler(internal, 81, 333, 63) {
			}));
			this.customSlots.put(82, this.func_75146_a(new SlotItemHandler(internal, 82, 351, 63) {
			}));
			this.customSlots.put(83, this.func_75146_a(new SlotItemHandler(internal, 83, 369, 63) {
			}));
			this.customSlots.put(84, this.func_75146_a(new SlotItemHandler(internal, 84, 9, 81) {
			}));
			this.customSlots.put(85, this.func_75146_a(new SlotItemHandler(internal, 85, 27, 81) {
			}));
			this.customSlots.put(86, this.func_75146_a(new SlotItemHandler(internal, 86, 45, 81) {
			}));
			this.customSlots.put(87, this.func_75146_a(new SlotItemHandler(internal, 87, 63, 81) {
			}));
			this.customSlots.put(88, this.func_75146_a(new SlotItemHandler(internal, 88, 81, 81) {
			}));
			this.customSlots.put(89, this.func_75146_a(new SlotItemHandler(internal, 89, 99, 81) {
			}));
			this.customSlots.put(90, this.func_75146_a(new SlotItemHandler(internal, 90, 117, 81) {
			}));
			this.customSlots.put(91, this.func_75146_a(new SlotItemHandler(internal, 91, 135, 81) {
			}));
			this.customSlots.put(92, this.func_75146_a(new SlotItemHandler(internal, 92, 153, 81) {
			}));
			this.customSlots.put(93, this.func_75146_a(new SlotItemHandler(internal, 93, 171, 81) {
			}));
			this.customSlots.put(94, this.func_75146_a(new SlotItemHandler(internal, 94, 189, 81) {
			}));
			this.customSlots.put(95, this.func_75146_a(new SlotItemHandler(internal, 95, 207, 81) {
			}));
			this.customSlots.put(96, this.func_75146_a(new SlotItemHandler(internal, 96, 225, 81) {
			}));
			this.customSlots.put(97, this.func_75146_a(new SlotItemHandler(internal, 97, 243, 81) {
			}));
			this.customSlots.put(98, this.func_75146_a(new SlotItemHandler(internal, 98, 261, 81) {
			}));
			this.customSlots.put(99, this.func_75146_a(new SlotItemHandler(internal, 99, 279, 81) {
			}));
			this.customSlots.put(100, this.func_75146_a(new SlotItemHandler(internal, 100, 297, 81) {
			}));
			this.customSlots.put(101, this.func_75146_a(new SlotItemHandler(internal, 101, 315, 81) {
			}));
			this.customSlots.put(102, this.func_75146_a(new SlotItemHandler(internal, 102, 333, 81) {
			}));
			this.customSlots.put(103, this.func_75146_a(new SlotItemHandler(internal, 103, 351, 81) {
			}));
			this.customSlots.put(104, this.func_75146_a(new SlotItemHandler(internal, 104, 369, 81) {
			}));
			this.customSlots.put(105, this.func_75146_a(new SlotItemHandler(internal, 105, 9, 99) {
			}));
			this.customSlots.put(106, this.func_75146_a(new SlotItemHandler(internal, 106, 27, 99) {
			}));
			this.customSlots.put(107, this.func_75146_a(new SlotItemHandler(internal, 107, 45, 99) {
			}));
			this.customSlots.put(108, this.func_75146_a(new SlotItemHandler(internal, 108, 63, 99) {
			}));
			this.customSlots.put(109, this.func_75146_a(new SlotItemHandler(internal, 109, 81, 99) {
			}));
			this.customSlots.put(110, this.func_75146_a(new SlotItemHandler(internal, 110, 99, 99) {
			}));
			this.customSlots.put(111, this.func_75146_a(new SlotItemHandler(internal, 111, 117, 99) {
			}));
			this.customSlots.put(112, this.func_75146_a(new SlotItemHandler(internal, 112, 135, 99) {
			}));
			this.customSlots.put(113, this.func_75146_a(new SlotItemHandler(internal, 113, 153, 99) {
			}));
			this.customSlots.put(114, this.func_75146_a(new SlotItemHandler(internal, 114, 171, 99) {
			}));
			this.customSlots.put(115, this.func_75146_a(new SlotItemHandler(internal, 115, 189, 99) {
			}));
			this.customSlots.put(116, this.func_75146_a(new SlotItemHandler(internal, 116, 207, 99) {
			}));
			this.customSlots.put(117, this.func_75146_a(new SlotItemHandler(internal, 117, 225, 99) {
			}));
			this.customSlots.put(118, this.func_75146_a(new SlotItemHandler(internal, 118, 243, 99) {
			}));
			this.customSlots.put(119, this.func_75146_a(new SlotItemHandler(internal, 119, 261, 99) {
			}));
			this.customSlots.put(120, this.func_75146_a(new SlotItemHandler(internal, 120, 279, 99) {
			}));
			this.customSlots.put(121, this.func_75146_a(new SlotItemHandler(internal, 121, 297, 99) {
			}));
			this.customSlots.put(122, this.func_75146_a(new SlotItemHandler(internal, 122, 315, 99) {
			}));
			this.customSlots.put(123, this.func_75146_a(new SlotItemHandler(internal, 123, 333, 99) {
			}));
			this.customSlots.put(124, this.func_75146_a(new SlotItemHandler(internal, 124, 351, 99) {
			}));
			this.customSlots.put(125, this.func_75146_a(new SlotItemHandler(internal, 125, 369, 99) {
			}));
			this.customSlots.put(126, this.func_75146_a(new SlotItemHandler(internal, 126, 9, 117) {
			}));
			this.customSlots.put(127, this.func_75146_a(new SlotItemHandler(internal, 127, 27, 117) {
			}));
			this.customSlots.put(128, this.func_75146_a(new SlotItemHandler(internal, 128, 45, 117) {
			}));
			this.customSlots.put(129, this.func_75146_a(new SlotItemHandler(internal, 129, 63, 117) {
			}));
			this.customSlots.put(130, this.func_75146_a(new SlotItemHandler(internal, 130, 81, 117) {
			}));
			this.customSlots.put(131, this.func_75146_a(new SlotItemHandler(internal, 131, 99, 117) {
			}));
			this.customSlots.put(132, this.func_75146_a(new SlotItemHandler(internal, 132, 117, 117) {
			}));
			this.customSlots.put(133, this.func_75146_a(new SlotItemHandler(internal, 133, 135, 117) {
			}));
			this.customSlots.put(134, this.func_75146_a(new SlotItemHandler(internal, 134, 153, 117) {
			}));
			this.customSlots.put(135, this.func_75146_a(new SlotItemHandler(internal, 135, 171, 117) {
			}));
			this.customSlots.put(136, this.func_75146_a(new SlotItemHandler(internal, 136, 189, 117) {
			}));
			this.customSlots.put(137, this.func_75146_a(new SlotItemHandler(internal, 137, 207, 117) {
			}));
			this.customSlots.put(138, this.func_75146_a(new SlotItemHandler(internal, 138, 225, 117) {
			}));
			this.customSlots.put(139, this.func_75146_a(new SlotItemHandler(internal, 139, 243, 117) {
			}));
			this.customSlots.put(140, this.func_75146_a(new SlotItemHandler(internal, 140, 261, 117) {
			}));
			this.customSlots.put(141, this.func_75146_a(new SlotItemHandler(internal, 141, 279, 117) {
			}));
			this.customSlots.put(142, this.func_75146_a(new SlotItemHandler(internal, 142, 297, 117) {
			}));
			this.customSlots.put(143, this.func_75146_a(new SlotItemHandler(internal, 143, 315, 117) {
			}));
			this.customSlots.put(144, this.func_75146_a(new SlotItemHandler(internal, 144, 333, 117) {
			}));
			this.customSlots.put(145, this.func_75146_a(new SlotItemHandler(internal, 145, 351, 117) {
			}));
			this.customSlots.put(146, this.func_75146_a(new SlotItemHandler(internal, 146, 369, 117) {
			}));
			// Slots 147..201 form 5 rows of 11 placed under the right half of the grid. Columns
			// 10..20 run from x = 189 to 369, and rows run from y = 135 to 207. For example, slot
			// 158 = 147 + 11 sits at (189, 153). That brings the grid to 147 + 55 = 202 slots.
			this.customSlots.put(147, this.func_75146_a(new SlotItemHandler(internal, 147, 189, 135) {
			}));
			this.customSlots.put(148, this.func_75146_a(new SlotItemHandler(internal, 148, 207, 135) {
			}));
			this.customSlots.put(149, this.func_75146_a(new SlotItemHandler(internal, 149, 225, 135) {
			}));
			this.customSlots.put(150, this.func_75146_a(new SlotItemHandler(internal, 150, 243, 135) {
			}));
			this.customSlots.put(151, this.func_75146_a(new SlotItemHandler(internal, 151, 261, 135) {
			}));
			this.customSlots.put(152, this.func_75146_a(new SlotItemHandler(internal, 152, 279, 135) {
			}));
			this.customSlots.put(153, this.func_75146_a(new SlotItemHandler(internal, 153, 297, 135) {
			}));
			this.customSlots.put(154, this.func_75146_a(new SlotItemHandler(internal, 154, 315, 135) {
			}));
			this.customSlots.put(155, this.func_75146_a(new SlotItemHandler(internal, 155, 333, 135) {
			}));
			this.customSlots.put(156, this.func_75146_a(new SlotItemHandler(internal, 156, 351, 135) {
			}));
			this.customSlots.put(157, this.func_75146_a(new SlotItemHandler(internal, 157, 369, 135) {
			}));
			this.customSlots.put(158, this.func_75146_a(new SlotItemHandler(internal, 158, 189, 153) {
			}));
			this.customSlots.put(159, this.func_75146_a(new SlotItemHandler(internal, 159, 207, 153) {
			}));
			this.customSlots.put(160, this.func_75146_a(new SlotItemHandler(internal, 160, 225, 153) {
			}));
			this.customSlots.put(161, this.func_75146_a(new SlotItemHandler(internal, 161, 243, 153) {
			}));
			this.customSlots.put(162, this.func_75146_a(new SlotItemHandler(internal, 162, 261, 153) {
			}));
			this.customSlots.put(163, this.func_75146_a(new SlotItemHandler(internal, 163, 279, 153) {
			}));
			this.customSlots.put(164, this.func_75146_a(new SlotItemHandler(internal, 164, 297, 153) {
			}));
			this.customSlots.put(165, this.func_75146_a(new SlotItemHandler(internal, 165, 315, 153) {
			}));
			this.customSlots.put(166, this.func_75146_a(new SlotItemHandler(internal, 166, 333, 153) {
			}));
			this.customSlots.put(167, this.func_75146_a(new SlotItemHandler(internal, 167, 351, 153) {
			}));
			this.customSlots.put(168, this.func_75146_a(new SlotItemHandler(internal, 168, 369, 153) {
			}));
			this.customSlots.put(169, this.func_75146_a(new SlotItemHandler(internal, 169, 189, 171) {
			}));
			this.customSlots.put(170, this.func_75146_a(new SlotItemHandler(internal, 170, 207, 171) {
			}));
			this.customSlots.put(171, this.func_75146_a(new SlotItemHandler(internal, 171, 225, 171) {
			}));
			this.customSlots.put(172, this.func_75146_a(new SlotItemHandler(internal, 172, 243, 171) {
			}));
			this.customSlots.put(173, this.func_75146_a(new SlotItemHandler(internal, 173, 261, 171) {
			}));
			this.customSlots.put(174, this.func_75146_a(new SlotItemHandler(internal, 174, 279, 171) {
			}));
			this.customSlots.put(175, this.func_75146_a(new SlotItemHandler(internal, 175, 297, 171) {
			}));
			this.customSlots.put(176, this.func_75146_a(new SlotItemHandler(internal, 176, 315, 171) {
			}));
			this.customSlots.put(177, this.func_75146_a(new SlotItemHandler(internal, 177, 333, 171) {
			}));
			this.customSlots.put(178, this.func_75146_a(new SlotItemHandler(internal, 178, 351, 171) {
			}));
			this.customSlots.put(179, this.func_75146_a(new SlotItemHandler(internal, 179, 369, 171) {
			}));
			this.customSlots.put(180, this.func_75146_a(new SlotItemHandler(internal, 180, 189, 189) {
			}));
			this.customSlots.put(181, this.func_75146_a(new SlotItemHandler(internal, 181, 207, 189) {
			}));
			this.customSlots.put(182, this.func_75146_a(new SlotItemHandler(internal, 182, 225, 189) {
			}));
			this.customSlots.put(183, this.func_75146_a(new SlotItemHandler(internal, 183, 243, 189) {
			}));
			this.customSlots.put(184, this.func_75146_a(new SlotItemHandler(internal, 184, 261, 189) {
			}));
			this.customSlots.put(185, this.func_75146_a(new SlotItemHandler(internal, 185, 279, 189) {
			}));
			this.customSlots.put(186, this.func_75146_a(new SlotItemHandler(internal, 186, 297, 189) {
			}));
			this.customSlots.put(187, this.func_75146_a(new SlotItemHandler(internal, 187, 315, 189) {
			}));
			this.customSlots.put(188, this.func_75146_a(new SlotItemHandler(internal, 188, 333, 189) {
			}));
			this.customSlots.put(189, this.func_75146_a(new SlotItemHandler(internal, 189, 351, 189) {
			}));
			this.customSlots.put(190, this.func_75146_a(new SlotItemHandler(internal, 190, 369, 189) {
			}));
			this.customSlots.put(191, this.func_75146_a(new SlotItemHandler(internal, 191, 189, 207) {
			}));
			this.customSlots.put(192, this.func_75146_a(new SlotItemHandler(internal, 192, 207, 207) {
			}));
			this.customSlots.put(193, this.func_75146_a(new SlotItemHandler(internal, 193, 225, 207) {
			}));
			this.customSlots.put(194, this.func_75146_a(new SlotItemHandler(internal, 194, 243, 207) {
			}));
			this.customSlots.put(195, this.func_75146_a(new SlotItemHandler(internal, 195, 261, 207) {
			}));
			this.customSlots.put(196, this.func_75146_a(new SlotItemHandler(internal, 196, 279, 207) {
			}));
			this.customSlots.put(197, this.func_75146_a(new SlotItemHandler(internal, 197, 297, 207) {
			}));
			this.customSlots.put(198, this.func_75146_a(new SlotItemHandler(internal, 198, 315, 207) {
			}));
			this.customSlots.put(199, this.func_75146_a(new SlotItemHandler(internal, 199, 333, 207) {
			}));
			this.customSlots.put(200, this.func_75146_a(new SlotItemHandler(internal, 200, 351, 207) {
			}));
			this.customSlots.put(201, this.func_75146_a(new SlotItemHandler(internal, 201, 369, 207) {
			}));
			// These become menu slots 202..228 and map to player inventory indices 9..35. For
			// example, si = 1 and sj = 2 gives inventory index 2 + 2 × 9 = 20 at (15 + 36, 144 +
			// 18) = (51, 162).
			for (int si = 0; si < 3; ++si)
				for (int sj = 0; sj < 9; ++sj)
					this.func_75146_a(new Slot(inv, sj + (si + 1) * 9, 15 + sj * 18, 144 + si * 18));
			// These become menu slots 229..237, mapping inventory indices 0..8 along y = 202. The
			// shift-click ranges below depend on this exact count and order.
			for (int si = 0; si < 9; ++si)
				this.func_75146_a(new Slot(inv, si, 15 + si * 18, 202));
			// Runs only after every slot exists. It receives a map with the keys world, x, y and
			// z, built by collecting the entries into a HashMap.
			StoneDrawerGuiThisGUIIsOpenedProcedure
					.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x),
							new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z)).collect(HashMap::new,
									(_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		@Override
		public Map<Integer, Slot> get() {
			return customSlots;
		}
		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
		// Called when a shift-click occurs on a slot inside this container.
		// Return the stack that was moved, or ItemStack.EMPTY if transfer failed.
		@Override
		public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
			// Starts from the empty stack. It works on a copy of the clicked stack so that it can
			// tell afterwards whether any items moved, and it returns that copy only if the count
			// went down.
			ItemStack copy = ItemStack.field_190927_a;
			Slot slot = this.field_75151_b.get(index);
			// A missing or empty slot has nothing to move, so the result is the empty stack.
			if (slot == null || !slot.func_75216_d()) {
				return copy;
			}
			ItemStack slotStack = slot.func_75211_c();
			// The copy keeps the count from before the move. slotStack itself is shrunk in place
			// by the merge calls.
			copy = slotStack.func_77946_l();
			// slot ranges: 0..202 = internal inventory, 202..229 = player main (27), 229.. = hotbar (9)
			if (index < 202) {
				// From internal inventory -> player inventory
				if (!this.func_75135_a(slotStack, 202, this.field_75151_b.size(), true)) {
					// No room anywhere in the player slots, so nothing changes and the empty stack
					// is returned.
					return ItemStack.field_190927_a;
				}
				// Passes both the remainder and the original copy to func_75220_a, which can react
				// to the difference between them.
				slot.func_75220_a(slotStack, copy);
			} else {
				// From player inventory -> internal inventory
				// Try to place into internal inventory (0..202)
				if (!this.func_75135_a(slotStack, 0, 202, false)) {
					// If cannot, swap within player inventory (main <-> hotbar)
					if (index < 202 + 27) {
						// from main inventory -> hotbar
						if (!this.func_75135_a(slotStack, 202 + 27, this.field_75151_b.size(), true)) {
							// Moving from main inventory into the hotbar, searched from the last
							// slot backwards, failed.
							return ItemStack.field_190927_a;
						}
					} else {
						// from hotbar -> main inventory
						if (!this.func_75135_a(slotStack, 202, 202 + 27, false)) {
							// Moving from hotbar into main inventory, searched forwards, failed.
							return ItemStack.field_190927_a;
						}
					}
					// Either way this branch ends here with the empty stack, without reaching the
					// count checks below.
					return ItemStack.field_190927_a;
				}
			}
			// A stack shrunk to zero is replaced by the empty stack. Otherwise func_75218_e is
			// called on the slot so that it registers the change.
			if (slotStack.func_190916_E() == 0) {
				slot.func_75215_d(ItemStack.field_190927_a);
			} else {
				slot.func_75218_e();
			}
			// An unchanged count means nothing was moved, so the empty stack is returned.
			if (slotStack.func_190916_E() == copy.func_190916_E()) {
				return ItemStack.field_190927_a;
			}
			// The slot gets the player and the remaining stack before the copy is returned.
			slot.func_190901_a(playerIn, slotStack);
			return copy;
		}
		/**
		 * Merges stack into the slots from startIndex up to (but not including) endIndex,
		 * shrinking stack in place, and returns true if any items were placed. When
		 * reverseDirection is true, the search runs from endIndex - 1 down to startIndex.
		 */
		@Override
		protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
			boolean moved = false;
			int i = startIndex;
			if (reverseDirection) {
				i = endIndex - 1;
			}
			// The first pass runs only when stack.func_77985_e() is true. It tops up non-empty
			// slots that hold a matching stack.
			if (stack.func_77985_e()) {
				while (!stack.func_190926_b()) {
					if (reverseDirection) {
						if (i < startIndex)
							break;
					} else {
						if (i >= endIndex)
							break;
					}
					Slot slot = this.field_75151_b.get(i);
					ItemStack slotStack = slot.func_75211_c();
					// A slot qualifies only if it holds a non-empty stack that func_195929_a
					// matches against the incoming stack and that the slot's own func_75214_a
					// accepts.
					if (slot.func_75214_a(slotStack) && !slotStack.func_190926_b() && func_195929_a(stack, slotStack)) {
						// Example: a slot holds 50, 20 arrive, and maxSize is min(slot limit,
						// stack max) = 64. The total of 70 exceeds 64, so the slot is filled to 64
						// and the incoming stack shrinks by 14, leaving 6 for later slots.
						int total = slotStack.func_190916_E() + stack.func_190916_E();
						int maxSize = Math.min(slot.func_75219_a(), stack.func_77976_d());
						// If everything fits, the incoming stack drops to 0, which ends the loop
						// on its next check.
						if (total <= maxSize) {
							stack.func_190920_e(0);
							slotStack.func_190920_e(total);
							slot.func_75215_d(slotStack);
							moved = true;
						} else if (slotStack.func_190916_E() < maxSize) {
							stack.func_190918_g(maxSize - slotStack.func_190916_E());
							slotStack.func_190920_e(maxSize);
							slot.func_75215_d(slotStack);
							moved = true;
						}
					}
					if (reverseDirection) {
						--i;
					} else {
						++i;
					}
				}
			}
			// The second pass places what is left into the first empty slot that accepts it,
			// searching from the same end as the first pass.
			if (!stack.func_190926_b()) {
				if (reverseDirection) {
					i = endIndex - 1;
				} else {
					i = startIndex;
				}
				while (true) {
					if (reverseDirection) {
						if (i < startIndex)
							break;
					} else {
						if (i >= endIndex)
							break;
					}
					Slot slot = this.field_75151_b.get(i);
					ItemStack slotStack = slot.func_75211_c();
					if (slotStack.func_190926_b() && slot.func_75214_a(stack)) {
						// Only up to func_75219_a items are split into that slot. Because the loop
						// breaks after one slot, anything over that limit stays in stack.
						if (stack.func_190916_E() > slot.func_75219_a()) {
							slot.func_75215_d(stack.func_77979_a(slot.func_75219_a()));
						} else {
							slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
						}
						slot.func_75218_e();
						moved = true;
						break;
					}
					if (reverseDirection) {
						--i;
					} else {
						++i;
					}
				}
			}
			// This is true if either pass placed items, even when part of the stack remains.
			return moved;
		}
		/**
		 * Runs the superclass close first, then the close procedure with the same world, x, y and
		 * z keys as the open procedure, and then handles unbound contents.
		 */
		@Override
		public void func_75134_a(PlayerEntity playerIn) {
			super.func_75134_a(playerIn);
			StoneDrawerGuiThisGUIIsClosedProcedure
					.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x),
							new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z)).collect(HashMap::new,
									(_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
			// Only unbound storage is emptied, and only for a server player. Bound storage stays
			// with its item, entity or block.
			if (!this.bound && (playerIn instanceof ServerPlayerEntity)) {
				// A player who passes func_70089_S and for whom func_193105_t is false receives
				// every slot's contents through func_191975_a on the inventory.
				if (playerIn.func_70089_S() && (!(playerIn instanceof ServerPlayerEntity) || !((ServerPlayerEntity) playerIn).func_193105_t())) {
					// Each slot is drained in full by extracting its current count, so the handler
					// ends up empty.
					for (int i = 0; i < internal.getSlots(); ++i) {
						playerIn.field_71071_by.func_191975_a(playerIn.field_70170_p,
								internal.extractItem(i, internal.getStackInSlot(i).func_190916_E(), false));
					}
				} else {
					// Otherwise each drained stack is passed to func_71019_a on the player.
					for (int i = 0; i < internal.getSlots(); ++i) {
						playerIn.func_71019_a(internal.extractItem(i, internal.getStackInSlot(i).func_190916_E(), false), false);
					}
				}
			}
		}
		/**
		 * Acts only when world.func_201670_d() is true. In that case it both sends the change to
		 * the server and applies handleSlotAction locally with the same values.
		 */
		private void slotChanged(int slotid, int ctype, int meta) {
			if (this.world != null && this.world.func_201670_d()) {
				// The message constructor takes the coordinates before the change type and meta,
				// while handleSlotAction takes them after. Keep each call's argument order as
				// written.
				DrawersMod.PACKET_HANDLER.sendToServer(new GUISlotChangedMessage(slotid, x, y, z, ctype, meta));
				handleSlotAction(entity, slotid, ctype, meta, x, y, z);
			}
		}
	}
	/**
	 * A message carrying a button id and a block position. It travels as four ints.
	 */
	public static class ButtonPressedMessage {
		int buttonID, x, y, z;
		/**
		 * Reads in the same order that buffer writes: button id, then x, y, z.
		 */
		public ButtonPressedMessage(PacketBuffer buffer) {
			this.buttonID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
		}
		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}
		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}
		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The action is queued with enqueueWork rather than run on the network thread. Its
			// player is the sender of the message.
			context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
			// Marked handled right away; the queued work runs later.
			context.setPacketHandled(true);
		}
	}
	/**
	 * A message carrying a slot change as six ints, in the order slotID, x, y, z, changeType,
	 * meta.
	 */
	public static class GUISlotChangedMessage {
		int slotID, x, y, z, changeType, meta;
		public GUISlotChangedMessage(int slotID, int x, int y, int z, int changeType, int meta) {
			this.slotID = slotID;
			this.x = x;
			this.y = y;
			this.z = z;
			this.changeType = changeType;
			this.meta = meta;
		}
		/**
		 * The field order here must match buffer, or each value would land in the wrong field.
		 */
		public GUISlotChangedMessage(PacketBuffer buffer) {
			this.slotID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
			this.changeType = buffer.readInt();
			this.meta = buffer.readInt();
		}
		public static void buffer(GUISlotChangedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.slotID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
			buffer.writeInt(message.changeType);
			buffer.writeInt(message.meta);
		}
		public static void handler(GUISlotChangedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The decoded values are passed on in the parameter order handleSlotAction declares,
			// with the change type and meta before the coordinates.
			context.enqueueWork(() -> handleSlotAction(context.getSender(), message.slotID, message.changeType, message.meta, message.x, message.y, message.z));
			context.setPacketHandled(true);
		}
	}
	/**
	 * Returns early unless the block at x, y, z is loaded according to func_175667_e, so world
	 * access after the check never reaches an unloaded position.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		// ignore positions that are not loaded
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
	}
	/**
	 * Applies the same loaded-position check as handleButtonAction. It is called both from the
	 * network handler on the receiving side and directly from slotChanged.
	 */
	private static void handleSlotAction(PlayerEntity entity, int slotID, int changeType, int meta, int x, int y, int z) {
		World world = entity.field_70170_p;
		// ignore positions that are not loaded
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
	}
}
