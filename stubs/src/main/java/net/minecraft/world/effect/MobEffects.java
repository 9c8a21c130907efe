// Stand-in for the game's net.minecraft.world.effect.MobEffects: poison.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19614_ = new MobEffect("effect.minecraft.poison");
}
