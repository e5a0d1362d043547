/*
 * Sends each drawer's button and slot-changed messages to the server through the mod's packet
 * channel, then checks that their handlers look up the block positions they carry in the connected
 * server player's world, in send order.
 */
package net.mcreator.drawers.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import net.mcreator.drawers.DrawersMod;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInHost;

class GuiMessagesTest {
	@ParameterizedTest
	@EnumSource(Drawer.class)
	void buttonAndSlotMessagesReachTheSendersWorldWithTheirPosition(Drawer drawer) {
		drawer.type();
		List<BlockPos> checked = new ArrayList<>();
		// The override only records each position it is asked about and answers true.
		World serverWorld = new World(false) {
			@Override
			public boolean func_175667_e(BlockPos pos) {
				checked.add(pos);
				return true;
			}
		};
		StandInHost.connect(new ServerPlayerEntity(serverWorld));
		// The stand-in channel refuses a message whose handler leaves the packet unhandled.
		DrawersMod.PACKET_HANDLER.sendToServer(drawer.button.make(7, 1, 2, 3));
		DrawersMod.PACKET_HANDLER.sendToServer(drawer.slotChanged.make(4, 5, 6, 7, 8, 9));
		// The positions come from the button message's last three arguments (1,2,3) and the slot
		// message's second to fourth (5,6,7).
		assertEquals(Arrays.asList(new BlockPos(1, 2, 3), new BlockPos(5, 6, 7)), checked);
	}
}
