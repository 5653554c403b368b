// Stand-in for Forge's ForgeRegistries: the entity type registry (the game's own) and the mob effect registry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = BuiltInRegistries.f_256780_;
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new Registry<>();
}
