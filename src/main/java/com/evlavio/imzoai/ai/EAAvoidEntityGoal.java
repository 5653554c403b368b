/*
 * Makes a pathfinding mob run from nearby entities of avoidClass that pass avoidTargetSelector.
 * m_8036_ takes the first entity found and draws a random position with DefaultRandomPos relative
 * to it. It keeps that spot only if it is not nearer the threat than the mob already is, then
 * stores the threat and a path. m_8056_ follows that stored path, so it must come after a
 * successful m_8036_. The goal runs until navigation's m_26571_ is true, and m_8037_ picks
 * nearSpeed or farSpeed each tick.
 */
package com.evlavio.imzoai.ai;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

class EAAvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob goalOwner;
    protected final Class<T> avoidClass;
    protected final float avoidDistance;
    protected final double farSpeed;
    protected final double nearSpeed;
    protected final Predicate<LivingEntity> avoidTargetSelector;
    /**
     * Reassigned on each successful m_8036_ and never cleared, so m_8037_ may see the threat from
     * the last successful check.
     */
    protected T closestLivingEntity;
    protected Path path;

    public EAAvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float avoidDistance, double farSpeed, double nearSpeed, Predicate<LivingEntity> avoidTargetSelector) {
        this.goalOwner = mob;
        this.avoidClass = avoidClass;
        this.avoidDistance = avoidDistance;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
        this.avoidTargetSelector = avoidTargetSelector;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The query box is the owner's box grown by m_82377_ with avoidDistance, 3.0 and
        // avoidDistance per axis; an empty result means there is nothing to flee.
        List<T> list = this.goalOwner.m_9236_().m_6443_(this.avoidClass, this.goalOwner.m_20191_().m_82377_(this.avoidDistance, 3.0, this.avoidDistance), this.avoidTargetSelector);
        if (list.isEmpty()) {
            return false;
        }
        // The first element of the query result is used; no distance sort is done here.
        this.closestLivingEntity = list.get(0);
        Vec3 vec3 = DefaultRandomPos.m_148407_(this.goalOwner, 16, 7, this.closestLivingEntity.m_20182_());
        if (vec3 == null) {
            return false;
        }
        // Rejects a spot whose distance value from the threat is below the threat's value for the
        // mob itself.
        if (this.closestLivingEntity.m_20275_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_) < this.closestLivingEntity.m_20280_(this.goalOwner)) {
            return false;
        }
        // A null path from navigation makes m_8036_ return false; a non-null one is kept for
        // m_8056_.
        this.path = this.goalOwner.m_21573_().m_26524_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 0);
        return this.path != null;
    }

    @Override
    public boolean m_8045_() {
        return !this.goalOwner.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.goalOwner.m_21573_().m_26536_(this.path, this.farSpeed);
    }

    @Override
    public void m_8037_() {
        // Below 49.0 by m_20280_ the mob uses nearSpeed, otherwise farSpeed; the null check covers
        // a threat that was never stored.
        if (this.closestLivingEntity != null && this.goalOwner.m_20280_(this.closestLivingEntity) < 49.0) {
            this.goalOwner.m_21573_().m_26517_(this.nearSpeed);
        } else {
            this.goalOwner.m_21573_().m_26517_(this.farSpeed);
        }
    }
}
