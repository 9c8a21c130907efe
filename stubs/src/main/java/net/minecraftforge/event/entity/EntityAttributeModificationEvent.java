// Stand-in for Forge's net.minecraftforge.event.entity.EntityAttributeModificationEvent: adds attributes, at their
// default values, to the living entities of a type.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
        entityType.addAttribute(attribute, attribute.getDefaultValue());
    }
}
