// Stand-in for the game's net.minecraft.world.entity.ai.attributes.AttributeInstance: an entity's value of an
// attribute, computed from its base value and modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.List;

public class AttributeInstance {
    private final Attribute attribute;
    private final double baseValue;
    private final List<AttributeModifier> modifiers = new ArrayList<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void addModifier(AttributeModifier modifier) {
        if (modifiers.stream().anyMatch(present -> present.id.equals(modifier.id))) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.add(modifier);
    }

    public void removeModifiers() {
        modifiers.clear();
    }

    /**
     * The base value plus every ADDITION, then times 1 + amount for every MULTIPLY_TOTAL, kept in the attribute's
     * range.
     */
    public double m_22135_() {
        double value = baseValue;
        for (AttributeModifier modifier : modifiers) {
            if (modifier.operation == AttributeModifier.Operation.ADDITION) {
                value += modifier.amount;
            }
        }
        for (AttributeModifier modifier : modifiers) {
            if (modifier.operation == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                value *= 1 + modifier.amount;
            }
        }
        return attribute.sanitizeValue(value);
    }
}
