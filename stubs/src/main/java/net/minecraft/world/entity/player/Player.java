// Stand-in for the game's net.minecraft.world.entity.player.Player: in survival or creative mode.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private boolean creative;

    public Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
    }

    public boolean m_7500_() {
        return creative;
    }

    /**
     * The game's Player has no such setter.
     */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }
}
