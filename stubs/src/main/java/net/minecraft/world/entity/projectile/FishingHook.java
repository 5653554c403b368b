// Stand-in for Minecraft's FishingHook: a bobber entity; shooting it only sets its motion.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FishingHook extends Entity {
    public FishingHook(EntityType<? extends FishingHook> type, Level level) {
        super(type, level);
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        this.deltaMovement = new Vec3(x, y, z).m_82541_().m_82490_(velocity);
    }
}
