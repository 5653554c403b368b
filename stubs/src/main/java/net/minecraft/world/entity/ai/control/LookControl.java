// Stand-in for Minecraft's LookControl: where a mob wants to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.phys.Vec3;

public class LookControl {
    private Vec3 lookAt;

    public void m_24946_(double x, double y, double z) {
        this.lookAt = new Vec3(x, y, z);
    }
}
