// Stand-in for Forge's net.minecraftforge.event.ItemAttributeModifierEvent: collects the attribute modifiers a
// stack gives in an equipment slot.
package net.minecraftforge.event;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ItemAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final EquipmentSlot slotType;
    /**
     * Starts empty here, whereas Forge's event starts with the stack's default modifiers for the
     * slot.
     */
    private final List<Map.Entry<Attribute, AttributeModifier>> modifiers = new ArrayList<>();

    public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slotType) {
        this.stack = stack;
        this.slotType = slotType;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public EquipmentSlot getSlotType() {
        return slotType;
    }

    public boolean addModifier(Attribute attribute, AttributeModifier modifier) {
        return modifiers.add(new AbstractMap.SimpleEntry<>(attribute, modifier));
    }

    public List<Map.Entry<Attribute, AttributeModifier>> getModifiers() {
        return modifiers;
    }
}
