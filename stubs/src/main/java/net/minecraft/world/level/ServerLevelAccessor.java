// Stand-in for Minecraft's ServerLevelAccessor: a server level as handed to a mob being spawned.
package net.minecraft.world.level;

public interface ServerLevelAccessor {
}
