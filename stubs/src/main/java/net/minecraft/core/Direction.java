// Stand-in for Minecraft's Direction: the four horizontal directions, in the order of a y rotation's quarter turns.
package net.minecraft.core;

public enum Direction {
    SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

    final int stepX;
    final int stepZ;

    Direction(int stepX, int stepZ) {
        this.stepX = stepX;
        this.stepZ = stepZ;
    }

    public static Direction fromYRot(double yRot) {
        return values()[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }
}
