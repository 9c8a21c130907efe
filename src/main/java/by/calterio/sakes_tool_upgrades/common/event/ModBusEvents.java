/*
 * Mod-bus handler that attaches five ModAttributes, among them those ModAttributeHandler reads, to
 * the entity type EntityType.f_20532_ while entity attributes are built, so those entities carry
 * them.
 */
package by.calterio.sakes_tool_upgrades.common.event;

import by.calterio.sakes_tool_upgrades.common.attibute.ModAttributes;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sakes_tool_upgrades", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBusEvents {

    @SubscribeEvent
    public static void onAttachAttributes(EntityAttributeModificationEvent event) {
        // No value is passed, so each attribute starts at its own default.
        event.add(EntityType.f_20532_, ModAttributes.MINING_SPEED_MODIFIER.get());
        event.add(EntityType.f_20532_, ModAttributes.SMELTING.get());
        event.add(EntityType.f_20532_, ModAttributes.POISON_TIME.get());
        event.add(EntityType.f_20532_, ModAttributes.RESISTANCE.get());
        event.add(EntityType.f_20532_, ModAttributes.DAMAGE_SPREAD.get());
    }

}
