// Stand-in for Minecraft's net.minecraft.nbt.CompoundNBT: the saved data handed to Item.initCapabilities. The
// stand-in saves nothing, so it holds no tags.
package net.minecraft.nbt;

public class CompoundNBT {
}
