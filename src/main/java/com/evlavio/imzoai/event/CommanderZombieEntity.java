/*
 * A larger, armoured zombie variant. The constructor sets its display name to "Capitán", the
 * dimension override doubles its size, and m_34328_ supplies a stronger attribute base. The spawn
 * hook fills the four armour slots before the normal zombie spawn setup runs. When it dies on the
 * server, the living entity that killed it gets the MARKED effect.
 */
package com.evlavio.imzoai.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

class CommanderZombieEntity extends Zombie {

    public CommanderZombieEntity(EntityType<? extends CommanderZombieEntity> type, Level level) {
        super(type, level);
        this.m_20340_(true);
        // The name must stay exactly "Capitán", because CommanderDeathHandler only acts on zombies
        // whose name string equals it, case-sensitive.
        this.m_6593_(Component.m_237113_("Capitán"));
    }

    // Aumentamos el tamaño del zombie
    @Override
    public EntityDimensions m_6972_(Pose pPose) {
        // Doubles whatever the parent returns for the given pose, so every pose scales the same
        // way.
        return super.m_6972_(pPose).m_20388_(2.0f); // Aumentamos el tamaño 2x
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // The parent death logic runs first, and the effect is handed out only when the level is
        // not client-side.
        if (!this.m_9236_().f_46443_) {
            Entity killer = source.m_7639_();
            if (killer instanceof LivingEntity living) {
                // 20 * 180 = 3600 ticks, which is 3 minutes at 20 ticks per second. Any living
                // killer is marked, not only players, and a player killer also gets a separate
                // 600-second mark from CommanderDeathHandler.
                living.m_7292_(new MobEffectInstance(ModEffects.MARKED.get(), 20 * 180));
            }
        }
    }

    public static AttributeSupplier.Builder m_34328_() {
        // Starts from the plain zombie attribute builder and overrides four values: 40, 0.25, 6
        // and 40.
        return Zombie.m_34328_()
                .m_22268_(Attributes.f_22276_, 40.0) // Aumentar vida base
                .m_22268_(Attributes.f_22279_, 0.25) // Regular velocidad del capitán
                .m_22268_(Attributes.f_22281_, 6.0) // Daño aumentado
                .m_22268_(Attributes.f_22277_, 40.0); // Aumentamos rango de seguimiento
    }

    // Método para configurar el zombi con armadura específica
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // The same four slots are filled for natural spawns and for conversions in
        // CommanderSpawner, which also keeps the replaced zombie's main-hand item.
        this.m_8061_(EquipmentSlot.HEAD, Items.f_42468_.m_7968_()); // Casco de Hierro
        this.m_8061_(EquipmentSlot.CHEST, Items.f_42469_.m_7968_()); // Peto de Hierro
        this.m_8061_(EquipmentSlot.LEGS, Items.f_42470_.m_7968_()); // Pantalones de Hierro
        this.m_8061_(EquipmentSlot.FEET, Items.f_42471_.m_7968_()); // Botas de Hierro

        return super.m_6518_(world, difficulty, reason, spawnData, tag);
    }
}
