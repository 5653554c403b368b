/*
 * Registers the mod's mob effects in Forge's MOB_EFFECTS registry under the imzoai namespace
 * through a deferred register; register must be handed the mod event bus during mod construction
 * before MARKED.get() can return the effect.
 */
package com.evlavio.imzoai.event;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "imzoai");

    // Registro del efecto Marcado
    public static final RegistryObject<MobEffect> MARKED = EFFECTS.register("marked", MarkedEffect::new);

    public static void register(IEventBus modEventBus) {
        EFFECTS.register(modEventBus);
    }
}
