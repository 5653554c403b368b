// Stand-in for Minecraft's LivingEntityRenderer: m_7546_ (scale) is its hook before the model is drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity> extends EntityRenderer<T> {
    protected LivingEntityRenderer(EntityRendererProvider.Context context, float shadowRadius) {
        super(context);
        this.f_114477_ = shadowRadius;
    }

    protected void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
    }
}
