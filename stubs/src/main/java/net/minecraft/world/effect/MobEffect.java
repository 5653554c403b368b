// Stand-in for Minecraft's MobEffect: a status effect type.
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }
}
