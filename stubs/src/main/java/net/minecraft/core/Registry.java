// Stand-in for the game's net.minecraft.core.Registry: the type a registry key names.
package net.minecraft.core;

public interface Registry<T> {
}
