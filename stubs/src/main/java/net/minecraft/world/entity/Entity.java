// Stand-in for Minecraft's Entity: position, motion, tags, name and removal in a level; no physics.
package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final RandomSource random = RandomSource.create();
    private final Set<String> tags = new LinkedHashSet<>();
    private double x, y, z;
    private float yRot, xRot;
    protected Vec3 deltaMovement = new Vec3(0, 0, 0);
    public boolean f_19864_;
    private Component customName;
    private boolean customNameVisible;
    private boolean invisible;
    private RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /**
     * Does nothing here, while Minecraft's entity tick runs the base tick each entity needs.
     */
    public void m_8119_() {
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        m_7678_(pos.x() + 0.5, pos.y(), pos.z() + 0.5, yRot, xRot);
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.getDimensions();
    }

    public AABB m_20191_() {
        EntityDimensions size = m_6972_(Pose.STANDING);
        double half = size.width() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + size.height(), z + half);
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_5997_(double x, double y, double z) {
        deltaMovement = deltaMovement.m_82520_(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    /**
     * Adds the motion straight to the position with no collision checks, while Minecraft's move
     * stops the entity at blocks and other collisions.
     */
    public void m_6478_(MoverType type, Vec3 motion) {
        m_7678_(x + motion.f_82479_, y + motion.f_82480_, z + motion.f_82481_, yRot, xRot);
    }

    public double m_20188_() {
        return y + m_6972_(Pose.STANDING).height() * 0.85F;
    }

    public Direction m_6350_() {
        return Direction.fromYRot(yRot);
    }

    public UUID m_20148_() {
        return uuid;
    }

    /**
     * Accepts any number of tags, while Minecraft's addTag returns false once an entity holds 1024
     * tags.
     */
    public boolean m_20049_(String tag) {
        return tags.add(tag);
    }

    public Set<String> getTags() {
        return tags;
    }

    /**
     * Falls back to the bare type id, while Minecraft falls back to the type's translated display
     * name.
     */
    public Component m_7755_() {
        return customName != null ? customName : Component.m_237113_(type.toString());
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    /**
     * Takes the entity out of the level's list right away, while Minecraft marks it removed and
     * leaves the level to drop it.
     */
    public void m_142687_(RemovalReason reason) {
        removalReason = reason;
        level.getEntities().remove(this);
    }

    public boolean m_20145_() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean m_5833_() {
        return false;
    }

    public RandomSource m_217043_() {
        return random;
    }

    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
