// Stand-in for the game's net.minecraft.nbt.Tag: an NBT element with its type id; toString gives its SNBT text.
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    Tag copy();
}
