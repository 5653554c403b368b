// Stand-in for Forge's MobEffectEvent: Remove is posted when an effect is removed from a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public abstract class MobEffectEvent extends Event {
    private final LivingEntity entity;
    private final MobEffect effect;

    protected MobEffectEvent(LivingEntity entity, MobEffect effect) {
        this.entity = entity;
        this.effect = effect;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public MobEffect getEffect() {
        return effect;
    }

    public static class Remove extends MobEffectEvent {
        public Remove(LivingEntity entity, MobEffect effect) {
            super(entity, effect);
        }
    }
}
