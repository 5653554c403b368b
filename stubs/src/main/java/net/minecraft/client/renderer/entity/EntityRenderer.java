// Stand-in for Minecraft's EntityRenderer: draws nothing; keeps the shadow radius.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    public float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }
}
