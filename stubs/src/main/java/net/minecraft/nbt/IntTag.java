// Stand-in for the game's net.minecraft.nbt.IntTag (type 3).
package net.minecraft.nbt;

public class IntTag implements Tag {
    private final int data;

    public IntTag(int data) {
        this.data = data;
    }

    public byte getId() {
        return 3;
    }

    public IntTag copy() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
