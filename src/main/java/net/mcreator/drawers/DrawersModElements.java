/*
 * Finds the mod's element classes and gives them a shared place for their registrations. The
 * constructor reads the mod's scan data for classes annotated with ModElement.Tag, builds each
 * ModElement subclass through its DrawersModElements constructor, sorts them by sortid and calls
 * initElements on each. During initElements, elements add suppliers to blocks and items and
 * register messages through addNetworkMessage.
 */
package net.mcreator.drawers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class DrawersModElements {
	/**
	 * Filled during initElements and read by DrawersMod's registry handlers, which call each
	 * supplier once.
	 */
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	final List<ModElement> elements = new ArrayList<>();
	/**
	 * Next message id; it starts at 0 and goes up by one per message, so ids follow registration
	 * order.
	 */
	private int messageID = 0;

	public DrawersModElements() {
		// Every class tagged as an element in the mod's scan data is constructed here, then all of them are sorted by
		// sort id and initialised in that order.
		Type tag = Type.getType(ModElement.Tag.class);
		for (ModFileScanData.AnnotationData annotationData : ModList.get().getModFileById("drawers").getFile().getScanResult().getAnnotations()) {
			if (!annotationData.getAnnotationType().equals(tag))
				continue;
			try {
				Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
				// A tagged class that is not a ModElement is skipped without notice; one without a
				// public DrawersModElements constructor, or whose constructor throws, stops
				// loading with IllegalStateException.
				if (ModElement.class.isAssignableFrom(clazz))
					elements.add((ModElement) clazz.getConstructor(DrawersModElements.class).newInstance(this));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Could not construct mod element " + annotationData.getClassType().getClassName(), e);
			}
		}
		// Sorting happens after every element is built, so constructors run in scan order but
		// initElements runs in sortid order; equal sortids keep scan order because the sort is
		// stable.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
	}

	public <T> void addNetworkMessage(Class<T> clazz, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		DrawersMod.PACKET_HANDLER.registerMessage(messageID, clazz, encoder, decoder, messageConsumer);
		messageID++;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final DrawersModElements elements;
		protected final int sortid;

		public ModElement(DrawersModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		@Override
		public int compareTo(ModElement other) {
			// Ascending sortid, so an element with 10 sorts before one with 20.
			return this.sortid - other.sortid;
		}
	}
}
