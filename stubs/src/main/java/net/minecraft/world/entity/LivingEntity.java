// Stand-in for the game's net.minecraft.world.entity.LivingEntity: an entity with attributes and effects.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(level);
        type.attributes.forEach((attribute, baseValue) -> attributes.put(attribute, new AttributeInstance(attribute, baseValue)));
    }

    /**
     * The entity's instance of the attribute, or null when its type lacks it.
     */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    /**
     * The slot an item belongs in: its armour slot, or the main hand.
     */
    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_().getEquipmentSlot();
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any same effect; the game keeps the longer duration.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }
}
