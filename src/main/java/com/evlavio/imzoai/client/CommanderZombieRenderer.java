/*
 * Draws the commander at twice normal size. The overridden m_7546_ hook casts the entity to Zombie
 * and passes it to scale. scale multiplies the pose stack by 2 on each axis and then calls the
 * parent hook.
 */
package com.evlavio.imzoai.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;

class CommanderZombieRenderer extends ZombieRenderer {
    public CommanderZombieRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 1.0f;
    }

    protected void scale(Zombie pEntity,PoseStack pPoseStack, float pPartialTickTime) {
        pPoseStack.m_85841_(2.0F, 2.0F, 2.0F); // X, Y, Z escalas
        super.m_7546_(pEntity,pPoseStack, pPartialTickTime);
    }

    @Override
    protected void m_7546_(LivingEntity pEntity, PoseStack pPoseStack, float pPartialTickTime) {
        // The cast holds because the commander type this renderer is registered for extends
        // Zombie.
        this.scale((Zombie) pEntity, pPoseStack, pPartialTickTime);
    }
}
