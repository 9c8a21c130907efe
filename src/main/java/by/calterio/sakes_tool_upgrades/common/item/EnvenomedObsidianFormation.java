/*
 * Modifier item whose bonuses come from the fixed UNSTABLE stats, not from the modifierType
 * argument, which the base class stores.
 */
package by.calterio.sakes_tool_upgrades.common.item;

import by.calterio.sakes_tool_upgrades.modifiers.ToolModifierType;

import net.minecraft.world.item.Item;

public class EnvenomedObsidianFormation extends ToolModifierItem {
    public EnvenomedObsidianFormation(Item.Properties pProperties, ToolModifierType modifierType) {
        super(pProperties, modifierType);
        this.setModifierBonuses(ToolModifierType.UNSTABLE.getStats());
    }
}
