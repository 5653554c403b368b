// Stand-in for Minecraft's MobSpawnType: why the game spawned a mob.
package net.minecraft.world.entity;

public enum MobSpawnType {
    COMMAND, CONVERSION
}
