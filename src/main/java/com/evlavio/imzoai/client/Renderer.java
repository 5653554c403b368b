package com.evlavio.imzoai.client;

import com.evlavio.imzoai.event.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only and on the mod bus, so a dedicated server never loads these renderer classes.
 */
@Mod.EventBusSubscriber(modid = "imzoai", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class Renderer {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The raw EntityType cast drops the generics so the hook's renderer factory type-checks.
        // Both registry entries must already exist when this fires.
        event.registerEntityRenderer(ModEntities.COMMANDER.get(), CommanderZombieRenderer::new);
        event.registerEntityRenderer((EntityType) ModEntities.ZOMBIE_FISHING_HOOK.get(), context -> new ZombieFishingHookRenderer(context));
    }
}
