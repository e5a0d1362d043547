// Stand-in for Forge's net.minecraftforge.fml.network.simple.SimpleChannel. sendToServer writes the message's index
// and encodes it with its encoder, then, as the integrated server, reads the index, decodes with that index's decoder
// and calls its handler with a context whose sender is the connected server player, then runs the enqueued work. A
// channel whose protocol version either side refuses does not connect, and a message left unhandled is an error.
package net.minecraftforge.fml.network.simple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
	private final ResourceLocation name;
	private final boolean versionAccepted;
	private final List<Message<?>> messages = new ArrayList<>();

	public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		this.name = name;
		this.versionAccepted = clientAcceptedVersions.test(version) && serverAcceptedVersions.test(version);
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		for (Message<?> message : messages) {
			if (message.index == index || message.type == messageType)
				throw new IllegalArgumentException("Message index " + index + " or type " + messageType + " registered twice on " + name);
		}
		messages.add(new Message<>(index, messageType, encoder, decoder, messageConsumer));
	}

	public <MSG> void sendToServer(MSG message) {
		ServerPlayerEntity sender = StandInHost.connectedPlayer();
		if (sender == null || !versionAccepted)
			throw new IllegalStateException("Channel " + name + " is not connected to a server");
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		Message<?> sent = messages.stream().filter(m -> m.type == message.getClass()).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("Unregistered message type " + message.getClass() + " on " + name));
		buffer.writeByte(sent.index);
		sent.encode(message, buffer);
		int index = buffer.readByte() & 0xFF;
		Message<?> received = messages.stream().filter(m -> m.index == index).findFirst().get();
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		// Decoding and handling happen inside sendToServer on the caller's thread. Forge's channel
		// decodes on the network thread after the bytes cross the connection.
		received.receive(buffer, context);
		if (!context.getPacketHandled())
			throw new IllegalStateException("Message " + received.type + " on " + name + " was not handled");
		// This means the enqueued work is done before sendToServer returns.
		context.runEnqueuedWork();
	}

	/** The stand-in's own: the message types registered, in registration order, for the host to look at. */
	public List<Class<?>> messageTypes() {
		List<Class<?>> types = new ArrayList<>();
		messages.forEach(m -> types.add(m.type));
		return Collections.unmodifiableList(types);
	}

	private static final class Message<MSG> {
		final int index;
		final Class<MSG> type;
		final BiConsumer<MSG, PacketBuffer> encoder;
		final Function<PacketBuffer, MSG> decoder;
		final BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

		Message(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
				BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
			this.index = index;
			this.type = type;
			this.encoder = encoder;
			this.decoder = decoder;
			this.consumer = consumer;
		}

		void encode(Object message, PacketBuffer buffer) {
			encoder.accept(type.cast(message), buffer);
		}

		void receive(PacketBuffer buffer, NetworkEvent.Context context) {
			consumer.accept(decoder.apply(buffer), () -> context);
		}
	}
}
