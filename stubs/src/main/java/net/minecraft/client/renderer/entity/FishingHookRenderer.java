// Stand-in for Minecraft's FishingHookRenderer: a fishing hook's renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.projectile.FishingHook;

public class FishingHookRenderer extends EntityRenderer<FishingHook> {
    public FishingHookRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
