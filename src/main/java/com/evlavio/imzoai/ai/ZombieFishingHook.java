package com.evlavio.imzoai.ai;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

/**
 * The owner argument is never passed to the superclass, so this constructor sets no owner. The
 * overrides only delegate to super.
 */
public class ZombieFishingHook extends FishingHook {

    public ZombieFishingHook(EntityType<? extends FishingHook> type, Level level, LivingEntity owner) {
        super((EntityType<? extends net.minecraft.world.entity.projectile.FishingHook>) type, level);
    }

    @Override
    public void m_8097_() {
        super.m_8097_();
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
    }
}
