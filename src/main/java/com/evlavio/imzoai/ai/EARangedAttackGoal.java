/*
 * Abstract base giving ranged attack goals two helpers over the mob's m_5448_ target; each call
 * reads it again.
 */
package com.evlavio.imzoai.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

abstract class EARangedAttackGoal extends Goal {
    protected final Mob mob;

    public EARangedAttackGoal(Mob mob) {
        this.mob = mob;
    }

    protected boolean hasTarget() {
        return this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_();
    }

    protected double distanceToTargetSqr() {
        // Gives Double.MAX_VALUE without a target, so any check of the form distance < limit
        // fails.
        return this.mob.m_5448_() != null ? this.mob.m_20280_(this.mob.m_5448_()) : Double.MAX_VALUE;
    }
}
