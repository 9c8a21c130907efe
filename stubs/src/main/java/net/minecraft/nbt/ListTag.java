// Stand-in for the game's net.minecraft.nbt.ListTag (type 9): a list of tags.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    /**
     * The string at index i; "" past either end or for an element that is not a string.
     */
    public String m_128778_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof StringTag string ? string.getAsString() : "";
    }

    @Override
    public Tag get(int i) {
        return list.get(i);
    }

    @Override
    public Tag set(int i, Tag tag) {
        return list.set(i, tag);
    }

    /**
     * Takes any tag type; the game's ListTag throws on mismatch.
     */
    @Override
    public void add(int i, Tag tag) {
        list.add(i, tag);
    }

    @Override
    public int size() {
        return list.size();
    }

    public byte getId() {
        return 9;
    }

    public ListTag copy() {
        ListTag copy = new ListTag();
        list.forEach(tag -> copy.add(tag.copy()));
        return copy;
    }
}
