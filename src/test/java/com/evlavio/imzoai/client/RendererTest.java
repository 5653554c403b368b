/*
 * Checks the client renderers the mod registers; TestGame.load starts the game as a client and
 * must run first so that EntityRenderers.PROVIDERS holds the mod's entries. The commander's
 * renderer scales the pose to 2 on each axis in its pre-draw hook and keeps a shadow radius of
 * 1.0, and the fishing hook type gets ZombieFishingHookRenderer.
 */
package com.evlavio.imzoai.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavio.imzoai.TestGame;
import com.evlavio.imzoai.event.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import org.junit.jupiter.api.Test;

class RendererTest {
    @Test
    void clientRenderers() {
        TestGame.load();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        CommanderZombieRenderer commander = (CommanderZombieRenderer) EntityRenderers.PROVIDERS.get(ModEntities.COMMANDER.get()).create(context);
        PoseStack pose = new PoseStack();
        commander.m_7546_(ModEntities.COMMANDER.get().m_20615_(TestGame.level(0)), pose, 0.0F);
        assertArrayEquals(new float[] {2.0F, 2.0F, 2.0F}, pose.getScale());
        assertEquals(1.0F, commander.f_114477_);
        assertTrue(EntityRenderers.PROVIDERS.get(ModEntities.ZOMBIE_FISHING_HOOK.get()).create(context) instanceof ZombieFishingHookRenderer);
    }
}
