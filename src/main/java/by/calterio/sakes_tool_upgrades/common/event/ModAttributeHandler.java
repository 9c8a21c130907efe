/*
 * Forge-bus handlers that turn the player attributes set by item modifiers into game effects:
 * poison on attacked living targets, damage reduction for hurt players, a random damage spread for
 * player attackers, and a mining speed multiplier.
 */
package by.calterio.sakes_tool_upgrades.common.event;

import by.calterio.sakes_tool_upgrades.common.attibute.ModAttributes;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sakes_tool_upgrades", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModAttributeHandler {

    // Handle the poison application
    @SubscribeEvent
    public static void entityAttacked(AttackEntityEvent event) {
        Player player = event.getEntity();
        var target = event.getTarget();
        // Poison time is in seconds and turned into ticks at 20 a second; for example, 3
        // seconds gives 60 ticks. Only living targets get the effect.
        if (player.m_21051_(ModAttributes.POISON_TIME.get()).m_22135_() > 0 && target instanceof LivingEntity livingTarget) {
            livingTarget.m_7292_(new MobEffectInstance(
                    MobEffects.f_19614_,
                    (int)(20 * player.m_21051_(ModAttributes.POISON_TIME.get()).m_22135_())
            ));
        }
    }

    // Handle resistance reduction and damage spread
    @SubscribeEvent
    public static void entityHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        Entity sourceEntity = event.getSource().m_7639_();

        // Handle resistance reduction
        if (entity instanceof Player player) {
            // Each point of resistance keeps 96 percent of the damage, compounding: a resistance
            // of 5 gives 0.96^5, about 0.815, so 10 damage becomes about 8.15. This runs before
            // the spread step, so in player-versus-player hits the spread works on the reduced
            // amount.
            event.setAmount((float) (event.getAmount() * Math.pow(0.96, player.m_21051_(ModAttributes.RESISTANCE.get()).m_22135_())));
        }

        // Handle damage spread
        if (sourceEntity instanceof Player player) {
            double damageSpread = player.m_21051_(ModAttributes.DAMAGE_SPREAD.get()).m_22135_();

            if (damageSpread > 0) {
                // The spread is cast to int for the bounds, so 20.7 gives -20 and 20. The roll
                // counts as a percentage of the damage and is subtracted: with 10 damage, a roll
                // of 15 gives 8.5 and a roll of -15 gives 11.5.
                float additionalDamage = event.getAmount() / 100 * Mth.m_216271_(RandomSource.m_216327_(), (int)-damageSpread, (int)damageSpread);
                float newDamage = event.getAmount() - additionalDamage;

                // The result never drops below 1, so a hit of 0.5 comes out as 1.
                if(newDamage < 1){
                    newDamage = 1.f;
                }
                event.setAmount(newDamage);
            }
        }
    }


    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        float oldSpeed = event.getOriginalSpeed();
        Player player = event.getEntity();

        // The attribute value is a straight multiplier on the original speed, so 1.5 turns 4 into
        // 6 and 0 stops breaking.
        event.setNewSpeed((float) (oldSpeed * player.m_21051_(ModAttributes.MINING_SPEED_MODIFIER.get()).m_22135_()));
    }

}
