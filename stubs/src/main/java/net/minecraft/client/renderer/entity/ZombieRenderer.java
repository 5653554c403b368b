// Stand-in for Minecraft's ZombieRenderer: a zombie's renderer, shadow radius 0.5.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.monster.Zombie;

public class ZombieRenderer extends LivingEntityRenderer<Zombie> {
    public ZombieRenderer(EntityRendererProvider.Context context) {
        super(context, 0.5F);
    }
}
