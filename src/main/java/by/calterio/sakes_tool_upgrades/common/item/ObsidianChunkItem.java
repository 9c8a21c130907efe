/*
 * Modifier item whose bonuses come from the fixed HEAVY stats, not from the modifierType argument,
 * which the base class keeps.
 */
package by.calterio.sakes_tool_upgrades.common.item;

import by.calterio.sakes_tool_upgrades.modifiers.ToolModifierType;

import net.minecraft.world.item.Item;

public class ObsidianChunkItem extends ToolModifierItem {
    public ObsidianChunkItem(Item.Properties pProperties, ToolModifierType modifierType) {
        super(pProperties, modifierType);
        this.setModifierBonuses(ToolModifierType.HEAVY.getStats());
    }
}
