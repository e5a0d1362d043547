// The stand-in's own, not a Forge class: the host's part. load() runs the loading sequence that Forge runs for the mod,
// once per JVM: it finds the mod's file (the classpath root whose META-INF/mods.toml names the mod id), reads its
// classes' annotations with ASM into the scan data ModList hands out, makes the mod the active one, constructs its @Mod
// class, posts RegistryEvent.Register for blocks, items and container types on its mod bus, then runs the deferred
// work queue (the stand-in is the client distribution). connect() makes a player the one the client's messages reach.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;

public final class StandInHost {
	/** The vanilla sounds the stand-in's game registers before any mod loads. */
	private static final String[] VANILLA_SOUNDS = {"block.barrel.open", "block.barrel.close"};
	private static Object mod;
	private static ServerPlayerEntity connectedPlayer;

	private StandInHost() {
	}

	/** Loads the mod with this id, the first time only; returns its @Mod object. */
	public static synchronized Object load(String modId) throws Exception {
		if (mod != null)
			return mod;
		for (String sound : VANILLA_SOUNDS)
			ForgeRegistries.SOUND_EVENTS.register(new SoundEvent(new ResourceLocation(sound)).setRegistryName(sound));
		ModFileScanData scan = scan(findModRoot(modId));
		ModList.get().addFile(modId, new ModFileInfo(new ModFile(scan)));
		IEventBus modBus = new EventBus();
		ModLoadingContext.get().setActive(modId, new FMLJavaModLoadingContext(modBus));
		Type modAnnotation = Type.getType(Mod.class);
		String modClass = scan.getAnnotations().stream()
				.filter(a -> a.getAnnotationType().equals(modAnnotation) && modId.equals(a.getAnnotationData().get("value")))
				.map(a -> a.getClassType().getClassName()).findFirst()
				.orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class in the mod file"));
		mod = Class.forName(modClass).getConstructor().newInstance();
		ModList.get().addMod(modId, mod);
		// Only these three registries get a Register event. Forge posts one for every registry,
		// sound events included, so a handler for sounds is never called here.
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.CONTAINERS));
		// FMLCommonSetupEvent and the other setup events are never posted, and the deferred queue
		// runs right after registration.
		DeferredWorkQueue.runTasks();
		ModLoadingContext.get().setActive("minecraft", null);
		return mod;
	}

	public static void connect(ServerPlayerEntity player) {
		connectedPlayer = player;
	}

	public static ServerPlayerEntity connectedPlayer() {
		return connectedPlayer;
	}

	private static Path findModRoot(String modId) throws IOException {
		Enumeration<URL> tomls = Thread.currentThread().getContextClassLoader().getResources("META-INF/mods.toml");
		while (tomls.hasMoreElements()) {
			URL toml = tomls.nextElement();
			String text;
			try (InputStream in = toml.openStream(); Scanner all = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
				text = all.hasNext() ? all.next() : "";
			}
			if (!text.matches("(?s).*modId\\s*=\\s*\"" + modId + "\".*"))
				continue;
			URI uri = URI.create(toml.toString());
			if (!"jar".equals(uri.getScheme()))
				return Paths.get(uri).getParent().getParent();
			FileSystem jar;
			try {
				jar = FileSystems.newFileSystem(uri, Collections.emptyMap());
			} catch (FileSystemAlreadyExistsException e) {
				jar = FileSystems.getFileSystem(uri);
			}
			return jar.getPath("/");
		}
		throw new IllegalStateException("No META-INF/mods.toml with modId=\"" + modId + "\" on the classpath");
	}

	private static ModFileScanData scan(Path root) throws IOException {
		ModFileScanData data = new ModFileScanData();
		List<Path> classes;
		try (Stream<Path> files = Files.walk(root)) {
			classes = files.filter(p -> p.toString().endsWith(".class")).sorted().collect(Collectors.toList());
		}
		for (Path file : classes) {
			new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
				private Type classType;

				@Override
				public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
					classType = Type.getObjectType(name);
				}

				@Override
				public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
					Map<String, Object> values = new HashMap<>();
					data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), classType, values));
					return new AnnotationVisitor(Opcodes.ASM9) {
						@Override
						public void visit(String name, Object value) {
							values.put(name, value);
						}
					};
				}
			}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
		}
		return data;
	}
}
