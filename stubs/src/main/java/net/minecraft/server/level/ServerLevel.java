// Stand-in for Minecraft's ServerLevel: a level on the server side, with its players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel() {
        this(RandomSource.create());
    }

    public ServerLevel(RandomSource random) {
        super(false, random);
    }

    /**
     * Builds a new list by scanning the entities on each call, while Minecraft's ServerLevel
     * returns the list of players it keeps.
     */
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : getEntities()) {
            if (entity instanceof ServerPlayer player) players.add(player);
        }
        return players;
    }
}
