// Stand-in for Minecraft's DefaultRandomPos: a point up to h blocks from the mob, straight away from a threat; no pathfinding.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 m_148407_(PathfinderMob mob, int horizontal, int vertical, Vec3 from) {
        Vec3 away = mob.m_20182_().m_82546_(from);
        if (away.f_82479_ == 0 && away.f_82481_ == 0) return null;
        Vec3 step = new Vec3(away.f_82479_, 0, away.f_82481_).m_82541_().m_82490_(horizontal);
        return new Vec3(mob.m_20185_() + step.f_82479_, mob.m_20186_(), mob.m_20189_() + step.f_82481_);
    }
}
