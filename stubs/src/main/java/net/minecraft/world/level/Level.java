// Stand-in for Minecraft's Level: blocks, entities, day time, difficulty and random; a tick posts Forge's LevelTickEvent around the entities' ticks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level {
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 319;

    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;

    protected Level(boolean isClientSide, RandomSource random) {
        this.f_46443_ = isClientSide;
        this.f_46441_ = random;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        // Ignores the position, difficulty and day time, unlike Minecraft, which computes the
        // result from them.
        return new DifficultyInstance();
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public Difficulty m_46791_() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /**
     * Takes any position and always returns true; Minecraft refuses positions outside the build
     * height.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * The drop flag is ignored and the spot becomes air; Minecraft drops loot when asked and
     * leaves any fluid in place.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState old = blocks.remove(pos);
        return old != null && !old.m_60795_();
    }

    /** Forge posts EntityJoinLevelEvent; the entity stays unless it was removed meanwhile. */
    public boolean m_7967_(Entity entity) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        if (entity.m_213877_()) return false;
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    /** The same x and z, with y just above the highest block that is not air. */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // The heightmap type is ignored and any block but air counts, though in Minecraft
        // MOTION_BLOCKING_NO_LEAVES skips leaves.
        for (int y = MAX_Y; y >= MIN_Y; y--) {
            if (!m_46859_(new BlockPos(pos.x(), y, pos.z()))) return new BlockPos(pos.x(), y + 1, pos.z());
        }
        return new BlockPos(pos.x(), MIN_Y, pos.z());
    }
}
