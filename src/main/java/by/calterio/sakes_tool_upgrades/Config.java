/*
 * Declares the mod's common config, a list of "item=slots_count" strings whose item part must name
 * a registered item, and copies that list into a static set whenever the config loads. SPEC is
 * built once during class initialisation, after the list is defined. SakesToolUpgrades registers
 * SPEC, and Forge then fires the load event that fills modifiableItems.
 */
package by.calterio.sakes_tool_upgrades;

import by.calterio.sakes_tool_upgrades.util.ConfigDefaults;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = SakesToolUpgrades.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Each element goes through validateModifiableItems, an empty list is accepted, and the
     * default entries come from ConfigDefaults.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> MODIFIABLE_ITEMS = BUILDER
            .comment("A list of items that can have modifier slots. Slots Count must be an integer and greater than 0. Key: item=slots_count")
            .defineListAllowEmpty("modifiable_items", ConfigDefaults.MODIFIABLE_ITEMS_DEFAULT, Config::validateModifiableItems);

    /**
     * This must stay below every define call, because values added after build() would not be part
     * of the spec.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * This is null until onLoad runs, and it holds the raw "item=slots_count" strings, so
     * duplicate entries collapse into one.
     */
    public static Set<String> modifiableItems;

    // Only the item id before '=' is checked against the registry
    private static boolean validateModifiableItems(final Object obj) {
        // Entries that are not Strings are rejected outright.
        if (obj instanceof final String modifiable) {
            // For example, "minecraft:diamond_sword=3" splits into ["minecraft:diamond_sword",
            // "3"], and only index 0 is checked.
            String[] splitModifiable = modifiable.split("=");
            // With no '=', the whole entry is treated as the item id; an id that is not valid is rejected.
            ResourceLocation id = ResourceLocation.m_135820_(splitModifiable[0]);
            return id != null && ForgeRegistries.ITEMS.containsKey(id);
        }
        return false;
    }

    private static boolean validateItemName(final Object obj) {
        if (obj instanceof final String key) {
            return ForgeRegistries.ITEMS.containsKey(new ResourceLocation(key));
        }
        return false;
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // A new set replaces the old one on each config event, so a reload leaves no stale entries
        // behind.
        modifiableItems = new HashSet<>(MODIFIABLE_ITEMS.get());
    }
}
