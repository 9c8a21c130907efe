/*
 * Declares the mod's six modifier items in a DeferredRegister under the sakes_tool_upgrades
 * namespace. Each supplier builds its item class with a matching ToolModifierType, and that item's
 * constructor then loads the type's stats.
 */
package by.calterio.sakes_tool_upgrades.common.item;

import by.calterio.sakes_tool_upgrades.modifiers.ToolModifierType;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Suppliers here run only when the item registry fires. registerItems must first attach ITEMS
     * to the bus, or no item exists and every RegistryObject.get(), such as those in the drop
     * code, has nothing to return.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "sakes_tool_upgrades");

    public static final RegistryObject<Item> CRYSTALLINE_AMALGAMATION = ITEMS.register("crystalline_amalgamation",
            () -> new CrystallineAmalgamationItem(new Item.Properties(), ToolModifierType.CRYSTALLINE));
    public static final RegistryObject<Item> OBSIDIAN_CHUNK = ITEMS.register("obsidian_chunk",
            () -> new ObsidianChunkItem(new Item.Properties(), ToolModifierType.HEAVY));
    public static final RegistryObject<Item> CRYSTALLIZED_REDSTONE = ITEMS.register("crystallized_redstone",
            () -> new CrystallizedRedstoneItem(new Item.Properties(), ToolModifierType.SWIFT));

    public static final RegistryObject<Item> ENVENOMED_FANG = ITEMS.register("envenomed_fang",
            () -> new EnvenomedFangItem(new Item.Properties(), ToolModifierType.ENVENOMED));
    public static final RegistryObject<Item> ENVENOMED_OBSIDIAN_FORMATION = ITEMS.register("envenomed_obsidian_formation",
            () -> new EnvenomedObsidianFormation(new Item.Properties(), ToolModifierType.UNSTABLE));


    public static final RegistryObject<Item> ROUGH_DIAMOND = ITEMS.register("rough_diamond",
            () -> new RoughDiamondItem(new Item.Properties(), ToolModifierType.PROSPECTING));

    /**
     * The bus passed here must be the one that fires registry events, since ITEMS hooks its
     * registration listener onto it.
     */
    public static void registerItems(IEventBus bus) {
        ITEMS.register(bus);
    }
}
