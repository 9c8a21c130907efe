// Stand-in for the game's net.minecraft.world.item.Item: a kind of item, with the slot it belongs in and whether
// its stacks wear down.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.Level;

public class Item {
    private final boolean canBeDepleted;
    private final EquipmentSlot equipmentSlot;

    public Item(Properties properties) {
        this.canBeDepleted = properties.canBeDepleted;
        this.equipmentSlot = properties.equipmentSlot;
    }

    /**
     * Appends the item's own tooltip lines; a plain item has none.
     */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public boolean canBeDepleted() {
        return canBeDepleted;
    }

    public EquipmentSlot getEquipmentSlot() {
        return equipmentSlot;
    }

    public static class Properties {
        private boolean canBeDepleted;
        private EquipmentSlot equipmentSlot = EquipmentSlot.MAINHAND;

        /**
         * A tool or armour piece: its stacks wear down, and it belongs in the given slot.
         */
        public Properties wearable(EquipmentSlot equipmentSlot) {
            // The game has no such method; durability decides wear there.
            this.canBeDepleted = true;
            this.equipmentSlot = equipmentSlot;
            return this;
        }
    }
}
