// Stand-in for Forge's net.minecraftforge.common.capabilities.Capability: the key a capability is asked for by.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
