/*
 * A neutral status effect whose per-tick check returns false. It acts only as a flag that
 * MarkedEffectTracker checks before starting a raid.
 */
package com.evlavio.imzoai.event;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class MarkedEffect extends MobEffect {
    public MarkedEffect() {
        super(MobEffectCategory.NEUTRAL, 0x880000); // rojo oscuro
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return false; // No produce daño por turno
    }
}
