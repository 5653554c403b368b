package com.evlavio.imzoai.ai;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

/**
 * Starts at its owner's eyes. FishingHook discards a hook whose owner is no player, so this one
 * flies on its own while its owner lives within 32 blocks. The other overrides delegate to super.
 */
public class ZombieFishingHook extends FishingHook {

    public ZombieFishingHook(EntityType<? extends FishingHook> type, Level level, LivingEntity owner) {
        super(type, level);
        this.m_5602_(owner);
        this.m_7678_(owner.m_20185_(), owner.m_20188_(), owner.m_20189_(), owner.m_146908_(), owner.m_146909_());
    }

    @Override
    public void m_8119_() {
        Entity owner = this.m_19749_();
        if (owner == null || !owner.m_6084_() || this.m_20280_(owner) > 1024.0D) {
            this.m_146870_();
            return;
        }
        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.03D, 0.0D));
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
