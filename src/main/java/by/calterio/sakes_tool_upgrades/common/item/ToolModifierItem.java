/*
 * Base item for tool modifiers that keeps its ToolModifierType and a ModifierBonuses holder.
 * Subclasses fill the holder from their type's stats in their constructors, and the item lists
 * those bonuses as tooltip lines.
 */
package by.calterio.sakes_tool_upgrades.common.item;

import by.calterio.sakes_tool_upgrades.modifiers.ToolModifierType;
import by.calterio.sakes_tool_upgrades.util.ModifierBonuses;
import by.calterio.sakes_tool_upgrades.util.Util;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ToolModifierItem extends Item {
    private final ToolModifierType modifierType;
    private ModifierBonuses modifierBonuses;

    public ToolModifierItem(Properties pProperties, ToolModifierType modifierType) {
        super(pProperties);
        this.modifierType = modifierType;
        // Starts as a fresh holder, so the getter and tooltip have an object even when a subclass
        // never sets bonuses.
        this.modifierBonuses = new ModifierBonuses();
    }


    public ToolModifierType modifierType() {
        return modifierType;
    }
    public ModifierBonuses getModifierBonuses() {
        return modifierBonuses;
    }
    /**
     * Hands the values to the held object's set instead of swapping the reference, so
     * getModifierBonuses keeps returning the instance made in the constructor. A caller that
     * mutates what the getter returns changes this item's bonuses.
     */
    public void setModifierBonuses(ModifierBonuses to) {
        modifierBonuses.set(to);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        Util.appendStatsTooltip(modifierBonuses.getResistance(), pTooltipComponents, "Resistance", 1, " ");
        Util.appendStatsTooltip(modifierBonuses.getArmorToughnessBonus(), pTooltipComponents, "Armor Toughness", 1, " ");

        Util.appendStatsTooltip(modifierBonuses.getAttackDamageBonus(), pTooltipComponents, "Attack Damage", 100, "% ");
        Util.appendStatsTooltip(modifierBonuses.getAttackSpeedBonus(), pTooltipComponents, "Attack Speed", 100, "% ");
        Util.appendStatsTooltip(modifierBonuses.getMiningSpeedBonus(), pTooltipComponents, "Mining Speed", 100, "% ");
        Util.appendStatsTooltip(modifierBonuses.getMovementSpeedBonus(), pTooltipComponents, "Movement Speed", 100, "% ");

        Util.appendStatsTooltip(modifierBonuses.getPoisonTimeBonus(), pTooltipComponents, "Poison", 1, "s ");
        Util.appendStatsTooltip(modifierBonuses.getDamageSpread(), pTooltipComponents, "Damage Spread", 1, "% ", ChatFormatting.YELLOW);

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
