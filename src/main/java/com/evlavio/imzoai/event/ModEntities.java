/*
 * Declares the mod's two entity types in a deferred register under the imzoai namespace. The
 * commander zombie is a monster with a 0.8 by 3.6 base size. The zombie fishing hook is a small
 * misc entity whose factory passes null as its third constructor argument. Other classes reach
 * both types through the RegistryObject fields' get(), which only works after registration has
 * run.
 */
package com.evlavio.imzoai.event;

import com.evlavio.imzoai.ai.ZombieFishingHook;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "imzoai", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {
    /**
     * Each type added through ENTITIES gets an id in the imzoai namespace, e.g.
     * imzoai:commander_zombie.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "imzoai");

    // Registro de nuestro zombi personalizado
    public static final RegistryObject<EntityType<CommanderZombieEntity>> COMMANDER =
            ENTITIES.register("commander_zombie",
                    () -> EntityType.Builder.m_20704_(CommanderZombieEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.8f, 3.6f) // Dimensiones iniciales
                            .m_20712_("commander_zombie")); // Nombre de la entidad

    // Registro del anzuelo de pesca del zombie
    public static final RegistryObject<EntityType<ZombieFishingHook>> ZOMBIE_FISHING_HOOK =
            ENTITIES.register("zombie_fishing_hook",
                    () -> EntityType.Builder.m_20704_((type, level) -> new ZombieFishingHook(type, level, null), MobCategory.MISC)
                            .m_20699_(0.25f, .25f)
                            .m_20702_(4)
                            .m_20717_(10)
                            .m_20712_("zombie_fishing_hook"));

    public static void register(IEventBus modEventBus) {
    }
}
