// Stand-in for Forge's net.minecraftforge.fml.DeferredWorkQueue: work run on the main thread once mod loading is done.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class DeferredWorkQueue {
	private static final List<Runnable> tasks = new ArrayList<>();
	private static final List<CompletableFuture<Void>> futures = new ArrayList<>();

	public static CompletableFuture<Void> runLater(Runnable workToEnqueue) {
		CompletableFuture<Void> future = new CompletableFuture<>();
		tasks.add(workToEnqueue);
		futures.add(future);
		return future;
	}

	static void runTasks() {
		for (int i = 0; i < tasks.size(); ++i) {
			tasks.get(i).run();
			futures.get(i).complete(null);
		}
		tasks.clear();
		futures.clear();
	}
}
