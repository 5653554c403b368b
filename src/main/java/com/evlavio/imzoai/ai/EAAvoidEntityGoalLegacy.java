/*
 * A flee goal that filters with a Predicate on T instead of a class object. m_8036_ searches a box
 * grown by avoidDistance on all axes and takes the first match. It only checks that
 * DefaultRandomPos can produce a position. m_8056_ draws its own position and moves straight to it
 * at farSpeed. Unlike EAAvoidEntityGoal, it stores no path and does not compare the spot with the
 * threat's distance; m_8037_ uses the same 49.0 speed threshold.
 */
package com.evlavio.imzoai.ai;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * Queries every LivingEntity and filters it through an unchecked cast to T. The cast does not
 * check the type, so an entity that avoidCondition cannot take as a T is skipped.
 */
public class EAAvoidEntityGoalLegacy<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    protected final float avoidDistance;
    protected final double farSpeed;
    protected final double nearSpeed;
    protected final Predicate<T> avoidCondition;
    protected T closestEntity;

    public EAAvoidEntityGoalLegacy(PathfinderMob mob, float avoidDistance, double farSpeed, double nearSpeed, Predicate<T> avoidCondition) {
        this.mob = mob;
        this.avoidDistance = avoidDistance;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
        this.avoidCondition = avoidCondition;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean m_8036_() {
        // Find entities in range that match the condition
        List<T> entities = (List<T>) (List<?>) this.mob.m_9236_().m_6443_(
            LivingEntity.class,
            this.mob.m_20191_().m_82400_(this.avoidDistance),
            e -> {
                try {
                    return avoidCondition.test((T) e);
                } catch (ClassCastException notT) {
                    return false;
                }
            }
        );
        if (entities.isEmpty()) {
            return false;
        }
        // The first entry of the query result is used; the list is not sorted here.
        this.closestEntity = entities.get(0);
        Vec3 awayPos = DefaultRandomPos.m_148407_(this.mob, 16, 7, this.closestEntity.m_20182_());
        // This position only shows that one exists, and it is then discarded.
        return awayPos != null;
    }

    @Override
    public void m_8056_() {
        // A fresh random draw that may differ from the one in m_8036_ or be null; when it is null
        // no move is issued, and m_8045_ then depends only on the navigation's current state.
        Vec3 awayPos = DefaultRandomPos.m_148407_(this.mob, 16, 7, this.closestEntity.m_20182_());
        if (awayPos != null) {
            this.mob.m_21573_().m_26519_(awayPos.f_82479_, awayPos.f_82480_, awayPos.f_82481_, farSpeed);
        }
    }

    @Override
    public void m_8037_() {
        if (this.closestEntity != null && this.mob.m_20280_(this.closestEntity) < 49.0) {
            this.mob.m_21573_().m_26517_(nearSpeed);
        } else {
            this.mob.m_21573_().m_26517_(farSpeed);
        }
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_21573_().m_26571_();
    }
}
