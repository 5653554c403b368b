package com.evlavio.imzoai.event;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.levelgen.Heightmap;

public class RaidSpawner {

    /**
     * Adds one constructor-built zombie at the player before the 8 to 12 from spawnZombieRaid, so
     * 9 to 13 in total.
     */
    public static void startRaid(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        Zombie zombie = new Zombie(EntityType.f_20501_, level);
        zombie.m_20035_(player.m_20183_(), 0.0F, 0.0F);
        level.m_7967_(zombie);

        // Llamar al spawn de zombies
        spawnZombieRaid(player);
    }

    public static void spawnZombieRaid(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        // A zero offset keeps the player's block position.
        BlockPos pos = player.m_20183_().m_7918_(0, 0, 0);

        // Añadir variación aleatoria para que no siempre salgan desde el mismo lugar
        int numZombies = 8 + level.f_46441_.m_188503_(5);  // 8 to 12 zombies por raid

        // Offsets are drawn separately for each zombie from an 8 by 8 square of columns, so
        // several zombies can land on one column.
        for (int i = 0; i < numZombies; i++) {
            // Spawnea los zombies alrededor del jugador
            BlockPos spawnPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    pos.m_7918_(level.f_46441_.m_188503_(8) - 4, 0,
                            level.f_46441_.m_188503_(8) - 4));  // Variación de -4 a +3 bloques

            // A null result skips that zombie, so fewer than numZombies may appear.
            Zombie newZombie = EntityType.f_20501_.m_20615_(level);
            if (newZombie != null) {
                // Agregar rotación aleatoria para que salgan desde diferentes ángulos
                newZombie.m_20035_(spawnPos, level.f_46441_.m_188501_() * 360.0F, 0.0F);
                level.m_7967_(newZombie);
            }
        }
    }
}
