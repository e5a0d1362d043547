// Stand-in for Minecraft's net.minecraft.network.PacketBuffer: the Minecraft reads and writes over a netty ByteBuf.
// A block position travels packed in one long (26 bits x, 26 bits z, 12 bits y); a var-int in 7-bit groups, low first.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.util.math.BlockPos;

/**
 * Only these few reads and writes pass through to the wrapped buffer, while Minecraft's
 * PacketBuffer is itself a ByteBuf.
 */
public class PacketBuffer {
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf wrapped) {
		this.buf = wrapped;
	}

	public BlockPos func_179259_c() {
		long packed = buf.readLong();
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	public PacketBuffer func_179255_a(BlockPos pos) {
		buf.writeLong(((long) pos.func_177958_n() & 0x3FFFFFFL) << 38 | ((long) pos.func_177952_p() & 0x3FFFFFFL) << 12
				| (long) pos.func_177956_o() & 0xFFFL);
		return this;
	}

	public int func_150792_a() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			if (shift >= 35)
				throw new RuntimeException("VarInt too big");
			b = buf.readByte();
			value |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return value;
	}

	public PacketBuffer func_150787_b(int input) {
		while ((input & ~0x7F) != 0) {
			buf.writeByte(input & 0x7F | 0x80);
			input >>>= 7;
		}
		buf.writeByte(input);
		return this;
	}

	public int readableBytes() {
		return buf.readableBytes();
	}

	public byte readByte() {
		return buf.readByte();
	}

	public ByteBuf writeByte(int value) {
		return buf.writeByte(value);
	}

	public int readInt() {
		return buf.readInt();
	}

	public ByteBuf writeInt(int value) {
		return buf.writeInt(value);
	}
}
