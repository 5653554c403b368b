/*
 * m_8036_ samples up to 20 spots around the target and stores the first one that isBreakable
 * accepts. m_8056_ drops that spot if the held stack's m_41735_ check fails, otherwise it sets
 * breakTime. m_8037_ keeps the mob looking at the block centre and counts ticks, then breaks the
 * block. Clearing targetBlockPos at either point ends the goal through m_8045_.
 */
package com.evlavio.imzoai.ai;

import com.evlavio.imzoai.Config;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Breaks a random block near the target, but only while the mob has a target it has no line of
 * sight to. searchRange is read from Config once, when the goal is built.
 */
public class SmartBreakBlockGoal extends Goal {

    private final Mob mob;
    private final double searchRange;
    private final Level level;
    private BlockPos targetBlockPos;
    /**
     * breakTime and tickCounter are reset only in m_8056_.
     */
    private int breakTime;
    private int tickCounter;

    public SmartBreakBlockGoal(Mob mob) {
        this.mob = mob;
        this.level = mob.m_9236_();
        this.searchRange = Config.BLOCK_BREAK_RANGE.get();
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        targetBlockPos = findBreakableBlockNearTarget();
        return targetBlockPos != null;
    }

    @Override
    public void m_8056_() {
        tickCounter = 0;
        if (targetBlockPos != null) {
            BlockState blockState = level.m_8055_(targetBlockPos);
            ItemStack item = mob.m_21205_();

            if (!item.m_41735_(blockState)) {
                System.out.println("[SmartBreak] \u274c Herramienta inv\u00e1lida: " + item + " para " + blockState.m_60734_());
                // With the position cleared, m_8037_ returns at once and m_8045_ is false, so
                // nothing is broken.
                targetBlockPos = null;
                return;
            }

            float hardness = blockState.m_60800_(level, targetBlockPos);
            int minTime = Config.MIN_BREAK_TIME_TICKS.get();
            // Hardness 1.5 gives 45 ticks unless the configured minimum is larger; the float
            // result is truncated to int.
            breakTime = (int) Math.max(minTime, hardness * 30);


            System.out.println("[SmartBreak] \u2705 Rompiendo bloque: " + blockState.m_60734_() + " en " + targetBlockPos +
                               " con herramienta: " + item + ", tiempo: " + breakTime + " ticks");
        }
    }

    @Override
    public void m_8037_() {
        if (targetBlockPos == null) return;

        mob.m_21563_().m_24946_(
            targetBlockPos.m_123341_() + 0.5,
            targetBlockPos.m_123342_() + 0.5,
            targetBlockPos.m_123343_() + 0.5
        );

        tickCounter++;

        if (tickCounter >= breakTime) {
            level.m_46961_(targetBlockPos, true);
            System.out.println("[SmartBreak] \ud83d\udca5 Bloque destruido en " + targetBlockPos);
            // Clearing the position ends the goal through m_8045_ and stops the same spot being
            // broken again.
            targetBlockPos = null;
        }
    }

    @Override
    public boolean m_8045_() {
        return targetBlockPos != null && tickCounter < breakTime;
    }

    private BlockPos findBreakableBlockNearTarget() {
        if (mob.m_5448_() == null) return null;

        if (mob.m_142582_(mob.m_5448_())) return null;

        BlockPos base = mob.m_5448_().m_20183_();
        RandomSource random = mob.m_217043_();

        // If none of the 20 tries hits a breakable block, null is returned and the goal does not
        // start.
        for (int i = 0; i < 20; i++) {
            // The int cast binds before the multiply: searchRange 4.9 gives bound 9 and shift 4,
            // so horizontal offsets span -4 to 4 if m_188503_ yields 0 to bound-1; the vertical
            // offset spans -1 to 1 the same way.
            BlockPos test = base.m_7918_(
                random.m_188503_((int) searchRange * 2 + 1) - (int) searchRange,
                random.m_188503_(3) - 1,
                random.m_188503_((int) searchRange * 2 + 1) - (int) searchRange
            );
            if (isBreakable(test)) {
                System.out.println("[SmartBreak] \ud83e\uddf1 Bloque objetivo encontrado: " + level.m_8055_(test).m_60734_() + " en " + test);
                return test;
            }
        }

        return null;
    }

    private boolean isBreakable(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        float hardness = state.m_60800_(level, pos);
        // Accepts only when m_60795_ is false and hardness is strictly between 0 and 50; zero or
        // negative hardness is refused.
        return !state.m_60795_() && hardness > 0 && hardness < 50;
    }
}
