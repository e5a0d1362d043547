/*
 * Takes a drawer GUI name and item arguments, runs that drawer's container on a server player,
 * then builds and renders its screen on a client player. main keeps one server World, one
 * ServerPlayerEntity and a name-to-Item map for the whole run, and it passes the same container
 * and player to print after every step. containerIndexOf turns a player inventory index into the
 * container slot index that func_82846_b takes. openScreen opens the drawer again on a fresh
 * client World and player, so nothing from the server run reaches the screen.
 */
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import com.mojang.blaze3d.matrix.MatrixStack;

import io.netty.buffer.Unpooled;
import net.mcreator.drawers.itemgroup.Drawers3ItemGroup;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The host's part, through the stand-in: loads the mod, opens a drawer GUI for a server player the way Forge does for
 * an opener, shift-clicks the given stacks into it and the first drawer slot back, closes it, then renders the GUI's
 * screen once. Arguments: {@code <gui> <item>:<count>[:<max stack>] ...}.
 */
public class DrawersExample {
	/**
	 * Written into the extra-data buffer for both the server and the client container, so both are
	 * opened for the same position.
	 */
	private static final BlockPos DRAWER_POS = new BlockPos(12, 64, -7);

	public static void main(String[] args) throws Exception {
		StandInHost.load("drawers");
		// With no arguments, type stays null and the usage branch runs, just as for an unknown
		// name; the name is looked up in the drawers namespace, so gold_drawer_gui becomes
		// drawers:gold_drawer_gui.
		ContainerType<?> type = args.length == 0 ? null : ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("drawers", args[0]));
		if (type == null) {
			System.err.println("usage: DrawersExample <gold_drawer_gui|diamond_drawer_gui|netherite_drawer_gui|ender_drawer_gui> <item>:<count>[:<max stack>] ...");
			System.exit(2);
		}
		// Printed before any stack is built, so the output shows only what loading the mod
		// registered.
		System.out.println("container types: " + ForgeRegistries.CONTAINERS.getKeys());
		System.out.println("tab icon: " + Drawers3ItemGroup.tab.func_78016_d());

		World world = new World(false);
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		Map<String, Item> items = new HashMap<>();
		List<Integer> given = new ArrayList<>();
		// Argument i, counting from 1, goes to inventory index 9 + i - 1: "stone:40 dirt:5" puts
		// stone at 9 and dirt at 10, and indices 0 to 8 stay empty.
		for (int i = 1; i < args.length; ++i) {
			String[] parts = args[i].split(":");
			// Items are cached by name, so a repeated name reuses the first Item and its stack
			// limit; a later third part is ignored. For "stone:10:16 stone:20", the second
			// argument gets limit 16 and is rejected, and without a third part the limit is 64.
			Item item = items.computeIfAbsent(parts[0], name -> new Item(new Item.Properties().func_200917_a(parts.length > 2 ? Integer.parseInt(parts[2]) : 64))
					.setRegistryName(new ResourceLocation(name)));
			int index = 9 + i - 1;
			ItemStack stack = new ItemStack(item, Integer.parseInt(parts[1]));
			// A count over the item's limit, such as stone:70 with the default 64, ends the run
			// with exit code 2 before any container is opened.
			if (stack.func_190916_E() > stack.func_77976_d()) {
				System.err.println("a stack of " + parts[0] + " holds at most " + stack.func_77976_d() + ": " + args[i]);
				System.exit(2);
			}
			player.field_71071_by.func_70299_a(index, stack);
			// given keeps argument order, which is the order the stacks are moved into the drawer
			// below.
			given.add(index);
		}

		// Window id 1 and a buffer holding only DRAWER_POS; this world has no block entity there,
		// so no handler backs the drawer.
		Container container = type.create(1, player.field_71071_by, new PacketBuffer(Unpooled.buffer()).func_179255_a(DRAWER_POS));
		print("opened " + type.getRegistryName() + " at " + DRAWER_POS, container, player);
		for (int index : given) {
			// Drawer slots come first in the container, so each inventory index must be translated
			// before it can be moved.
			container.func_82846_b(player, containerIndexOf(container, player, index));
			print("shift-clicked inventory slot " + index, container, player);
		}
		// Container index 0 is drawer slot 0, so this sends the first drawer stack back to the
		// player.
		container.func_82846_b(player, 0);
		print("shift-clicked drawer slot 0", container, player);
		// Closing hands any remaining drawer items back to the player and records the close sound
		// in the world, as print shows next.
		container.func_75134_a(player);
		print("closed", container, player);

		PlayerEntity clientPlayer = new PlayerEntity(new World(true));
		openScreen(type, clientPlayer);
	}

	private static <T extends Container> void openScreen(ContainerType<T> type, PlayerEntity clientPlayer) {
		// A fresh container bound to the same position, for the screen to draw against.
		T container = type.create(2, clientPlayer.field_71071_by, new PacketBuffer(Unpooled.buffer()).func_179255_a(DRAWER_POS));
		Minecraft mc = Minecraft.func_71410_x();
		// get() expects a screen factory to be registered for type; DrawersModTest checks that
		// every registered container type has one.
		ContainerScreen<?> screen = (ContainerScreen<?>) ScreenManager.getScreenFactory(type, mc, 2, new StringTextComponent("drawer")).get()
				.create(container, clientPlayer.field_71071_by, new StringTextComponent("drawer"));
		// Gives the screen the 854x480 size that the window's centring reads; for gold, left is
		// (854 - 322) / 2 = 266.
		screen.func_231158_b_(mc, 854, 480);
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
		// The last recorded blit is the one reported, so the render must have recorded at least
		// one.
		System.out.println("screen " + screen.getClass().getSimpleName() + " in 854x480 bound " + mc.func_110434_K().boundTexture()
				+ (mc.func_110434_K().boundTextureFound() ? " (found)" : " (missing)") + ", drew "
				+ AbstractGui.blits().get(AbstractGui.blits().size() - 1));
	}

	/**
	 * Matches slots by the identity of the backing inventory, so a slot over another inventory
	 * never matches even with the same index; throws IllegalArgumentException when no slot shows
	 * the index.
	 */
	private static int containerIndexOf(Container container, PlayerEntity player, int inventoryIndex) {
		for (Slot slot : container.field_75151_b) {
			if (slot.field_75224_c == player.field_71071_by && slot.getSlotIndex() == inventoryIndex)
				return slot.field_75222_d;
		}
		throw new IllegalArgumentException("no slot for inventory index " + inventoryIndex);
	}

	@SuppressWarnings("unchecked")
	private static void print(String step, Container container, PlayerEntity player) {
		System.out.println(step + ":");
		StringBuilder drawer = new StringBuilder();
		((Supplier<Map<Integer, Slot>>) container).get().forEach((index, slot) -> {
			if (slot.func_75216_d())
				drawer.append(" ").append(index).append("=").append(slot.func_75211_c());
		});
		StringBuilder inventory = new StringBuilder();
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
			if (!player.field_71071_by.func_70301_a(i).func_190926_b())
				inventory.append(" ").append(i).append("=").append(player.field_71071_by.func_70301_a(i));
		}
		System.out.println("  drawer:" + drawer + "\n  player:" + inventory + "\n  dropped: "
				+ player.field_70170_p.droppedItems().stream().map(ItemEntity::func_92059_d).collect(Collectors.toList()) + "\n  sounds: "
				+ player.field_70170_p.soundsPlayed());
	}
}
