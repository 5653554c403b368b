package com.evlavio.imzoai.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

public class CommanderDeathHandler {
    @SubscribeEvent
    public static void onCommanderDeath(@NotNull LivingDeathEvent event) {
        if (event.getEntity() instanceof Zombie zombie) {
            // Only zombies whose name string is exactly "Capitán", the name a Commander gets,
            // continue. The comparison is case-sensitive.
            if (!zombie.m_7755_().getString().equals("Capitán")) return;

            if (event.getSource().m_7639_() instanceof ServerPlayer player) {
                if (zombie.m_9236_() instanceof ServerLevel serverLevel) {
                    // 20 * 600 = 12000 ticks, or 600 seconds at 20 ticks per second.
                    player.m_7292_(new MobEffectInstance(ModEffects.MARKED.get(), 20 * 600));// Aplicar el efecto Marcado al jugador
                    CommanderSpawner.onCommanderDeath(serverLevel);

                    // A raid needs both this entry and the MARKED effect still present at time of
                    // day 13000.
                    MarkedEffectTracker.track(player); // Registrar al jugador en el tracker para raid programado
                }
            }
        }
    }

    /**
     * Any removal of MARKED from a server player drops the tracking entry, so no raid follows for
     * them.
     */
    @SubscribeEvent
    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (event.getEffect() != ModEffects.MARKED.get()) return;

            MarkedEffectTracker.untrack(player);
        }
    }
}
