/*
 * Forge-bus handlers that show, add and turn into attributes the modifiers kept on items with
 * modifier slots. An item takes part only when Util.getModifierSlotsCount for its item is at least
 * one. Modifier names are read as strings from the Slots list in the SakesToolUpgrades compound of
 * the stack's tag. The tooltip handler prints them, and getItemModifierBonuses sums the stats of
 * the known names, which the attribute handler turns into eight attribute modifiers for the
 * stack's own equipment slot. The anvil handler passes a ToolModifierItem's type name and the next
 * free slot index to Util.addModifier on the output stack.
 */
package by.calterio.sakes_tool_upgrades.common.event;

import by.calterio.sakes_tool_upgrades.common.attibute.ModAttributes;
import by.calterio.sakes_tool_upgrades.common.item.ToolModifierItem;
import by.calterio.sakes_tool_upgrades.modifiers.ToolModifierType;
import by.calterio.sakes_tool_upgrades.util.ModifierBonuses;
import by.calterio.sakes_tool_upgrades.util.Util;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sakes_tool_upgrades", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeBusEvents {

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {

    }

    //TOOLTIP EVENT TO DISPLAY MODIFIERS
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack itemStack = event.getItemStack();
        // The number of tooltip lines comes from the item's slot count, not from how many names
        // are stored, so every slot is listed whether filled or not; an item reporting zero slots
        // gets no extra lines.
        int modSlots = Util.getModifierSlotsCount(itemStack.m_41720_());
        if (modSlots >= 1) {
            // A blank line separates the slot list from the lines above it, so an item with three
            // slots gains four lines: this spacer and three bracketed entries.
            event.getToolTip().add(Component.m_237113_(" "));
            for (int i = 0; i < modSlots; i++) {
                // 8 is the NBT string tag type; a stack with no tag yet shows every slot empty.
                String thisModifier = itemStack.m_41783_() == null ? "" : itemStack.m_41783_().m_128469_("SakesToolUpgrades").m_128437_("Slots", 8).m_128778_(i);
                // Each entry is the stored name in square brackets, for example "[HEAVY]"; a stack
                // with no tag shows "[]" for each slot.
                String slot = "[" + thisModifier + "]";
                event.getToolTip().add(Component.m_237113_(slot).m_130940_(ChatFormatting.GRAY));
                //TODO: make this work with custom modifiers, possibly with the modifierBonuses class.
            }
        }
    }

    //APPLYING MODIFIERS ON TOOL
    private static void applyModifierToTool(ToolModifierItem from, ItemStack to) {
        // Writes the modifier type's name at the index Util.getNextFreeSlot picks on the same
        // stack. The only caller, onAnvil, first checks that Util.getFreeSlotsCount is at least
        // one, so a free slot exists whenever this runs.
        Util.addModifier(to, Util.getNextFreeSlot(to), from.modifierType().getName());
    }

    @SubscribeEvent
    public static void onAnvil(AnvilUpdateEvent event) {

        ItemStack input1 = event.getLeft();
        ItemStack input2 = event.getRight();
        // Util.addSlots runs on the left input stack itself, not on the output built below,
        // whenever the stack has a tag and its item has slots. It runs before the right input is
        // looked at, so it is reached on every anvil update, even with an unrelated right item. A
        // left stack with no tag skips this step, and because the checks below also need a tag, it
        // gets no output from this handler.
        if (!input1.m_41619_() && input1.m_41783_() != null) {
            if (Util.getModifierSlotsCount(input1.m_41720_()) >= 1) {
                Util.addSlots(input1);
            }
        }

        // The result is built on what m_41777_ returns for the left stack, and only this output
        // stack receives the new modifier name.
        ItemStack output = input1.m_41777_();

        // Only a ToolModifierItem in the right input takes this path; with any other right item
        // the handler sets nothing and leaves the event as it was.
        if (input2.m_41720_() instanceof ToolModifierItem modifierItem) {
            if (Util.getModifierSlotsCount(input1.m_41720_()) >= 1 && input1.m_41783_() != null) {
                // The HasSlotsAdded key gates the upgrade. With the key, the modifier is applied
                // if a slot is free; without it, the whole anvil operation is cancelled, so that
                // tool cannot be combined with a modifier item at all.
                if (input1.m_41783_().m_128441_("sakes_tool_upgrades:HasSlotsAdded")) {
                    // A tool with no free slot falls through with nothing set and nothing
                    // cancelled, so the event stays as it was.
                    if (Util.getFreeSlotsCount(input1) >= 1) {
                        // Each application costs one level and takes a single modifier item from
                        // the right stack, whatever its size; a right stack of 5 leaves 4 after
                        // the result is taken.
                        event.setMaterialCost(1);
                        event.setCost(1);
                        applyModifierToTool(modifierItem, output);
                        event.setOutput(output);
                    }
                } else {
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * Compares the name with getName of each ToolModifierType in declaration order and returns the
     * first match's stats. The comparison uses String.equals, so it is case-sensitive, and a name
     * that matches none yields a fresh ModifierBonuses rather than null.
     */
    private static ModifierBonuses getModifierBonus(String modifierName) {
        for (ToolModifierType modifierType : ToolModifierType.values()) {
            if (modifierType.getName().equals(modifierName)) {
                return modifierType.getStats();
            }
        }
        return new ModifierBonuses();
    }

    @SubscribeEvent
    public static void onItemAttributeModifier(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        // The bonuses are rebuilt from the tag on every event, so a change to the stored names
        // shows up the next time attributes are gathered for the stack.
        ModifierBonuses itemBonuses = getItemModifierBonuses(stack); // This will store cumulative bonuses

        // BASE ATTRIBUTE UUIDs
        UUID mainHandUUID = UUID.fromString("913d7cb0-0589-4f84-a2ba-75e09d5f16f1");
        // Each equipment slot has its own fixed UUID, reused for all eight modifiers of that slot.
        // That works because the eight go to eight different attributes, and fixed values keep the
        // same identity each time the event fires. The guard below adds nothing unless the event's
        // slot equals the one LivingEntity.m_147233_ returns for the stack and the item has slots,
        // so a stack contributes in one slot only.
        UUID helmetUUID = UUID.fromString("131e1c94-a374-446a-a09d-3c60ee800896");
        UUID chestplateUUID = UUID.fromString("5bfdbe44-8ef4-4530-a328-7443b8d45c11");
        UUID leggingsUUID = UUID.fromString("9f62a54b-06c2-4ea7-9615-9bd3e6109e47");
        UUID bootsUUID = UUID.fromString("6af89748-8d7b-4851-9d74-617d6e2b1ead");
        UUID offhandUUID = UUID.fromString("75c87188-9e00-438c-85cd-a54d3757c666");

        // If the item being modified matches the expected equipment slot and has modifier slots
        if (event.getSlotType() == LivingEntity.m_147233_(stack) && Util.getModifierSlotsCount(stack.m_41720_()) >= 1) {

            // Initialize attribute modifiers
            AttributeModifier attackDamage, attackSpeed, armorToughness, movementSpeed, miningSpeed, poisonTime, damageSpread, resistance;

            // Create attribute modifiers for each slot
            // This way there can be different modifiers for different slots

            if (event.getSlotType() == EquipmentSlot.HEAD) {
                // Attack damage, attack speed and movement speed use MULTIPLY_TOTAL, so the bonus
                // acts as a fraction: 0.1 turns a final value of 10 into 11, -0.2 turns it into 8,
                // and 0 leaves it unchanged.
                attackDamage = new AttributeModifier(helmetUUID, "sakes_tool_upgrades:attack_damage", itemBonuses.getAttackDamageBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                attackSpeed = new AttributeModifier(helmetUUID, "sakes_tool_upgrades:attack_speed", itemBonuses.getAttackSpeedBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                // Armor toughness and the four mod attributes use ADDITION, so their bonuses are
                // plain amounts added to the base. For mining speed, the break-speed handler in
                // ModAttributeHandler then uses the summed value as a multiplier.
                armorToughness = new AttributeModifier(helmetUUID, "sakes_tool_upgrades:armor_toughness", itemBonuses.getArmorToughnessBonus(), AttributeModifier.Operation.ADDITION);
                movementSpeed = new AttributeModifier(helmetUUID, "sakes_tool_upgrades:movement_speed", itemBonuses.getMovementSpeedBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                miningSpeed = new AttributeModifier(helmetUUID, "sakes_tool_upgrades:mining_speed", itemBonuses.getMiningSpeedBonus(), AttributeModifier.Operation.ADDITION);
                poisonTime = new AttributeModifier(helmetUUID, "sakes_tool_upgrades:poison_time", itemBonuses.getPoisonTimeBonus(), AttributeModifier.Operation.ADDITION);
                damageSpread = new AttributeModifier(helmetUUID, "sakes_tool_upgrades:damage_spread", itemBonuses.getDamageSpread(), AttributeModifier.Operation.ADDITION);
                resistance = new AttributeModifier(helmetUUID, "sakes_tool_upgrades:resistance", itemBonuses.getResistance(), AttributeModifier.Operation.ADDITION);
            } else if (event.getSlotType() == EquipmentSlot.CHEST) {
                attackDamage = new AttributeModifier(chestplateUUID, "sakes_tool_upgrades:attack_damage", itemBonuses.getAttackDamageBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                attackSpeed = new AttributeModifier(chestplateUUID, "sakes_tool_upgrades:attack_speed", itemBonuses.getAttackSpeedBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                armorToughness = new AttributeModifier(chestplateUUID, "sakes_tool_upgrades:armor_toughness", itemBonuses.getArmorToughnessBonus(), AttributeModifier.Operation.ADDITION);
                movementSpeed = new AttributeModifier(chestplateUUID, "sakes_tool_upgrades:movement_speed", itemBonuses.getMovementSpeedBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                miningSpeed = new AttributeModifier(chestplateUUID, "sakes_tool_upgrades:mining_speed", itemBonuses.getMiningSpeedBonus(), AttributeModifier.Operation.ADDITION);
                poisonTime = new AttributeModifier(chestplateUUID, "sakes_tool_upgrades:poison_time", itemBonuses.getPoisonTimeBonus(), AttributeModifier.Operation.ADDITION);
                damageSpread = new AttributeModifier(chestplateUUID, "sakes_tool_upgrades:damage_spread", itemBonuses.getDamageSpread(), AttributeModifier.Operation.ADDITION);
                resistance = new AttributeModifier(chestplateUUID, "sakes_tool_upgrades:resistance", itemBonuses.getResistance(), AttributeModifier.Operation.ADDITION);
            } else if (event.getSlotType() == EquipmentSlot.LEGS) {
                attackDamage = new AttributeModifier(leggingsUUID, "sakes_tool_upgrades:attack_damage", itemBonuses.getAttackDamageBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                attackSpeed = new AttributeModifier(leggingsUUID, "sakes_tool_upgrades:attack_speed", itemBonuses.getAttackSpeedBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                armorToughness = new AttributeModifier(leggingsUUID, "sakes_tool_upgrades:armor_toughness", itemBonuses.getArmorToughnessBonus(), AttributeModifier.Operation.ADDITION);
                movementSpeed = new AttributeModifier(leggingsUUID, "sakes_tool_upgrades:movement_speed", itemBonuses.getMovementSpeedBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                miningSpeed = new AttributeModifier(leggingsUUID, "sakes_tool_upgrades:mining_speed", itemBonuses.getMiningSpeedBonus(), AttributeModifier.Operation.ADDITION);
                poisonTime = new AttributeModifier(leggingsUUID, "sakes_tool_upgrades:poison_time", itemBonuses.getPoisonTimeBonus(), AttributeModifier.Operation.ADDITION);
                damageSpread = new AttributeModifier(leggingsUUID, "sakes_tool_upgrades:damage_spread", itemBonuses.getDamageSpread(), AttributeModifier.Operation.ADDITION);
                resistance = new AttributeModifier(leggingsUUID, "sakes_tool_upgrades:resistance", itemBonuses.getResistance(), AttributeModifier.Operation.ADDITION);
            } else if (event.getSlotType() == EquipmentSlot.FEET) {
                attackDamage = new AttributeModifier(bootsUUID, "sakes_tool_upgrades:attack_damage", itemBonuses.getAttackDamageBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                attackSpeed = new AttributeModifier(bootsUUID, "sakes_tool_upgrades:attack_speed", itemBonuses.getAttackSpeedBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                armorToughness = new AttributeModifier(bootsUUID, "sakes_tool_upgrades:armor_toughness", itemBonuses.getArmorToughnessBonus(), AttributeModifier.Operation.ADDITION);
                movementSpeed = new AttributeModifier(bootsUUID, "sakes_tool_upgrades:movement_speed", itemBonuses.getMovementSpeedBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                miningSpeed = new AttributeModifier(bootsUUID, "sakes_tool_upgrades:mining_speed", itemBonuses.getMiningSpeedBonus(), AttributeModifier.Operation.ADDITION);
                poisonTime = new AttributeModifier(bootsUUID, "sakes_tool_upgrades:poison_time", itemBonuses.getPoisonTimeBonus(), AttributeModifier.Operation.ADDITION);
                damageSpread = new AttributeModifier(bootsUUID, "sakes_tool_upgrades:damage_spread", itemBonuses.getDamageSpread(), AttributeModifier.Operation.ADDITION);
                resistance = new AttributeModifier(bootsUUID, "sakes_tool_upgrades:resistance", itemBonuses.getResistance(), AttributeModifier.Operation.ADDITION);
            } else if (event.getSlotType() == EquipmentSlot.MAINHAND) {
                // Every branch builds the same eight modifiers and differs only in the UUID, so a
                // change to an amount or operation must be made in all six branches to keep the
                // slots consistent.
                attackDamage = new AttributeModifier(mainHandUUID, "sakes_tool_upgrades:attack_damage", itemBonuses.getAttackDamageBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                attackSpeed = new AttributeModifier(mainHandUUID, "sakes_tool_upgrades:attack_speed", itemBonuses.getAttackSpeedBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                armorToughness = new AttributeModifier(mainHandUUID, "sakes_tool_upgrades:armor_toughness", itemBonuses.getArmorToughnessBonus(), AttributeModifier.Operation.ADDITION);
                movementSpeed = new AttributeModifier(mainHandUUID, "sakes_tool_upgrades:movement_speed", itemBonuses.getMovementSpeedBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                miningSpeed = new AttributeModifier(mainHandUUID, "sakes_tool_upgrades:mining_speed", itemBonuses.getMiningSpeedBonus(), AttributeModifier.Operation.ADDITION);
                poisonTime = new AttributeModifier(mainHandUUID, "sakes_tool_upgrades:poison_time", itemBonuses.getPoisonTimeBonus(), AttributeModifier.Operation.ADDITION);
                damageSpread = new AttributeModifier(mainHandUUID, "sakes_tool_upgrades:damage_spread", itemBonuses.getDamageSpread(), AttributeModifier.Operation.ADDITION);
                resistance = new AttributeModifier(mainHandUUID, "sakes_tool_upgrades:resistance", itemBonuses.getResistance(), AttributeModifier.Operation.ADDITION);
            } else {
                // Default for offhand or other slots
                attackDamage = new AttributeModifier(offhandUUID, "sakes_tool_upgrades:attack_damage", itemBonuses.getAttackDamageBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                attackSpeed = new AttributeModifier(offhandUUID, "sakes_tool_upgrades:attack_speed", itemBonuses.getAttackSpeedBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                armorToughness = new AttributeModifier(offhandUUID, "sakes_tool_upgrades:armor_toughness", itemBonuses.getArmorToughnessBonus(), AttributeModifier.Operation.ADDITION);
                movementSpeed = new AttributeModifier(offhandUUID, "sakes_tool_upgrades:movement_speed", itemBonuses.getMovementSpeedBonus(), AttributeModifier.Operation.MULTIPLY_TOTAL);
                miningSpeed = new AttributeModifier(offhandUUID, "sakes_tool_upgrades:mining_speed", itemBonuses.getMiningSpeedBonus(), AttributeModifier.Operation.ADDITION);
                poisonTime = new AttributeModifier(offhandUUID, "sakes_tool_upgrades:poison_time", itemBonuses.getPoisonTimeBonus(), AttributeModifier.Operation.ADDITION);
                damageSpread = new AttributeModifier(offhandUUID, "sakes_tool_upgrades:damage_spread", itemBonuses.getDamageSpread(), AttributeModifier.Operation.ADDITION);
                resistance = new AttributeModifier(offhandUUID, "sakes_tool_upgrades:resistance", itemBonuses.getResistance(), AttributeModifier.Operation.ADDITION);
            }

            // Add modifiers to the event
            event.addModifier(Attributes.f_22281_, attackDamage);
            // Every modifier is added even when its bonus is zero, so an item with slots but no
            // stored names still carries eight zero-valued entries for its slot.
            event.addModifier(Attributes.f_22283_, attackSpeed);
            event.addModifier(Attributes.f_22285_, armorToughness);
            event.addModifier(Attributes.f_22279_, movementSpeed);
            // ModBusEvents attaches these four attributes to an entity type, and
            // ModAttributeHandler reads their values in its attack, hurt and break-speed handlers.
            event.addModifier(ModAttributes.MINING_SPEED_MODIFIER.get(), miningSpeed);
            event.addModifier(ModAttributes.POISON_TIME.get(), poisonTime);
            event.addModifier(ModAttributes.DAMAGE_SPREAD.get(), damageSpread);
            event.addModifier(ModAttributes.RESISTANCE.get(), resistance);
        }
    }

    /**
     * Starts from a fresh ModifierBonuses and adds each stored name's stats in list order through
     * bonuses.add. A name stored in two slots is added twice; names outside the six cases, and
     * stacks with no tag, add nothing.
     */
    public static ModifierBonuses getItemModifierBonuses(ItemStack stack) {
        ModifierBonuses bonuses = new ModifierBonuses(); // Create a new instance to accumulate bonuses

        // Get bonuses from the item's modifiers
        if (stack.m_41783_() != null && !stack.m_41619_()) {
            // Type 8 reads the list as strings, the same way the tooltip handler does; an absent
            // compound or list gives an empty list, so the loop does not run.
            ListTag modifiers = stack.m_41783_().m_128469_("SakesToolUpgrades").m_128437_("Slots", 8);
            for (int i = 0; i < modifiers.size(); i++) {
                String modifier = modifiers.m_128778_(i);
                // The string switch is exact and case-sensitive, so only the upper-case names
                // spelled here count; slots holding "HEAVY" and "SWIFT" give HEAVY's stats added
                // to SWIFT's.
                switch (modifier) {
                    case "CRYSTALLINE":
                        bonuses.add(ToolModifierType.CRYSTALLINE.getStats());
                        break;
                    case "HEAVY":
                        bonuses.add(ToolModifierType.HEAVY.getStats());
                        break;
                    case "UNSTABLE":
                        bonuses.add(ToolModifierType.UNSTABLE.getStats());
                        break;
                    case "SWIFT":
                        bonuses.add(ToolModifierType.SWIFT.getStats());
                        break;
                    case "ENVENOMED":
                        bonuses.add(ToolModifierType.ENVENOMED.getStats());
                        break;
                    case "PROSPECTING":
                        bonuses.add(ToolModifierType.PROSPECTING.getStats());
                        break;
                }
            }
        }

        return bonuses;
    }

}
