/*
 * Builds a 285-slot container over a 249-slot item store, registers its container type, screen and
 * two network messages, and moves stacks between the store and the player's inventory. The element
 * constructor creates containerType and the messages. The container constructor reads a block
 * position from the opening buffer and takes the store from a held item, an entity or a block
 * entity when one offers an item-handler capability. It then lays out all slots and runs the
 * opened procedure. Closing runs the closed procedure and, for an unbound store, hands its
 * contents to the player; both message handlers queue a world check that ends there.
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
 * Mod element that owns the shared containerType and wires up the messages, the registry handler
 * and the client screen; the base class receives the element instance and the number 15 unchanged.
 */
@DrawersModElements.ModElement.Tag
public class EnderDrawerGuiGui extends DrawersModElements.ModElement {
	public static HashMap guistate = new HashMap();
	/**
	 * Stays null until the element constructor runs; the registry handler and every
	 * GuiContainerMod constructor read it afterwards, so neither may run before this element is
	 * built.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;
	/**
	 * Each addNetworkMessage call pairs a message class with its writer, its buffer-reading
	 * constructor and its handler, so both sides encode and decode the same field order.
	 */
	public EnderDrawerGuiGui(DrawersModElements instance) {
		super(instance, 15);
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		elements.addNetworkMessage(GUISlotChangedMessage.class, GUISlotChangedMessage::buffer, GUISlotChangedMessage::new,
				GUISlotChangedMessage::handler);
		// The type is built once per element with the factory below, which the networking layer
		// uses to rebuild the container from its buffer.
		containerType = new ContainerType<>(new GuiContainerModFactory());
		// Registers a handler object on the mod event bus; the registry event that handler waits
		// for fires later, by which time containerType has been set on the line above.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}
	/**
	 * Listener whose single method registers containerType under the path "ender_drawer_gui" when
	 * the container-type registry event arrives.
	 */
	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			// setRegistryName returns the same type object, so the named type itself is what goes
			// into the registry.
			event.getRegistry().register(containerType.setRegistryName("ender_drawer_gui"));
		}
	}
	@Override
	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		// Client only: the pairing of containerType with the EnderDrawerGuiGuiWindow constructor
		// is queued with DeferredWorkQueue.runLater instead of running inside initElements.
		DeferredWorkQueue.runLater(() -> ScreenManager.func_216911_a(containerType, EnderDrawerGuiGuiWindow::new));
	}
	/**
	 * Factory handed to the ContainerType; it forwards the window id, player inventory and
	 * extra-data buffer straight to the container constructor, which parses the buffer.
	 */
	public static class GuiContainerModFactory implements IContainerFactory {
		@Override
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}
	/**
	 * Container with 249 store slots followed by 36 player slots; as a Supplier it exposes
	 * customSlots, the store slots keyed by their store index.
	 */
	public static class GuiContainerMod extends Container implements Supplier<Map<Integer, Slot>> {
		/**
		 * world and entity come from the opening player's inventory; x, y and z stay 0 when no
		 * extra data is given, and those zeros then reach the opened and closed procedures.
		 */
		World world;
		PlayerEntity entity;
		int x, y, z;
		/**
		 * Item store behind the first 249 slots; replaced when a capability is found, otherwise a
		 * fresh handler created in the constructor.
		 */
		private IItemHandler internal;
		/**
		 * Filled only with the 249 store slots, in index order; player slots are added to the
		 * container but not to this map.
		 */
		private Map<Integer, Slot> customSlots = new HashMap<>();
		/**
		 * True only when internal came from an item, entity or block entity capability; decides on
		 * close whether the store's contents are given back to the player.
		 */
		private boolean bound = false;
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// Default store of 249 slots, kept when extraData is null or when no capability is
			// present on the chosen source.
			this.internal = new ItemStackHandler(249);
			BlockPos pos = null;
			// The position is read first; whatever bytes remain afterwards choose where the store
			// comes from.
			if (extraData != null) {
				pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
			// Remaining byte counts select the source: exactly 1 means a hand byte, more than 1
			// means a padding byte plus an entity id, 0 means the block entity at pos.
			if (pos != null) {
				if (extraData.readableBytes() == 1) { // bound to item
					// A hand byte of 0 takes the stack from func_184614_ca; any other value takes
					// it from func_184592_cb.
					byte hand = extraData.readByte();
					ItemStack itemstack;
					if (hand == 0)
						itemstack = this.entity.func_184614_ca();
					else
						itemstack = this.entity.func_184592_cb();
					// If the stack lacks the capability, ifPresent runs nothing, so internal stays
					// the default handler and bound stays false.
					itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
							.ifPresent(capability -> {
								this.internal = capability;
								this.bound = true;
							});
				} else if (extraData.readableBytes() > 1) {
					// The padding byte must be consumed before the entity id so that func_150792_a
					// reads from the right offset.
					extraData.readByte(); // drop padding
					// A null result from func_73045_a, such as an id with no matching entity in
					// this world, leaves the default store in place.
					Entity entity = world.func_73045_a(extraData.func_150792_a());
					if (entity != null)
						entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(capability -> {
									this.internal = capability;
									this.bound = true;
								});
				} else { // might be bound to block
					// The block entity is looked up at the position read from the buffer; a null
					// player or an absent block entity leaves the default store.
					TileEntity ent = inv.field_70458_d != null ? inv.field_70458_d.field_70170_p.func_175625_s(pos) : null;
					if (ent != null) {
						ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(capability -> {
									this.internal = capability;
									this.bound = true;
								});
					}
				}
			}
			// Store slots 0 to 183 form eight full rows of 23, placed at x = 9 + 18 × column and y
			// = 8 + 18 × row; slot 0 sits at (9, 8) and slot 22 at (405, 8).
			this.customSlots.put(0, this.func_75146_a(new SlotItemHandler(internal, 0, 9, 8) {
			}));
			this.customSlots.put(1, this.func_75146_a(new SlotItemHandler(internal, 1, 27, 8) {
			}));
			this.customSlots.put(2, this.func_75146_a(new SlotItemHandler(internal, 2, 45, 8) {
			}));
			this.customSlots.put(3, this.func_75146_a(new SlotItemHandler(internal, 3, 63, 8) {
			}));
			this.customSlots.put(4, this.func_75146_a(new SlotItemHandler(internal, 4, 81, 8) {
			}));
			this.customSlots.put(5, this.func_75146_a(new SlotItemHandler(internal, 5, 99, 8) {
			}));
			this.customSlots.put(6, this.func_75146_a(new SlotItemHandler(internal, 6, 117, 8) {
			}));
			this.customSlots.put(7, this.func_75146_a(new SlotItemHandler(internal, 7, 135, 8) {
			}));
			this.customSlots.put(8, this.func_75146_a(new SlotItemHandler(internal, 8, 153, 8) {
			}));
			this.customSlots.put(9, this.func_75146_a(new SlotItemHandler(internal, 9, 171, 8) {
			}));
			this.customSlots.put(10, this.func_75146_a(new SlotItemHandler(internal, 10, 189, 8) {
			}));
			this.customSlots.put(11, this.func_75146_a(new SlotItemHandler(internal, 11, 207, 8) {
			}));
			this.customSlots.put(12, this.func_75146_a(new SlotItemHandler(internal, 12, 225, 8) {
			}));
			this.customSlots.put(13, this.func_75146_a(new SlotItemHandler(internal, 13, 243, 8) {
			}));
			this.customSlots.put(14, this.func_75146_a(new SlotItemHandler(internal, 14, 261, 8) {
			}));
			this.customSlots.put(15, this.func_75146_a(new SlotItemHandler(internal, 15, 279, 8) {
			}));
			this.customSlots.put(16, this.func_75146_a(new SlotItemHandler(internal, 16, 297, 8) {
			}));
			this.customSlots.put(17, this.func_75146_a(new SlotItemHandler(internal, 17, 315, 8) {
			}));
			this.customSlots.put(18, this.func_75146_a(new SlotItemHandler(internal, 18, 333, 8) {
			}));
			this.customSlots.put(19, this.func_75146_a(new SlotItemHandler(internal, 19, 351, 8) {
			}));
			this.customSlots.put(20, this.func_75146_a(new SlotItemHandler(internal, 20, 369, 8) {
			}));
			this.customSlots.put(21, this.func_75146_a(new SlotItemHandler(internal, 21, 387, 8) {
			}));
			this.customSlots.put(22, this.func_75146_a(new SlotItemHandler(internal, 22, 405, 8) {
			}));
			// Slot 23 opens the second row: column 0, row 1 gives (9, 8 + 18) = (9, 26).
			this.customSlots.put(23, this.func_75146_a(new SlotItemHandler(internal, 23, 9, 26) {
			}));
			this.customSlots.put(24, this.func_75146_a(new SlotItemHandler(internal, 24, 27, 26) {
			}));
			this.customSlots.put(25, this.func_75146_a(new SlotItemHandler(internal, 25, 45, 26) {
			}));
			this.customSlots.put(26, this.func_75146_a(new SlotItemHandler(internal, 26, 63, 26) {
			}));
			this.customSlots.put(27, this.func_75146_a(new SlotItemHandler(internal, 27, 81, 26) {
			}));
			this.customSlots.put(28, this.func_75146_a(new SlotItemHandler(internal, 28, 99, 26) {
			}));
			this.customSlots.put(29, this.func_75146_a(new SlotItemHandler(internal, 29, 117, 26) {
			}));
			this.customSlots.put(30, this.func_75146_a(new SlotItemHandler(internal, 30, 135, 26) {
			}));
			this.customSlots.put(31, this.func_75146_a(new SlotItemHandler(internal, 31, 153, 26) {
			}));
			this.customSlots.put(32, this.func_75146_a(new SlotItemHandler(internal, 32, 171, 26) {
			}));
			this.customSlots.put(33, this.func_75146_a(new SlotItemHandler(internal, 33, 189, 26) {
			}));
			this.customSlots.put(34, this.func_75146_a(new SlotItemHandler(internal, 34, 207, 26) {
			}));
			this.customSlots.put(35, this.func_75146_a(new SlotItemHandler(internal, 35, 225, 26) {
			}));
			this.customSlots.put(36, this.func_75146_a(new SlotItemHandler(internal, 36, 243, 26) {
			}));
			this.customSlots.put(37, this.func_75146_a(new SlotItemHandler(internal, 37, 261, 26) {
			}));
			this.customSlots.put(38, this.func_75146_a(new SlotItemHandler(internal, 38, 279, 26) {
			}));
			this.customSlots.put(39, this.func_75146_a(new SlotItemHandler(internal, 39, 297, 26) {
			}));
			this.customSlots.put(40, this.func_75146_a(new SlotItemHandler(internal, 40, 315, 26) {
			}));
			this.customSlots.put(41, this.func_75146_a(new SlotItemHandler(internal, 41, 333, 26) {
			}));
			this.customSlots.put(42, this.func_75146_a(new SlotItemHandler(internal, 42, 351, 26) {
			}));
			this.customSlots.put(43, this.func_75146_a(new SlotItemHandler(internal, 43, 369, 26) {
			}));
			this.customSlots.put(44, this.func_75146_a(new SlotItemHandler(internal, 44, 387, 26) {
			}));
			this.customSlots.put(45, this.func_75146_a(new SlotItemHandler(internal, 45, 405, 26) {
			}));
			this.customSlots.put(46, this.func_75146_a(new SlotItemHandler(internal, 46, 9, 44) {
			}));
			this.customSlots.put(47, this.func_75146_a(new SlotItemHandler(internal, 47, 27, 44) {
			}));
			this.customSlots.put(48, this.func_75146_a(new SlotItemHandler(internal, 48, 45, 44) {
			}));
			this.customSlots.put(49, this.func_75146_a(new SlotItemHandler(internal, 49, 63, 44) {
			}));
			this.customSlots.put(50, this.func_75146_a(new SlotItemHandler(internal, 50, 81, 44) {
			}));
			this.customSlots.put(51, this.func_75146_a(new SlotItemHandler(internal, 51, 99, 44) {
			}));
			this.customSlots.put(52, this.func_75146_a(new SlotItemHandler(internal, 52, 117, 44) {
			}));
			this.customSlots.put(53, this.func_75146_a(new SlotItemHandler(internal, 53, 135, 44) {
			}));
			this.customSlots.put(54, this.func_75146_a(new SlotItemHandler(internal, 54, 153, 44) {
			}));
			this.customSlots.put(55, this.func_75146_a(new SlotItemHandler(internal, 55, 171, 44) {
			}));
			this.customSlots.put(56, this.func_75146_a(new SlotItemHandler(internal, 56, 189, 44) {
			}));
			this.customSlots.put(57, this.func_75146_a(new SlotItemHandler(internal, 57, 207, 44) {
			}));
			this.customSlots.put(58, this.func_75146_a(new SlotItemHandler(internal, 58, 225, 44) {
			}));
			this.customSlots.put(59, this.func_75146_a(new SlotItemHandler(internal, 59, 243, 44) {
			}));
			this.customSlots.put(60, this.func_75146_a(new SlotItemHandler(internal, 60, 261, 44) {
			}));
			this.customSlots.put(61, this.func_75146_a(new SlotItemHandler(internal, 61, 279, 44) {
			}));
			this.customSlots.put(62, this.func_75146_a(new SlotItemHandler(internal, 62, 297, 44) {
			}));
			this.customSlots.put(63, this.func_75146_a(new SlotItemHandler(internal, 63, 315, 44) {
			}));
			this.customSlots.put(64, this.func_75146_a(new SlotItemHandler(internal, 64, 333, 44) {
			}));
			this.customSlots.put(65, this.func_75146_a(new SlotItemHandler(internal, 65, 351, 44) {
			}));
			this.customSlots.put(66, this.func_75146_a(new SlotItemHandler(internal, 66, 369, 44) {
			}));
			this.customSlots.put(67, this.func_75146_a(new SlotItemHandler(internal, 67, 387, 44) {
			}));
			this.customSlots.put(68, this.func_75146_a(new SlotItemHandler(internal, 68, 405, 44) {
			}));
			this.customSlots.put(69, this.func_75146_a(new SlotItemHandler(internal, 69, 9, 62) {
			}));
			this.customSlots.put(70, this.func_75146_a(new SlotItemHandler(internal, 70, 27, 62) {
			}));
			this.customSlots.put(71, this.func_75146_a(new SlotItemHandler(internal, 71, 45, 62) {
			}));
			this.customSlots.put(72, this.func_75146_a(new SlotItemHandler(internal, 72, 63, 62) {
			}));
			this.customSlots.put(73, this.func_75146_a(new SlotItemHandler(internal, 73, 81, 62) {
			}));
			this.customSlots.put(74, this.func_75146_a(new SlotItemHandler(internal, 74, 99, 62) {
			}));
			this.customSlots.put(75, this.func_75146_a(new SlotItemHandler(internal, 75, 117, 62) {
			}));
			this.customSlots.put(76, this.func_75146_a(new SlotItemHandler(internal, 76, 135, 62) {
			}));
			this.customSlots.put(77, this.func_75146_a(new SlotItemHandler(internal, 77, 153, 62) {
			}));
			this.customSlots.put(78, this.func_75146_a(new SlotItemHandler(internal, 78, 171, 62) {
			}));
			this.customSlots.put(79, this.func_75146_a(new SlotItemHandler(internal, 79, 189, 62) {
			}));
			this.customSlots.put(80, this.func_75146_a(new SlotItemHandler(internal, 80, 207, 62) {
			}));
			this.customSlots.put(81, this.func_75146_a(new SlotItemHandler(internal, 81, 225, 62) {
			}));
			this.customSlots.put(82, this.func_75146_a(new SlotItemHandler(internal, 82, 243, 62) {
			}));
			this.customSlots.put(83, this.func_75146_a(new SlotItemHandler(internal, 83, 261, 62) {
			}));
			this.customSlots.put(84, this.func_75146_a(new SlotItemHandler(internal, 84, 279, 62) {
			}));
			this.customSlots.put(85, this.func_75146_a(new SlotItemHandler(internal, 85, 297, 62) {
			}));
			this.customSlots.put(86, this.func_75146_a(new SlotItemHandler(internal, 86, 315, 62) {
			}));
			this.customSlots.put(87, this.func_75146_a(new SlotItemHandler(internal, 87, 333, 62) {
			}));
			this.customSlots.put(88, this.func_75146_a(new SlotItemHandler(internal, 88, 351, 62) {
			}));
			this.customSlots.put(89, this.func_75146_a(new SlotItemHandler(internal, 89, 369, 62) {
			}));
			this.customSlots.put(90, this.func_75146_a(new SlotItemHandler(internal, 90, 387, 62) {
			}));
			this.customSlots.put(91, this.func_75146_a(new SlotItemHandler(internal, 91, 405, 62) {
			}));
			this.customSlots.put(92, this.func_75146_a(new SlotItemHandler(internal, 92, 9, 80) {
			}));
			this.customSlots.put(93, this.func_75146_a(new SlotItemHandler(internal, 93, 27, 80) {
			}));
			this.customSlots.put(94, this.func_75146_a(new SlotItemHandler(internal, 94, 45, 80) {
			}));
			this.customSlots.put(95, this.func_75146_a(new SlotItemHandler(internal, 95, 63, 80) {
			}));
			this.customSlots.put(96, this.func_75146_a(new SlotItemHandler(internal, 96, 81, 80) {
			}));
			this.customSlots.put(97, this.func_75146_a(new SlotItemHandler(internal, 97, 99, 80) {
			}));
			this.customSlots.put(98, this.func_75146_a(new SlotItemHandler(internal, 98, 117, 80) {
			}));
			this.customSlots.put(99, this.func_75146_a(new SlotItemHandler(internal, 99, 135, 80) {
			}));
			this.customSlots.put(100, this.func_75146_a(new SlotItemHandler(internal, 100, 153, 80) {
			}));
			this.customSlots.put(101, this.func_75146_a(new SlotItemHandler(internal, 101, 171, 80) {
			}));
			this.customSlots.put(102, this.func_75146_a(new SlotItemHandler(internal, 102, 189, 80) {
			}));
			this.customSlots.put(103, this.func_75146_a(new SlotItemHandler(internal, 103, 207, 80) {
			}));
			this.customSlots.put(104, this.func_75146_a(new SlotItemHandler(internal, 104, 225, 80) {
			}));
			this.customSlots.put(105, this.func_75146_a(new SlotItemHandler(internal, 105, 243, 80) {
			}));
			this.customSlots.put(106, this.func_75146_a(new SlotItemHandler(internal, 106, 261, 80) {
			}));
			this.customSlots.put(107, this.func_75146_a(new SlotItemHandler(internal, 107, 279, 80) {
			}));
			this.customSlots.put(108, this.func_75146_a(new SlotItemHandler(internal, 108, 297, 80) {
			}));
			this.customSlots.put(109, this.func_75146_a(new SlotItemHandler(internal, 109, 315, 80) {
			}));
			this.customSlots.put(110, this.func_75146_a(new SlotItemHandler(internal, 110, 333, 80) {
			}));
			this.customSlots.put(111, this.func_75146_a(new SlotItemHandler(internal, 111, 351, 80) {
			}));
			this.customSlots.put(112, this.func_75146_a(new SlotItemHandler(internal, 112, 369, 80) {
			}));
			this.customSlots.put(113, this.func_75146_a(new SlotItemHandler(internal, 113, 387, 80) {
			}));
			this.customSlots.put(114, this.func_75146_a(new SlotItemHandler(internal, 114, 405, 80) {
			}));
			this.customSlots.put(115, this.func_75146_a(new SlotItemHandler(internal, 115, 9, 98) {
			}));
			this.customSlots.put(116, this.func_75146_a(new SlotItemHandler(internal, 116, 27, 98) {
			}));
			this.customSlots.put(117, this.func_75146_a(new SlotItemHandler(internal, 117, 45, 98) {
			}));
			this.customSlots.put(118, this.func_75146_a(new SlotItemHandler(internal, 118, 63, 98) {
			}));
			this.customSlots.put(119, this.func_75146_a(new SlotItemHandler(internal, 119, 81, 98) {
			}));
			this.customSlots.put(120, this.func_75146_a(new SlotItemHandler(internal, 120, 99, 98) {
			}));
			this.customSlots.put(121, this.func_75146_a(new SlotItemHandler(internal, 121, 117, 98) {
			}));
			this.customSlots.put(122, this.func_75146_a(new SlotItemHandler(internal, 122, 135, 98) {
			}));
			this.customSlots.put(123, this.func_75146_a(new SlotItemHandler(internal, 123, 153, 98) {
			}));
			this.customSlots.put(124, this.func_75146_a(new SlotItemHandler(internal, 124, 171, 98) {
			}));
			this.customSlots.put(125, this.func_75146_a(new SlotItemHandler(internal, 125, 189, 98) {
			}));
			this.customSlots.put(126, this.func_75146_a(new SlotItemHandler(internal, 126, 207, 98) {
			}));
			this.customSlots.put(127, this.func_75146_a(new SlotItemHandler(internal, 127, 225, 98) {
			}));
			this.customSlots.put(128, this.func_75146_a(new SlotItemHandler(internal, 128, 243, 98) {
			}));
			this.customSlots.put(129, this.func_75146_a(new SlotItemHandler(internal, 129, 261, 98) {
			}));
			this.customSlots.put(130, this.func_75146_a(new SlotItemHandler(internal, 130, 279, 98) {
			}));
			this.customSlots.put(131, this.func_75146_a(new SlotItemHandler(internal, 131, 297, 98) {
			}));
			this.customSlots.put(132, this.func_75146_a(new SlotItemHandler(internal, 132, 315, 98) {
			}));
			this.customSlots.put(133, this.func_75146_a(new SlotItemHandler(internal, 133, 333, 98) {
			}));
			this.customSlots.put(134, this.func_75146_a(new SlotItemHandler(internal, 134, 351, 98) {
			}));
			this.customSlots.put(135, this.func_75146_a(new SlotItemHandler(internal, 135, 369, 98) {
			}));
			this.customSlots.put(136, this.func_75146_a(new SlotItemHandler(internal, 136, 387, 98) {
			}));
			this.customSlots.put(137, this.func_75146_a(new SlotItemHandler(internal, 137, 405, 98) {
			}));
			this.customSlots.put(138, this.func_75146_a(new SlotItemHandler(internal, 138, 9, 116) {
			}));
			this.customSlots.put(139, this.func_75146_a(new SlotItemHandler(internal, 139, 27, 116) {
			}));
			this.customSlots.put(140, this.func_75146_a(new SlotItemHandler(internal, 140, 45, 116) {
			}));
			this.customSlots.put(141, this.func_75146_a(new SlotItemHandler(internal, 141, 63, 116) {
			}));
			this.customSlots.put(142, this.func_75146_a(new SlotItemHandler(internal, 142, 81, 116) {
			}));
			this.customSlots.put(143, this.func_75146_a(new SlotItemHandler(internal, 143, 99, 116) {
			}));
			this.customSlots.put(144, this.func_75146_a(new SlotItemHandler(internal, 144, 117, 116) {
			}));
			this.customSlots.put(145, this.func_75146_a(new SlotItemHandler(internal, 145, 135, 116) {
			}));
			this.customSlots.put(146, this.func_75146_a(new SlotItemHandler(internal, 146, 153, 116) {
			}));
			this.customSlots.put(147, this.func_75146_a(new SlotItemHandler(internal, 147, 171, 116) {
			}));
			this.customSlots.put(148, this.func_75146_a(new SlotItemHandler(internal, 148, 189, 116) {
			}));
			this.customSlots.put(149, this.func_75146_a(new SlotItemHandler(internal, 149, 207, 116) {
			}));
			this.customSlots.put(150, this.func_75146_a(new SlotItemHandler(internal, 150, 225, 116) {
			}));
			this.customSlots.put(151, this.func_75146_a(new SlotItemHandler(internal, 151, 243, 116) {
			}));
			this.customSlots.put(152, this.func_75146_a(new SlotItemHandler(internal, 152, 261, 116) {
			}));
			this.customSlots.put(153, this.func_75146_a(new SlotItemHandler(internal, 153, 279, 116) {
			}));
			this.customSlots.put(154, this.func_75146_a(new SlotItemHandler(internal, 154, 297, 116) {
			}));
			this.customSlots.put(155, this.func_75146_a(new SlotItemHandler(internal, 155, 315, 116) {
			}));
			this.customSlots.put(156, this.func_75146_a(new SlotItemHandler(internal, 156, 333, 116) {
			}));
			this.customSlots.put(157, this.func_75146_a(new SlotItemHandler(internal, 157, 351, 116) {
			}));
			this.customSlots.put(158, this.func_75146_a(new SlotItemHandler(internal, 158, 369, 116) {
			}));
			this.customSlots.put(159, this.func_75146_a(new SlotItemHandler(internal, 159, 387, 116) {
			}));
			this.customSlots.put(160, this.func_75146_a(new SlotItemHandler(internal, 160, 405, 116) {
			}));
			this.customSlots.put(161, this.func_75146_a(new SlotItemHandler(internal, 161, 9, 134) {
			}));
			this.customSlots.put(162, this.func_75146_a(new SlotItemHandler(internal, 162, 27, 134) {
			}));
			this.customSlots.put(163, this.func_75146_a(new SlotItemHandler(internal, 163, 45, 134) {
			}));
			this.customSlots.put(164, this.func_75146_a(new SlotItemHandler(internal, 164, 63, 134) {
			}));
			this.customSlots.put(165, this.func_75146_a(new SlotItemHandler(internal, 165, 81, 134) {
			}));
			this.customSlots.put(166, this.func_75146_a(new SlotItemHandler(internal, 166, 99, 134) {
			}));
			this.customSlots.put(167, this.func_75146_a(new SlotItemHandler(internal, 167, 117, 134) {
			}));
			this.customSlots.put(168, this.func_75146_a(new SlotItemHandler(internal, 168, 135, 134) {
			}));
			this.customSlots.put(169, this.func_75146_a(new SlotItemHandler(internal, 169, 153, 134) {
			}));
			this.customSlots.put(170, this.func_75146_a(new SlotItemHandler(internal, 170, 171, 134) {
			}));
			this.customSlots.put(171, this.func_75146_a(new SlotItemHandler(internal, 171, 189, 134) {
			}));
			this.customSlots.put(172, this.func_75146_a(new SlotItemHandler(internal, 172, 207, 134) {
			}));
			this.customSlots.put(173, this.func_75146_a(new SlotItemHandler(internal, 173, 225, 134) {
			}));
			this.customSlots.put(174, this.func_75146_a(new SlotItemHandler(internal, 174, 243, 134) {
			}));
			this.customSlots.put(175, this.func_75146_a(new SlotItemHandler(internal, 175, 261, 134) {
			}));
			this.customSlots.put(176, this.func_75146_a(new SlotItemHandler(internal, 176, 279, 134) {
			}));
			this.customSlots.put(177, this.func_75146_a(new SlotItemHandler(internal, 177, 297, 134) {
			}));
			this.customSlots.put(178, this.func_75146_a(new SlotItemHandler(internal, 178, 315, 134) {
			}));
			this.customSlots.put(179, this.func_75146_a(new SlotItemHandler(internal, 179, 333, 134) {
			}));
			this.customSlots.put(180, this.func_75146_a(new SlotItemHandler(internal, 180, 351, 134) {
			}));
			this.customSlots.put(181, this.func_75146_a(new SlotItemHandler(internal, 181, 369, 134) {
			}));
			this.customSlots.put(182, this.func_75146_a(new SlotItemHandler(internal, 182, 387, 134) {
			}));
			this.customSlots.put(183, this.func_75146_a(new SlotItemHandler(internal, 183, 405, 134) {
			}));
			// From slot 184 on, the five lower rows hold 13 slots each, starting at x = 189, which
			// leaves the left side free for the player inventory at x 14 to 158; 8 × 23 + 5 × 13 =
			// 249.
			this.customSlots.put(184, this.func_75146_a(new SlotItemHandler(internal, 184, 189, 152) {
			}));
			this.customSlots.put(185, this.func_75146_a(new SlotItemHandler(internal, 185, 207, 152) {
			}));
			this.customSlots.put(186, this.func_75146_a(new SlotItemHandler(internal, 186, 225, 152) {
			}));
			this.customSlots.put(187, this.func_75146_a(new SlotItemHandler(internal, 187, 243, 152) {
			}));
			this.customSlots.put(188, this.func_75146_a(new SlotItemHandler(internal, 188, 261, 152) {
			}));
			this.customSlots.put(189, this.func_75146_a(new SlotItemHandler(internal, 189, 279, 152) {
			}));
			this.customSlots.put(190, this.func_75146_a(new SlotItemHandler(internal, 190, 297, 152) {
			}));
			this.customSlots.put(191, this.func_75146_a(new SlotItemHandler(internal, 191, 315, 152) {
			}));
			this.customSlots.put(192, this.func_75146_a(new SlotItemHandler(internal, 192, 333, 152) {
			}));
			this.customSlots.put(193, this.func_75146_a(new SlotItemHandler(internal, 193, 351, 152) {
			}));
			this.customSlots.put(194, this.func_75146_a(new SlotItemHandler(internal, 194, 369, 152) {
			}));
			this.customSlots.put(195, this.func_75146_a(new SlotItemHandler(internal, 195, 387, 152) {
			}));
			this.customSlots.put(196, this.func_75146_a(new SlotItemHandler(internal, 196, 405, 152) {
			}));
			this.customSlots.put(197, this.func_75146_a(new SlotItemHandler(internal, 197, 189, 170) {
			}));
			this.customSlots.put(198, this.func_75146_a(new SlotItemHandler(internal, 198, 207, 170) {
			}));
			this.customSlots.put(199, this.func_75146_a(new SlotItemHandler(internal, 199, 225, 170) {
			}));
			this.customSlots.put(200, this.func_75146_a(new SlotItemHandler(internal, 200, 243, 170) {
			}));
			this.customSlots.put(201, this.func_75146_a(new SlotItemHandler(internal, 201, 261, 170) {
			}));
			this.customSlots.put(202, this.func_75146_a(new SlotItemHandler(internal, 202, 279, 170) {
			}));
			this.customSlots.put(203, this.func_75146_a(new SlotItemHandler(internal, 203, 297, 170) {
			}));
			this.customSlots.put(204, this.func_75146_a(new SlotItemHandler(internal, 204, 315, 170) {
			}));
			this.customSlots.put(205, this.func_75146_a(new SlotItemHandler(internal, 205, 333, 170) {
			}));
			this.customSlots.put(206, this.func_75146_a(new SlotItemHandler(internal, 206, 351, 170) {
			}));
			this.customSlots.put(207, this.func_75146_a(new SlotItemHandler(internal, 207, 369, 170) {
			}));
			this.customSlots.put(208, this.func_75146_a(new SlotItemHandler(internal, 208, 387, 170) {
			}));
			this.customSlots.put(209, this.func_75146_a(new SlotItemHandler(internal, 209, 405, 170) {
			}));
			this.customSlots.put(210, this.func_75146_a(new SlotItemHandler(internal, 210, 189, 188) {
			}));
			this.customSlots.put(211, this.func_75146_a(new SlotItemHandler(internal, 211, 207, 188) {
			}));
			this.customSlots.put(212, this.func_75146_a(new SlotItemHandler(internal, 212, 225, 188) {
			}));
			this.customSlots.put(213, this.func_75146_a(new SlotItemHandler(internal, 213, 243, 188) {
			}));
			this.customSlots.put(214, this.func_75146_a(new SlotItemHandler(internal, 214, 261, 188) {
			}));
			this.customSlots.put(215, this.func_75146_a(new SlotItemHandler(internal, 215, 279, 188) {
			}));
			this.customSlots.put(216, this.func_75146_a(new SlotItemHandler(internal, 216, 297, 188) {
			}));
			this.customSlots.put(217, this.func_75146_a(new SlotItemHandler(internal, 217, 315, 188) {
			}));
			this.customSlots.put(218, this.func_75146_a(new SlotItemHandler(internal, 218, 333, 188) {
			}));
			this.customSlots.put(219, this.func_75146_a(new SlotItemHandler(internal, 219, 351, 188) {
			}));
			this.customSlots.put(220, this.func_75146_a(new SlotItemHandler(internal, 220, 369, 188) {
			}));
			this.customSlots.put(221, this.func_75146_a(new SlotItemHandler(internal, 221, 387, 188) {
			}));
			this.customSlots.put(222, this.func_75146_a(new SlotItemHandler(internal, 222, 405, 188) {
			}));
			this.customSlots.put(223, this.func_75146_a(new SlotItemHandler(internal, 223, 189, 206) {
			}));
			this.customSlots.put(224, this.func_75146_a(new SlotItemHandler(internal, 224, 207, 206) {
			}));
			this.customSlots.put(225, this.func_75146_a(new SlotItemHandler(internal, 225, 225, 206) {
			}));
			this.customSlots.put(226, this.func_75146_a(new SlotItemHandler(internal, 226, 243, 206) {
			}));
			this.customSlots.put(227, this.func_75146_a(new SlotItemHandler(internal, 227, 261, 206) {
			}));
			this.customSlots.put(228, this.func_75146_a(new SlotItemHandler(internal, 228, 279, 206) {
			}));
			this.customSlots.put(229, this.func_75146_a(new SlotItemHandler(internal, 229, 297, 206) {
			}));
			this.customSlots.put(230, this.func_75146_a(new SlotItemHandler(internal, 230, 315, 206) {
			}));
			this.customSlots.put(231, this.func_75146_a(new SlotItemHandler(internal, 231, 333, 206) {
			}));
			this.customSlots.put(232, this.func_75146_a(new SlotItemHandler(internal, 232, 351, 206) {
			}));
			this.customSlots.put(233, this.func_75146_a(new SlotItemHandler(internal, 233, 369, 206) {
			}));
			this.customSlots.put(234, this.func_75146_a(new SlotItemHandler(internal, 234, 387, 206) {
			}));
			this.customSlots.put(235, this.func_75146_a(new SlotItemHandler(internal, 235, 405, 206) {
			}));
			this.customSlots.put(236, this.func_75146_a(new SlotItemHandler(internal, 236, 189, 224) {
			}));
			this.customSlots.put(237, this.func_75146_a(new SlotItemHandler(internal, 237, 207, 224) {
			}));
			this.customSlots.put(238, this.func_75146_a(new SlotItemHandler(internal, 238, 225, 224) {
			}));
			this.customSlots.put(239, this.func_75146_a(new SlotItemHandler(internal, 239, 243, 224) {
			}));
			this.customSlots.put(240, this.func_75146_a(new SlotItemHandler(internal, 240, 261, 224) {
			}));
			this.customSlots.put(241, this.func_75146_a(new SlotItemHandler(internal, 241, 279, 224) {
			}));
			this.customSlots.put(242, this.func_75146_a(new SlotItemHandler(internal, 242, 297, 224) {
			}));
			this.customSlots.put(243, this.func_75146_a(new SlotItemHandler(internal, 243, 315, 224) {
			}));
			this.customSlots.put(244, this.func_75146_a(new SlotItemHandler(internal, 244, 333, 224) {
			}));
			this.customSlots.put(245, this.func_75146_a(new SlotItemHandler(internal, 245, 351, 224) {
			}));
			this.customSlots.put(246, this.func_75146_a(new SlotItemHandler(internal, 246, 369, 224) {
			}));
			this.customSlots.put(247, this.func_75146_a(new SlotItemHandler(internal, 247, 387, 224) {
			}));
			// Slot 248, the last store index, is column 12 of the fifth lower row, at (189 + 12 ×
			// 18, 152 + 4 × 18) = (405, 224).
			this.customSlots.put(248, this.func_75146_a(new SlotItemHandler(internal, 248, 405, 224) {
			}));
			// Player slots must be added after all 249 drawer slots, so they take container
			// indices 249 to 284.
			// The main inventory uses player slot indices 9 to 35. For example, si 1 and sj 0 give
			// slot 18 at (14, 179).
			for (int si = 0; si < 3; ++si)
				for (int sj = 0; sj < 9; ++sj)
					this.func_75146_a(new Slot(inv, sj + (si + 1) * 9, 14 + sj * 18, 161 + si * 18));
			// Hotbar slots use player slot indices 0 to 8 at y 219, after the three main rows, so
			// they take container indices 276 to 284.
			for (int si = 0; si < 9; ++si)
				this.func_75146_a(new Slot(inv, si, 14 + si * 18, 219));
			// Runs once per constructed container with a map from "world", "x", "y" and "z" to the
			// world and the stored coordinates; the collector builds a fresh HashMap from the
			// stream entries.
			StoneDrawerGuiThisGUIIsOpenedProcedure
					.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world),
							new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y),
							new AbstractMap.SimpleEntry<>("z", z))
							.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		/**
		 * Returns the live map, not a copy, so callers see and share the same Slot objects the
		 * container uses.
		 */
		@Override
		public Map<Integer, Slot> get() {
			return customSlots;
		}
		/**
		 * Accepts every player with no distance or state check, so this method never ends the
		 * session by itself.
		 */
		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
		/**
		 * Moves the stack in the slot at index to the opposite region and returns a copy of what
		 * the slot held before the move, or the empty stack when nothing moved.
		 */
		@Override
		public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
			// The empty stack is the result for a missing slot, an empty slot or a failed move.
			ItemStack copy = ItemStack.field_190927_a;
			// Slots are listed in the order they were added: 0 to 248 store, 249 to 275 main
			// inventory, 276 to 284 hotbar.
			Slot slot = this.field_75151_b.get(index);
			if (slot != null && slot.func_75216_d()) {
				ItemStack slotStack = slot.func_75211_c();
				copy = slotStack.func_77946_l();
				// A store slot sends its stack into the player slots, filling from the last index
				// backward; for example, index 10 tries 284 down to 249.
				if (index < 249) {
					// A false result means no items moved anywhere in that range, so the method
					// stops with the empty stack.
					if (!this.func_75135_a(slotStack, 249, this.field_75151_b.size(), true))
						return ItemStack.field_190927_a;
					slot.func_75220_a(slotStack, copy);
				} else {
					// A player slot first tries the store from index 0 upward; only if nothing
					// fits does it move within the player's own slots.
					if (!this.func_75135_a(slotStack, 0, 249, false)) {
						// Main inventory slots (249 to 275) try the hotbar from 284 backward;
						// hotbar slots (276 to 284) try the main inventory from 249 upward.
						if (index < 276) {
							if (!this.func_75135_a(slotStack, 276, this.field_75151_b.size(), true))
								return ItemStack.field_190927_a;
						} else if (!this.func_75135_a(slotStack, 249, 276, false))
							return ItemStack.field_190927_a;
						// This branch ends by returning the empty stack, so the count checks below
						// run only for a successful move out of the store or into it.
						return ItemStack.field_190927_a;
					}
				}
				// A stack drained to zero count is replaced by the empty stack; otherwise
				// func_75218_e is called on the slot.
				if (slotStack.func_190916_E() == 0)
					slot.func_75215_d(ItemStack.field_190927_a);
				else
					slot.func_75218_e();
				// Equal counts before and after mean nothing actually moved, so the empty stack is
				// returned instead of the copy.
				if (slotStack.func_190916_E() == copy.func_190916_E())
					return ItemStack.field_190927_a;
				slot.func_190901_a(playerIn, slotStack);
			}
			// The copy holds the slot's contents as they were before any items moved.
			return copy;
		}
		/**
		 * Moves items from stack into slots startIndex to endIndex - 1 in two passes: first
		 * topping up matching non-empty stacks, then placing the rest into a single empty slot;
		 * returns true if either pass moved anything.
		 */
		@Override
		protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
			// Set by any merge or placement, even a partial one, so callers learn that at least
			// some items went across.
			boolean moved = false;
			// reverseDirection walks from endIndex - 1 down to startIndex; otherwise from
			// startIndex up to endIndex - 1.
			int i = startIndex;
			if (reverseDirection)
				i = endIndex - 1;
			// The merge pass runs only when stack.func_77985_e() is true; otherwise only the
			// empty-slot pass below can move items.
			if (stack.func_77985_e()) {
				// The loop stops early once stack is empty, so later slots in the range are not
				// visited.
				while (!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex)) {
					Slot slot = this.field_75151_b.get(i);
					ItemStack slotStack = slot.func_75211_c();
					// A slot is a merge target only when it already holds a stack that
					// func_195929_a matches with the moving stack.
					if (slot.func_75214_a(slotStack) && !slotStack.func_190926_b() && func_195929_a(stack, slotStack)) {
						// For example, with slotStack at 40, stack at 30 and maxSize 64, total is
						// 70.
						int total = slotStack.func_190916_E() + stack.func_190916_E();
						// The cap is the lower of the slot's own limit and the moving stack's
						// limit, so neither is exceeded.
						int maxSize = Math.min(slot.func_75219_a(), stack.func_77976_d());
						// Everything fits: the moving stack drops to 0 and the slot holds the
						// combined total, such as 20 + 30 = 50.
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
			// The empty-slot pass restarts from the same end as the merge pass and runs only if
			// items are still left.
			if (!stack.func_190926_b()) {
				if (reverseDirection) {
					i = endIndex - 1;
				} else {
					i = startIndex;
				}
				while (reverseDirection ? i >= startIndex : i < endIndex) {
					Slot slot = this.field_75151_b.get(i);
					ItemStack slotStack = slot.func_75211_c();
					// Only an empty slot that accepts the moving stack receives items.
					if (slotStack.func_190926_b() && slot.func_75214_a(stack)) {
						// At most the slot's limit is split off: with stack at 100 and a limit of
						// 64, the slot receives 64 and 36 remain in stack.
						if (stack.func_190916_E() > slot.func_75219_a()) {
							slot.func_75215_d(stack.func_77979_a(slot.func_75219_a()));
						} else {
							slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
						}
						slot.func_75218_e();
						moved = true;
						// Only one empty slot is filled per call, so any remainder stays in stack
						// for the caller.
						break;
					}
					if (reverseDirection) {
						--i;
					} else {
						++i;
					}
				}
			}
			// False only when neither pass moved a single item.
			return moved;
		}
		/**
		 * Runs when the container is closed for a player: calls the base behavior, runs the closed
		 * procedure, then empties an unbound store.
		 */
		@Override
		public void func_75134_a(PlayerEntity playerIn) {
			// The base call comes first, before the procedure runs and the store is emptied.
			super.func_75134_a(playerIn);
			// Receives the same world and coordinate keys as the opened procedure, including the
			// zeros when the container had no extra data.
			StoneDrawerGuiThisGUIIsClosedProcedure
					.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world),
							new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y),
							new AbstractMap.SimpleEntry<>("z", z))
							.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
			// Only an unbound store is emptied, and only for a server player; a bound store
			// belongs to its item, entity or block entity and keeps its contents.
			if (!bound && (playerIn instanceof ServerPlayerEntity)) {
				if (playerIn.func_70089_S() && (!(playerIn instanceof ServerPlayerEntity)
						|| !((ServerPlayerEntity) playerIn).func_193105_t())) {
					// When func_70089_S is true and func_193105_t is false, each slot's full count
					// is extracted and passed to field_71071_by.func_191975_a with the player's
					// world.
					for (int i = 0; i < internal.getSlots(); ++i) {
						playerIn.field_71071_by.func_191975_a(playerIn.field_70170_p,
								internal.extractItem(i, internal.getStackInSlot(i).func_190916_E(), false));
					}
				} else {
					// In the other case each extracted stack is passed to func_71019_a with false
					// instead of going to the inventory.
					for (int i = 0; i < internal.getSlots(); ++i) {
						playerIn.func_71019_a(
								internal.extractItem(i, internal.getStackInSlot(i).func_190916_E(), false), false);
					}
				}
			}
		}
		/**
		 * When world.func_201670_d() is true, sends the change to the server and runs the same
		 * slot action locally; otherwise does nothing.
		 */
		private void slotChanged(int slotid, int ctype, int meta) {
			if (this.world != null && this.world.func_201670_d()) {
				// The message takes the coordinates before ctype and meta, matching the
				// GUISlotChangedMessage constructor order.
				DrawersMod.PACKET_HANDLER.sendToServer(new GUISlotChangedMessage(slotid, x, y, z, ctype, meta));
				handleSlotAction(entity, slotid, ctype, meta, x, y, z);
			}
		}
	}
	/**
	 * Network message of four ints, buttonID, x, y, z, sixteen bytes in all, read and written in
	 * the same order.
	 */
	public static class ButtonPressedMessage {
		int buttonID, x, y, z;
		/**
		 * Reads fields in exactly the order buffer writes them; changing one side without the
		 * other shifts every later field.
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
		/**
		 * Writes four ints in the order the buffer constructor reads them.
		 */
		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}
		/**
		 * Queues the action with the context instead of running it inside the network callback,
		 * then marks the packet handled.
		 */
		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The player passed on is context.getSender(), the player who sent the message.
			context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
			context.setPacketHandled(true);
		}
	}
	/**
	 * Network message of six ints, slotID, x, y, z, changeType and meta, twenty-four bytes in all,
	 * encoded and decoded in that fixed order.
	 */
	public static class GUISlotChangedMessage {
		int slotID, x, y, z, changeType, meta;
		/**
		 * Constructor argument order puts the coordinates before changeType and meta, unlike
		 * handleSlotAction, which takes them last.
		 */
		public GUISlotChangedMessage(int slotID, int x, int y, int z, int changeType, int meta) {
			this.slotID = slotID;
			this.x = x;
			this.y = y;
			this.z = z;
			this.changeType = changeType;
			this.meta = meta;
		}
		/**
		 * Mirrors buffer field for field; both must change together.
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
		/**
		 * Queues handleSlotAction with the sender and reorders the fields into that method's
		 * parameter order before marking the packet handled.
		 */
		public static void handler(GUISlotChangedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> handleSlotAction(context.getSender(), message.slotID, message.changeType, message.meta,
					message.x, message.y, message.z));
			context.setPacketHandled(true);
		}
	}
	/**
	 * Uses the sender's world and returns early when world.func_175667_e is false for the block at
	 * x, y, z; no further step follows in either case.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
	}
	/**
	 * Same check as handleButtonAction, at the position carried by the message; no step follows
	 * the check in either outcome.
	 */
	private static void handleSlotAction(PlayerEntity entity, int slotID, int changeType, int meta, int x, int y, int z) {
		World world = entity.field_70170_p;
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
	}
}
