// Stand-in for Forge's net.minecraftforge.common.Tags: the block tags the mod reads.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Tags {
    public static class Blocks {
        public static final TagKey<Block> OBSIDIAN = new TagKey<>(new ResourceLocation("forge:obsidian"));
        public static final TagKey<Block> ORES = new TagKey<>(new ResourceLocation("forge:ores"));
        public static final TagKey<Block> ORES_REDSTONE = new TagKey<>(new ResourceLocation("forge:ores/redstone"));
        public static final TagKey<Block> ORES_DIAMOND = new TagKey<>(new ResourceLocation("forge:ores/diamond"));
    }
}
