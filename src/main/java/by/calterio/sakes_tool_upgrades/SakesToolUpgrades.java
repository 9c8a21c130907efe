/*
 * Serves as the mod entry point: the constructor attaches the item, attribute and creative-tab
 * deferred registers to the mod event bus, hooks this instance to the Forge bus and registers the
 * common config spec. Static initialisation has already placed the tab entry into
 * CREATIVE_MODE_TABS before the constructor runs, so registering that deferred register also
 * creates the tab. The tab's contents are read from ModItems only when its supplier and display
 * lambda are invoked, after item registration.
 */
package by.calterio.sakes_tool_upgrades;

import by.calterio.sakes_tool_upgrades.common.attibute.ModAttributes;
import by.calterio.sakes_tool_upgrades.common.item.ModItems;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(SakesToolUpgrades.MODID)
public class SakesToolUpgrades {
    public static final String MODID = "sakes_tool_upgrades";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * This is a deferred register of creative tabs under MODID, and it is attached to the mod bus
     * in the constructor.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    public SakesToolUpgrades(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);

        ModItems.registerItems(modEventBus);
        ModAttributes.ATTRIBUTES.register(modEventBus);


        CREATIVE_MODE_TABS.register(modEventBus);

        // Registering this instance lets the instance method onServerStarting receive Forge bus
        // events.
        MinecraftForge.EVENT_BUS.register(this);

        // This is the COMMON config type, built from Config.SPEC, and its loading fires the event
        // Config.onLoad handles.
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

    }

    /**
     * This subscriber is loaded only on the client distribution and listens on the mod bus.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {

        }
    }

    /**
     * The tab is registered as "sakes_upgradable_items", and its builder receives an ItemStack of
     * CRYSTALLIZED_REDSTONE, a Component made from the key "creativetab.sakes_upgradable_items",
     * and a lambda that passes six items to output.
     */
    public static final RegistryObject<CreativeModeTab> SAKES_TOOL_UPGRADES_TAB = CREATIVE_MODE_TABS.register(
            "sakes_upgradable_items", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.CRYSTALLIZED_REDSTONE.get()))
                    .m_257941_(Component.m_237115_("creativetab.sakes_upgradable_items"))
                    .m_257501_((itemDisplayParameters, output) -> {
                        // Items are passed to output in the order these six calls appear.
                        output.m_246326_(ModItems.CRYSTALLINE_AMALGAMATION.get());
                        output.m_246326_(ModItems.CRYSTALLIZED_REDSTONE.get());
                        output.m_246326_(ModItems.ENVENOMED_FANG.get());
                        output.m_246326_(ModItems.OBSIDIAN_CHUNK.get());
                        output.m_246326_(ModItems.ENVENOMED_OBSIDIAN_FORMATION.get());
                        output.m_246326_(ModItems.ROUGH_DIAMOND.get());
                    })
            .m_257652_());
}
