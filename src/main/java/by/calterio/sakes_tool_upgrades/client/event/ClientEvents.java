/*
 * Declares an empty subscriber class on the Forge event bus, loaded only on the client under this
 * mod's id.
 */
package by.calterio.sakes_tool_upgrades.client.event;

import by.calterio.sakes_tool_upgrades.SakesToolUpgrades;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SakesToolUpgrades.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientEvents {
}
