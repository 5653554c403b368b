/*
 * Drops the mob's current target whenever that target passes avoidPredicate. m_8036_ reads the
 * target from m_5448_ and tests it, then m_8056_ passes null to m_6710_. The goal claims only the
 * TARGET flag.
 */
package com.evlavio.imzoai.ai;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class EAAvoidTargetGoal extends Goal {
    protected final Mob mob;
    protected final Predicate<LivingEntity> avoidPredicate;

    public EAAvoidTargetGoal(Mob mob, Predicate<LivingEntity> avoidPredicate) {
        this.mob = mob;
        this.avoidPredicate = avoidPredicate;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && avoidPredicate.test(target);
    }

    @Override
    public void m_8056_() {
        this.mob.m_6710_(null);
    }
}
