// Stand-in for the game's net.minecraft.world.item.ItemStack: an item with its tag. A stack that wears down gets
// its tag, with its damage, when it is made.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.Tag;

public class ItemStack {
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
        if (item != null && item.canBeDepleted()) {
            m_41700_("Damage", new IntTag(0));
        }
    }

    public Item m_41720_() {
        return item;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public boolean m_41619_() {
        // The game also counts air or a zero count as empty.
        return item == null;
    }

    public void m_41700_(String key, Tag element) {
        if (tag == null) {
            tag = new CompoundTag();
        }
        tag.m_128365_(key, element);
    }
}
