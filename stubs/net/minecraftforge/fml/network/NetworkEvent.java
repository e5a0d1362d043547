// Stand-in for Forge's net.minecraftforge.fml.network.NetworkEvent: the context a message handler gets. Work it
// enqueues runs on the receiving side's main thread once the handler has returned.
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayerEntity sender;
		private final List<Runnable> work = new ArrayList<>();
		private boolean packetHandled;

		public Context(ServerPlayerEntity sender) {
			this.sender = sender;
		}

		public CompletableFuture<Void> enqueueWork(Runnable runnable) {
			CompletableFuture<Void> done = new CompletableFuture<>();
			work.add(() -> {
				runnable.run();
				done.complete(null);
			});
			return done;
		}

		public ServerPlayerEntity getSender() {
			return sender;
		}

		public void setPacketHandled(boolean packetHandled) {
			this.packetHandled = packetHandled;
		}

		public boolean getPacketHandled() {
			return packetHandled;
		}

		/** The main thread's turn: runs what the handler enqueued. */
		public void runEnqueuedWork() {
			work.forEach(Runnable::run);
			work.clear();
		}
	}
}
