/*
 * Reads per-item slot counts from Config.modifiableItems and manages a list of string slots stored
 * on an item stack under SakesToolUpgrades/Slots, where an empty string marks a free slot.
 * addSlots creates that list once; the other slot methods read or fill it. The tooltip helpers
 * turn a bonus into a coloured text line.
 */
package by.calterio.sakes_tool_upgrades.util;

import by.calterio.sakes_tool_upgrades.Config;

import java.text.DecimalFormat;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Util {

    /**
     * Scans every id=count entry without stopping, so with duplicate ids the last one wins; an
     * unlisted item gets 0.
     */
    public static int getModifierSlotsCount(Item item){
        int val = 0;
        for (String raw : Config.modifiableItems) {
            String[] split = raw.split("=");
             if (ForgeRegistries.ITEMS.getKey(item).toString().equals(split[0])) {
                 val = Integer.parseInt(split[1]);
            }
        }
        return val;
    }

    public static void addSlots(ItemStack itemStack){
        int modSlotsCount = getModifierSlotsCount(itemStack.m_41720_());
        CompoundTag toolUpgradesTag = new CompoundTag();

        // The marker makes this run once per stack, so a later config change does not resize an
        // existing list; the list holds modSlotsCount empty strings, possibly none.
        if(!itemStack.m_41783_().m_128441_("sakes_tool_upgrades:HasSlotsAdded")) {
            ListTag listTag = new ListTag();
            for (int i = 0; i < modSlotsCount; i++) {
                listTag.add(i, StringTag.m_129297_(""));
            }
            toolUpgradesTag.m_128365_("Slots", listTag);
            itemStack.m_41700_("SakesToolUpgrades", toolUpgradesTag);
            itemStack.m_41783_().m_128379_("sakes_tool_upgrades:HasSlotsAdded",true);

        }
    }

    public static int getFreeSlotsCount(ItemStack itemStack){
        int modSlotsCount = getModifierSlotsCount(itemStack.m_41720_());
        int freeSlots = 0;
        // Looping up to the configured count, within the stored list, means slot indices follow the
        // current config and only slots that exist are counted.
        if(modSlotsCount >= 1){
            assert itemStack.m_41783_() != null;
            // 8 is the NBT string tag type
            ListTag slots = itemStack.m_41783_().m_128469_("SakesToolUpgrades").m_128437_("Slots", 8);
            // For example, a count of 3 with stored slots heavy, empty, empty gives 2.
            for (int i = 0; i < Math.min(modSlotsCount, slots.size()); i++) {
                if(slots.m_128778_(i).equals("")){
                    freeSlots++;
                }
            }
        }
        return freeSlots;
    }

    /**
     * Returns the first empty slot index, or -1 when there are no configured or free slots; for
     * heavy, empty, empty it returns 1.
     */
    public static int getNextFreeSlot(ItemStack itemStack){
        int modSlotsCount = getModifierSlotsCount(itemStack.m_41720_());
        if(modSlotsCount >= 1 && getFreeSlotsCount(itemStack) > 0){
            for (int i = 0; i < modSlotsCount; i++) {
                assert itemStack.m_41783_() != null;
                if( itemStack.m_41783_().m_128469_("SakesToolUpgrades").m_128437_("Slots", 8).m_128778_(i).equals("")){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Writes value at index while any slot is free and index is below the list size; it does not
     * check that this index is empty, so getNextFreeSlot supplies the free one.
     */
    public static void addModifier(ItemStack itemStack, int index, String value) {
        if(getFreeSlotsCount(itemStack)> 0) {
            assert itemStack.m_41783_() != null;
            if(index < itemStack.m_41783_().m_128469_("SakesToolUpgrades").m_128437_("Slots", 8).size()){
                    itemStack.m_41783_().m_128469_("SakesToolUpgrades").m_128437_("Slots", 8).set(index, StringTag.m_129297_(value));

            }
        }
    }

    /**
     * Skips a zero stat; otherwise scales by displayFactor, keeps at most two decimals and appends
     * unit then attributeDisplay, e.g. 0.075 with factor 100 and unit % gives green 7.5%.
     */
    public static void appendStatsTooltip(double stat, List<Component> pTooltipComponents,  String attributeDisplay, int displayFactor, String unit){

        DecimalFormat dF = new DecimalFormat("#.##");
        if (stat != 0) {
            pTooltipComponents.add(Component.m_237113_(dF.format(stat * displayFactor) + unit + attributeDisplay).m_130940_(getFormatting(stat)));
        }
    }
    /**
     * Same line, with the caller's colour instead of one chosen by sign.
     */
    public static void appendStatsTooltip(double stat, List<Component> pTooltipComponents,  String attributeDisplay, int displayFactor, String unit, ChatFormatting formatting){

        DecimalFormat dF = new DecimalFormat("#.##");
        if (stat != 0) {
            pTooltipComponents.add(Component.m_237113_(dF.format(stat * displayFactor) + unit + attributeDisplay).m_130940_(formatting));
        }
    }
    /**
     * Positive stats are green; zero and negative are red.
     */
    public static ChatFormatting getFormatting(double stat){
        if(stat>0) return ChatFormatting.GREEN;
        return ChatFormatting.RED;
    }

}
