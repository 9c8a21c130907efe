// Stand-in for the game's net.minecraft.nbt.ByteTag (type 1), which also holds booleans.
package net.minecraft.nbt;

public class ByteTag implements Tag {
    private final byte data;

    public ByteTag(byte data) {
        this.data = data;
    }

    public byte getId() {
        return 1;
    }

    public ByteTag copy() {
        return this;
    }

    @Override
    public String toString() {
        return data + "b";
    }
}
