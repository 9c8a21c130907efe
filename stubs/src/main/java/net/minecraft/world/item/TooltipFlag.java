// Stand-in for the game's net.minecraft.world.item.TooltipFlag: whether a tooltip is the advanced one.
package net.minecraft.world.item;

/**
 * Unlike the game's, this has no isAdvanced method.
 */
public interface TooltipFlag {
}
