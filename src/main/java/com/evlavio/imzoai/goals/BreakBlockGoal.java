/*
 * Makes a Monster remove a block after a delay. m_8036_ checks the position that m_121945_ derives
 * from m_20183_ and m_6350_, and accepts a state that fails m_60795_ and is not Blocks.f_50752_.
 * m_8056_ stores that position and zeroes breakTime, m_8037_ counts up to 40 and then calls
 * m_46961_ with true, and m_8041_ clears both fields.
 */
package com.evlavio.imzoai.goals;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BreakBlockGoal extends Goal {
    private final Monster mob;
    private BlockPos targetPos;
    private int breakTime;

    public BreakBlockGoal(Monster mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        this.breakTime = 0;
    }

    @Override
    public boolean m_8036_() {
        BlockPos frontPos = mob.m_20183_().m_121945_(mob.m_6350_());
        BlockState state = mob.m_9236_().m_8055_(frontPos);
        return !state.m_60795_() && state.m_60734_() != Blocks.f_50752_;
    }

    @Override
    public void m_8056_() {
        this.targetPos = mob.m_20183_().m_121945_(mob.m_6350_());
        this.breakTime = 0;
    }

    @Override
    public void m_8037_() {
        // targetPos is null before m_8056_ and after m_8041_, so ticks in those periods do
        // nothing.
        if (targetPos == null) return;
        BlockState state = mob.m_9236_().m_8055_(targetPos);
        if (state.m_60795_()) {
            m_8041_();
            return;
        }
        breakTime++;
        // Starting from 0, the 40th m_8037_ call that finds a state failing m_60795_ reaches the
        // limit.
        if (breakTime >= 40) { // simulate breaking delay
            mob.m_9236_().m_46961_(targetPos, true);
            m_8041_();
        }
    }

    @Override
    public void m_8041_() {
        this.targetPos = null;
        this.breakTime = 0;
    }
}
