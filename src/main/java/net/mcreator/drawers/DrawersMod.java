/*
 * Mod entry point: the constructor builds DrawersModElements, which collects block and item
 * suppliers, then registers this object on the mod event bus so the two handlers below turn those
 * suppliers into registered blocks and items. PACKET_HANDLER is the channel on which
 * DrawersModElements.addNetworkMessage registers messages.
 */
package net.mcreator.drawers;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("drawers")
public class DrawersMod {
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server accept each other only when both report PROTOCOL_VERSION "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("drawers", "drawers"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public DrawersModElements elements;

	public DrawersMod() {
		// Building the elements constructs every tagged element, which registers the GUI messages and container
		// handlers, then runs their initElements in sort order.
		elements = new DrawersModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		// Each supplier is called here, at registry time, so a block is created only now and in
		// list order, which is element sort order.
		event.getRegistry().registerAll(elements.blocks.stream().map(Supplier::get).toArray(Block[]::new));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(elements.items.stream().map(Supplier::get).toArray(Item[]::new));
	}
}
