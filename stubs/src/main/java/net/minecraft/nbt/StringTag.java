// Stand-in for the game's net.minecraft.nbt.StringTag (type 8).
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = data;
    }

    public static StringTag m_129297_(String data) {
        return new StringTag(data);
    }

    public String getAsString() {
        return data;
    }

    public byte getId() {
        return 8;
    }

    public StringTag copy() {
        return this;
    }

    @Override
    public String toString() {
        // Quotes inside the text are not escaped here, unlike the game's SNBT text.
        return "\"" + data + "\"";
    }
}
