// Stand-in for Minecraft's PathNavigation: the path a mob follows and its speed; no pathfinding, a path goes straight to its end.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    private Path path;
    private double speed;

    public Path m_26524_(double x, double y, double z, int accuracy) {
        return new Path(BlockPos.containing(x, y, z));
    }

    public boolean m_26536_(Path path, double speed) {
        this.path = path;
        this.speed = speed;
        return path != null;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        return m_26536_(m_26524_(x, y, z, 0), speed);
    }

    public void m_26517_(double speed) {
        this.speed = speed;
    }

    public boolean m_26571_() {
        return path == null;
    }

    public Path getPath() {
        return path;
    }
}
