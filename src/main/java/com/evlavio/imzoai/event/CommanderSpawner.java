package com.evlavio.imzoai.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "imzoai")
public class CommanderSpawner {

    /**
     * Runs for every plain zombie joining a level, including ones loaded from saves. Commanders,
     * husks, drowned and zombified piglins are other types and stay as they are.
     */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Verificamos si la entidad que se está cargando en el mundo es un zombie
        if (!(event.getEntity() instanceof Zombie zombie) || zombie.m_6095_() != EntityType.f_20501_) return;

        // Day is game time / 24000. For example, game time 120000 gives day 5, the first day a
        // conversion can happen.
        Level level = zombie.m_9236_();

        // Si estamos en el cliente (el lado visual), detenemos el código aquí
        if (level.m_5776_()) return;

        // Verificamos si el nivel es un ServerLevel (mundo del servidor)
        if (!(level instanceof ServerLevel serverLevel)) return;

        // Obtenemos el día actual del mundo
        long day = level.m_46468_() / 24000L;

        // Si aún no hemos llegado al día 5, salimos de la función
        if (!(day >= 5)) return;

        // Probabilidad de que se convierta en Comandante
        if (level.f_46441_.m_188501_() > 0.05F) return; // 5% de posibilidad

        // Creación del zombie comandante
        CommanderZombieEntity commander = ModEntities.COMMANDER.get().m_20615_(level);
        // If creation yields null, the plain zombie stays as it is.
        if (commander == null) return;

        // Reemplazamos al zombie por el Comandante
        commander.m_7678_(zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_(), zombie.m_146908_(), zombie.m_146909_());
        // Conserva el arma del zombie y recibe la armadura de hierro, como al aparecer
        commander.m_21008_(InteractionHand.MAIN_HAND, zombie.m_21205_());
        commander.m_6518_(serverLevel, serverLevel.m_6436_(zombie.m_20183_()), MobSpawnType.CONVERSION, null, null);
        // The original is removed before the commander is added, so the two never coexist in the
        // level.
        zombie.m_146870_(); // Eliminamos el zombie simple
        level.m_7967_(commander);
    }

    public static void onCommanderDeath(ServerLevel serverLevel) {
        // Opcional: Podría generar una oleada inmediata si se desea.
    }
}
