/*
 * Rolls random extra drops of modifier items when Forge fires block-break, living-death and
 * explosion events. The class annotation subscribes the static @SubscribeEvent methods to the
 * Forge bus. Break and kill handlers pass their event data to private helpers, while explosions
 * are handled inline. Each drop is its own Math.random() roll, so one event can yield several
 * items. Every item appears by passing a new ItemEntity, built from a ModItems registry object, to
 * the level's m_7967_.
 */
package by.calterio.sakes_tool_upgrades.common.event;

import by.calterio.sakes_tool_upgrades.common.item.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sakes_tool_upgrades", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModifiersObtainingEvents {

    /**
     * Runs the three block checks in a fixed order with the same state, player, level and
     * position. They do not depend on each other, so a block in both the ores and redstone ores
     * tags can drop crystalline amalgamation and crystallized redstone from one break.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockState blockState = event.getState();
        Level level = event.getPlayer().m_9236_();
        BlockPos blockPos = event.getPos();
        Player player = event.getPlayer();

        obsidianChunkDrop(blockState, player, level, blockPos);
        crystallineAmalgamationDrop(blockState, player, level, blockPos);
        crystallizedRedstoneDrop(blockState, player, level, blockPos);

    }

    @SubscribeEvent
    public static void onMobKilled(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();

        envenomedFangDrop(entity);
    }

    /**
     * A cave spider is also a Spider, so it passes both instanceof checks and gets two separate
     * rolls. That gives at least one fang about 9.8% of the time (1 - 0.92 × 0.98) and two fangs
     * 0.16% of the time. A plain spider gets only the 2% roll.
     */
    private static void envenomedFangDrop(LivingEntity entity) {
        if (entity instanceof CaveSpider caveSpider) {
            Level level = caveSpider.m_9236_();
            if (Math.random() < 0.08) {
                level.m_7967_(new ItemEntity(level, caveSpider.m_20185_(), caveSpider.m_20186_(), caveSpider.m_20189_(),
                        new ItemStack(ModItems.ENVENOMED_FANG.get())));
            }
        }

        if (entity instanceof Spider spider) {
            Level level = spider.m_9236_();
            if (Math.random() < 0.02) {
                level.m_7967_(new ItemEntity(level, spider.m_20185_(), spider.m_20186_(), spider.m_20189_(),
                        new ItemStack(ModItems.ENVENOMED_FANG.get())));
            }
        }
    }

    private static void obsidianChunkDrop(BlockState blockState, Player player, Level level, BlockPos blockPos) {
        // Creative players get nothing, as in the other block drops; 6% per
        // obsidian block.
        if (blockState.m_204336_(Tags.Blocks.OBSIDIAN) && !player.m_7500_()) {
            if (Math.random() < 0.06) {
                level.m_7967_(new ItemEntity(level, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(),
                        new ItemStack(ModItems.OBSIDIAN_CHUNK.get())));
            }
        }
    }

    private static void crystallineAmalgamationDrop(BlockState blockState, Player player, Level level, BlockPos blockPos) {
        // Only ore blocks whose position has m_123342_ below 32 count: 31 qualifies and 32 does
        // not.
        if (blockState.m_204336_(Tags.Blocks.ORES) && blockPos.m_123342_() < 32 && !player.m_7500_()) {
            if (Math.random() < 0.035) {
                level.m_7967_(new ItemEntity(level, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(),
                        new ItemStack(ModItems.CRYSTALLINE_AMALGAMATION.get())));
            }
        }
    }

    private static void crystallizedRedstoneDrop(BlockState blockState, Player player, Level level, BlockPos blockPos) {
        if (blockState.m_204336_(Tags.Blocks.ORES_REDSTONE) && !player.m_7500_()) {
            if (Math.random() < 0.05) {
                level.m_7967_(new ItemEntity(level, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(),
                        new ItemStack(ModItems.CRYSTALLIZED_REDSTONE.get())));
            }
        }
    }

    /**
     * Unlike the break drops, this has no player or creative check, so any detonation rolls 15%
     * for each diamond ore in its affected list. A blast catching four diamond ores gives between
     * 0 and 4 rough diamonds.
     */
    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        Level level = event.getLevel();
        List<BlockPos> blockPosList = event.getAffectedBlocks();

        for (BlockPos blockPos : blockPosList) {
            // The state is read from the level at each listed position, so it reflects what stands
            // there when this event fires.
            BlockState blockState = level.m_8055_(blockPos);
            if (blockState.m_204336_(Tags.Blocks.ORES_DIAMOND)) {
                if (Math.random() < 0.15) {
                    level.m_7967_(new ItemEntity(level, blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(),
                            new ItemStack(ModItems.ROUGH_DIAMOND.get())));
                }
            }
        }
    }
}
