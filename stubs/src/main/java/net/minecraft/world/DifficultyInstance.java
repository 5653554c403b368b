// Stand-in for Minecraft's DifficultyInstance: the local difficulty handed to a mob when the game spawns it.
package net.minecraft.world;

public class DifficultyInstance {
}
