/*
 * Defines five ranged attributes in a deferred register that SakesToolUpgrades attaches to the mod
 * bus, after which each RegistryObject resolves. The RangedAttribute arguments are the translation
 * key "attribute.sakes_tool_upgrades.<name>", then the default, minimum and maximum values.
 */
package by.calterio.sakes_tool_upgrades.common.attibute;

import by.calterio.sakes_tool_upgrades.SakesToolUpgrades;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, SakesToolUpgrades.MODID);
    /**
     * Its default is 1.0 within 0 to 1024, the only default here that is not 0.
     */
    public static final RegistryObject<Attribute> MINING_SPEED_MODIFIER =
            ATTRIBUTES.register("mining_speed_modifier",
                    () -> new RangedAttribute("attribute." + SakesToolUpgrades.MODID + ".mining_speed_modifier", 1.0, 0.0, 1024).m_22084_(true));

    /**
     * Its default is 0 within 0 to 1024.
     */
    public static final RegistryObject<Attribute> SMELTING =
            ATTRIBUTES.register("smelting",
                    () -> new RangedAttribute("attribute." + SakesToolUpgrades.MODID + ".smelting", 0.0, 0.0, 1024).m_22084_(true));

    /**
     * Its default is 0 within 0 to 1024.
     */
    public static final RegistryObject<Attribute> POISON_TIME =

            ATTRIBUTES.register("poison_time",
                    () -> new RangedAttribute("attribute." + SakesToolUpgrades.MODID + ".poison_time", 0.0, 0.0, 1024).m_22084_(true));

    /**
     * Its minimum of -1024 makes this the only attribute that can take negative values, with the
     * range running from -1024 to 1024.
     */
    public static final RegistryObject<Attribute> RESISTANCE =
            ATTRIBUTES.register("resistance",
                    () -> new RangedAttribute("attribute." + SakesToolUpgrades.MODID + ".resistance", 0.0, -1024, 1024).m_22084_(true));

    /**
     * Its default is 0 within 0 to 1024.
     */
    public static final RegistryObject<Attribute> DAMAGE_SPREAD =
            ATTRIBUTES.register("damage_spread",
                    () -> new RangedAttribute("attribute." + SakesToolUpgrades.MODID + ".damage_spread", 0.0, 0.0, 1024).m_22084_(true));
}
