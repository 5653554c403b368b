/*
 * On the mod bus, gives the commander entity type its attributes when attribute creation fires.
 * The attributes are built from CommanderZombieEntity.m_34328_, which sets the commander's values
 * over the zombie defaults.
 */
package com.evlavio.imzoai.event;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "imzoai", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AttributeRegistry {
    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(ModEntities.COMMANDER.get(), CommanderZombieEntity.m_34328_().m_22265_());
    }
}
