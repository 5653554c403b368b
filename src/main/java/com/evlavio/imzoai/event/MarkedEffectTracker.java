/*
 * Schedules zombie raids against marked players. track and untrack keep a static set of player
 * UUIDs. At the end of each server level tick, a listener checks whether the day time is exactly
 * 13000. At that moment, each player in that level who is both tracked and still has MARKED gets a
 * raid, is untracked and loses the effect.
 */
package com.evlavio.imzoai.event;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MarkedEffectTracker {
    /**
     * Keyed by UUID and held only in memory, the set is shared by every level.
     */
    private static final Set<UUID> trackedPlayers = new HashSet<>();
    private static Level level;

    public static void track(ServerPlayer player) {
        trackedPlayers.add(player.m_20148_());
    }

    public static void untrack(ServerPlayer player) {
        trackedPlayers.remove(player.m_20148_());
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if(event.level.m_5776_()) return;

        if (!event.level.m_5776_()) {
            long day = event.level.m_46468_() / 24000L;

            // Logs only when the day count is a multiple of 100 and the time sits exactly at the
            // start of that day; for example, time 2,400,000 gives day 100.
            if (day % 100 == 0 && event.level.m_46468_() % 24000L == 0) { // mensaje una vez cada 100 días para no saturar
                System.out.println("[IMZOAI] Tick del mundo. Día actual: " + day);
            }
            level = event.level;
            // time is the position within the current day, and 13000 is matched by exact equality.
            // For example, day time 37000 gives 13000 on day 1.
            long time = event.level.m_46468_() % 24000L;


            // Activar raid en tiempos específicos
            if (time == 13000) {
                // Spawnear raid para jugadores con efecto Marked
                if (event.level instanceof ServerLevel serverLevel) {
                    for (ServerPlayer player : serverLevel.m_6907_()) {
                        // Requires both the UUID set entry and the live effect, so neither an
                        // expired mark nor an untracked one raises a raid.
                        if (trackedPlayers.contains(player.m_20148_()) && player.m_21023_(ModEffects.MARKED.get())) {
                            RaidSpawner.spawnZombieRaid(player);
                            trackedPlayers.remove(player.m_20148_());
                            // Removing the effect fires MobEffectEvent.Remove, which
                            // CommanderDeathHandler handles by untracking. The earlier removal
                            // from the set makes that second untrack do nothing.
                            player.m_21195_(ModEffects.MARKED.get());
                        }
                    }
                }
            }
        }
    }
}
