// Stand-in for Forge's net.minecraftforge.fml.DeferredWorkQueue: work run on the main thread once mod loading is done.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class DeferredWorkQueue {
	private static final List<Runnable> tasks = new ArrayList<>();

	public static CompletableFuture<Void> runLater(Runnable workToEnqueue) {
		CompletableFuture<Void> done = new CompletableFuture<>();
		tasks.add(() -> {
			workToEnqueue.run();
			done.complete(null);
		});
		return done;
	}

	static void runTasks() {
		tasks.forEach(Runnable::run);
		tasks.clear();
	}
}
