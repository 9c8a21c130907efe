// Stand-in for the game's net.minecraft.world.entity.EntityType: makes its entities, and holds the base values of
// the attributes its living entities get.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>(Player::new);

    private final BiFunction<EntityType<T>, Level, T> factory;
    final Map<Attribute, Double> attributes = new LinkedHashMap<>();

    public EntityType(BiFunction<EntityType<T>, Level, T> factory) {
        this.factory = factory;
    }

    public T create(Level level) {
        return factory.apply(this, level);
    }

    public void addAttribute(Attribute attribute, double baseValue) {
        attributes.put(attribute, baseValue);
    }
}
