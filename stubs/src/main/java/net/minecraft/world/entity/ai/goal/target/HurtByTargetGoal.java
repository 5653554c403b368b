// Stand-in for Minecraft's HurtByTargetGoal: a mob targets the last mob that hurt it.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    public HurtByTargetGoal(PathfinderMob mob) {
        super(mob);
    }

    @Override
    public boolean m_8036_() {
        return f_26135_.m_21188_() != null;
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.m_21188_());
    }
}
