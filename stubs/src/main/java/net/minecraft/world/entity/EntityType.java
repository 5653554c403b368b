// Stand-in for Minecraft's EntityType: a kind of entity, its factory, size and the attributes its living entities start with.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = register("zombie",
            Builder.m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F), Zombie.m_34328_().m_22265_());
    public static final EntityType<Player> PLAYER = register("player",
            Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F),
            new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22265_());

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final String id;
    private AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, String id) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.id = id;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder, AttributeSupplier attributes) {
        EntityType<T> type = builder.m_20712_(name);
        // Attributes ride on the type here, while Minecraft registers each type's default
        // attributes separately, and Forge mods do it through EntityAttributeCreationEvent.
        type.setAttributes(attributes);
        BuiltInRegistries.f_256780_.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    public T m_20615_(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    public AttributeSupplier getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributeSupplier attributes) {
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return id;
    }

    /** The type comes in raw, as the mod's factories take it. */
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        @SuppressWarnings("rawtypes")
        T create(EntityType type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped, while Minecraft's builder keeps it on the type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = new EntityDimensions(width, height);
            return this;
        }

        /**
         * The range is ignored, while Minecraft's builder stores it as the client tracking range.
         */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        /**
         * The interval is ignored, while Minecraft's builder stores it as the update interval.
         */
        public Builder<T> m_20717_(int interval) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, dimensions, id);
        }
    }
}
