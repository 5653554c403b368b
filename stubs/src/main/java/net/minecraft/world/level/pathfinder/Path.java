// Stand-in for Minecraft's Path: where a path ends.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public record Path(BlockPos target) {
}
