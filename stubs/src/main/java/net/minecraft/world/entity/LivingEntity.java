// Stand-in for Minecraft's LivingEntity: attributes, health, effects, equipment, death and line of sight.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        type.getAttributes().values().forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(base)));
        this.health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).m_22115_();
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    public ItemStack m_21205_() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    /** As in the game, an effect already present keeps the longer of the two durations. */
    public boolean m_7292_(MobEffectInstance instance) {
        effects.merge(instance.getEffect(), instance, (old, added) -> added.getDuration() > old.getDuration() ? added : old);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect));
        // What the post returns is ignored, while in Forge a cancelled Remove event keeps the
        // effect and makes this method return false.
        return effects.remove(effect) != null;
    }

    public void m_6667_(DamageSource source) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        // Removed at once, while in Minecraft a dying entity stays in the level through its death
        // animation, and Forge lets a cancelled LivingDeathEvent stop the death.
        m_142687_(RemovalReason.KILLED);
    }

    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public void setLastHurtByMob(LivingEntity attacker) {
        this.lastHurtByMob = attacker;
    }

    /** True when no block that is not air lies on the segment between the two entities' eyes. */
    public boolean m_142582_(Entity other) {
        // Minecraft ray-traces block collision shapes, so blocks with no collision do not block
        // sight there, and it also gives false beyond 128 blocks.
        double fromY = eyeY(this), dx = other.m_20185_() - m_20185_(), dy = eyeY(other) - fromY, dz = other.m_20189_() - m_20189_();
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            if (!m_9236_().m_46859_(BlockPos.containing(m_20185_() + dx * t, fromY + dy * t, m_20189_() + dz * t))) return false;
        }
        return true;
    }

    private static double eyeY(Entity entity) {
        return entity.m_20186_() + entity.m_6972_(Pose.STANDING).height() * 0.85;
    }
}
