// Stand-in for the game's net.minecraft.world.level.Level: its blocks and the entities added to it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public BlockState m_8055_(BlockPos pos) {
        // A position never set gives null here, where the game gives an air state.
        return blocks.get(pos);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
