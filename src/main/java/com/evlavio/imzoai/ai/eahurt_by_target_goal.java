/*
 * Refuses to start when the attacker from m_21188_ is null or flagged by m_20145_ or m_5833_.
 * After the parent's start, it sets that attacker as the target again.
 */
package com.evlavio.imzoai.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;

public class eahurt_by_target_goal extends HurtByTargetGoal {
    public eahurt_by_target_goal(Mob mob) {
        // A Mob that is not a PathfinderMob fails this cast with ClassCastException.
        super((PathfinderMob) mob);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = this.f_26135_.m_21188_();
        if (attacker == null || attacker.m_20145_() || attacker.m_5833_()) return false;
        return super.m_8036_();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.f_26135_.m_6710_(this.f_26135_.m_21188_());
    }
}
