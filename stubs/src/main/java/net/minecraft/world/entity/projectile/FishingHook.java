// Stand-in for Minecraft's FishingHook: a bobber entity; shooting it only sets its motion, and it is discarded when its owner is no player.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FishingHook extends Entity {
    private Entity owner;

    public FishingHook(EntityType<? extends FishingHook> type, Level level) {
        super(type, level);
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        this.deltaMovement = new Vec3(x, y, z).m_82541_().m_82490_(velocity);
    }

    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    public Entity m_19749_() {
        return owner;
    }

    @Override
    public void m_8119_() {
        if (!(owner instanceof Player)) m_146870_();
    }
}
