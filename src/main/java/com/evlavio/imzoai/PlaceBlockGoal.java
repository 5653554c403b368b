/*
 * A Goal whose m_8036_ passes only when m_5448_ is non-null and m_46859_ holds at
 * m_20183_().m_7495_(), and whose m_8037_ then sets the m_49966_ state of Blocks.f_50493_ at that
 * position.
 */
package com.evlavio.imzoai;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;

public class PlaceBlockGoal extends Goal {
    private final Mob mob;

    public PlaceBlockGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Only active while the mob has a target and the block below it is empty
        if (mob.m_5448_() == null) return false;
        BlockPos below = mob.m_20183_().m_7495_();
        return mob.m_9236_().m_46859_(below);
    }

    @Override
    public void m_8037_() {
        // Writes happen only when m_5776_ is false and the level is a ServerLevel, and m_46859_ is
        // tested again here rather than relying on the earlier m_8036_ result.
        if (!mob.m_9236_().m_5776_() && mob.m_9236_() instanceof ServerLevel serverLevel) {
            BlockPos below = mob.m_20183_().m_7495_();
            if (serverLevel.m_46859_(below)) {
                serverLevel.m_46597_(below, Blocks.f_50493_.m_49966_());
            }
        }
    }
}
