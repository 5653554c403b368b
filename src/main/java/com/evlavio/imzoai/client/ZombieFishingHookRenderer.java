/*
 * Draws the zombie fishing hook entity with the stock fishing hook renderer and adds nothing of
 * its own.
 */
package com.evlavio.imzoai.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.FishingHookRenderer;

class ZombieFishingHookRenderer extends FishingHookRenderer {
    public ZombieFishingHookRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
