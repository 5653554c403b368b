/*
 * Sets up the mod and reacts to game events. The constructor registers the entity and effect
 * registries, the event handler classes, the common config and the buffs.json data. Each Zombie
 * that joins a level rolls against a chance from calcularProbabilidad, which depends on the day
 * and the difficulty. A zombie that passes gets phase tags, possibly one held item and extra
 * goals, and, when firstUpgrade holds, the BuffLoader values and the config bonuses. The same
 * chance is reported by /probabilidad and logged at each day start, and removing MARKED from a
 * server player triggers a zombie raid.
 */
package com.evlavio.imzoai;

import com.mojang.brigadier.CommandDispatcher;
import com.evlavio.imzoai.ai.SmartBreakBlockGoal;
import com.evlavio.imzoai.ai.ZombieFishingRodGoal;
import com.evlavio.imzoai.event.CommanderDeathHandler;
import com.evlavio.imzoai.event.CommanderSpawner;
import com.evlavio.imzoai.event.ModEffects;
import com.evlavio.imzoai.event.ModEntities;
import com.evlavio.imzoai.event.RaidSpawner;

import java.util.Random;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod("imzoai")
class MainImzoai {
    public static final String MODID = "imzoai";

    public MainImzoai() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Registros de entidad y efecto
        ModEntities.ENTITIES.register(modEventBus);
        ModEffects.register(modEventBus);
        ModEntities.register(modEventBus); 
        // Eventos globales
        MinecraftForge.EVENT_BUS.register(MainImzoai.class);
        MinecraftForge.EVENT_BUS.register(CommanderDeathHandler.class);
        MinecraftForge.EVENT_BUS.register(com.evlavio.imzoai.event.MarkedEffectTracker.class);
        MinecraftForge.EVENT_BUS.register(CommanderSpawner.class);

        // Configuración común y buffs.json
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_CONFIG);
        // BuffLoader reads buffs.json from the config directory on its own, separately from
        // COMMON_CONFIG.
        BuffLoader.load(FMLPaths.CONFIGDIR.get().toFile());

        System.out.println("[IMZOAI] Mod cargado correctamente.");
    }


    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Uses the same day division and calcularProbabilidad as onEntityJoin, so it reports the
        // chance a zombie joining right then would roll against, and it always returns 1.
        dispatcher.register(Commands.m_82127_("probabilidad")
            .executes(ctx -> {
                ServerPlayer player = ctx.getSource().m_81375_();
                Level world = player.m_9236_();
                // Integer division drops the partial day, so a value of 250000 gives day 10.
                long day = world.m_46468_() / 24000L;
                Difficulty difficulty = world.m_46791_();
                int chance = calcularProbabilidad(day, difficulty);
                player.m_213846_(Component.m_237113_("Día: " + day + ", Probabilidad: " + chance + "%"));
                return 1;
            }));
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // True only at the start of ticks that are exact multiples of 24000, which is the first
        // tick of each day.
        if (event.phase == TickEvent.Phase.START && !event.level.m_5776_() && event.level.m_46468_() % 24000L == 0L) {
            long day = event.level.m_46468_() / 24000L;
            int prob = calcularProbabilidad(day, event.level.m_46791_());
            System.out.println("[IMZOAI] Día " + day + " - Probabilidad zombies inteligentes: " + prob + "%");
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        Level level = event.getLevel();
        if (!(entity instanceof Zombie zombie)) return;
        if (level.m_5776_()) return;
        long day = level.m_46468_() / 24000L;
        int chance = calcularProbabilidad(day, level.m_46791_());

        System.out.println("[IMZOAI] Mob spawn detectado. Día: " + day + ", Probabilidad: " + chance);
        Random rand = new Random();
        // nextInt(100) yields 0 to 99, so a chance of 15 lets 15 of the 100 values through, 0
        // rejects every zombie and 100 accepts every one.
        if (rand.nextInt(100) >= chance) return;

        // A zombie that joins again (a loaded save) already has this tag and its boosted values.
        boolean firstUpgrade = zombie.m_20049_("intelligent_zombie");
        // The phase tags add up by day, so a zombie on day 20 or later gets all three.
        if (day >= 5) zombie.m_20049_("ai_phase_break_doors");
        if (day >= 10) zombie.m_20049_("ai_phase_break_blocks");
        if (day >= 20) zombie.m_20049_("ai_phase_place_blocks");
        // The else-if chain hands out at most one item, trying the latest-day tier first, and each
        // branch draws a fresh number only when its day check passes. A probability of 0 never
        // passes. With the defaults on day 20, the first item comes with 30%, otherwise the second
        // with 25%, otherwise the third with 20%, otherwise the last with 15%.
        if (day >= 20 && rand.nextInt(100) < Config.TOOL_PROB_PICKAXE.get()) {
            zombie.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42427_));
        } else if (day >= 15 && rand.nextInt(100) < Config.TOOL_PROB_AXE.get()) {
            zombie.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42428_));
        } else if (day >= 10 && rand.nextInt(100) < Config.TOOL_PROB_SHOVEL.get()) {
            zombie.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42426_));
        } else if (day >= Config.FISHING_ROD_DAY.get() && rand.nextInt(100) < 15) {
            zombie.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42523_));
        }

        // Runs before the bonus block, which reads the values back through m_22115_ and adds to
        // them.
        if (firstUpgrade) BuffLoader.apply(zombie);
        if (day >= 10) {
            zombie.f_21345_.m_25352_(2, new SmartBreakBlockGoal(zombie));
        }
        // Same day gate as the ai_phase_place_blocks tag.
        if (day >= 20) {
            zombie.f_21345_.m_25352_(4, new PlaceBlockGoal(zombie));
        }


        // ZombieFishingRodGoal needs both the FISHING_ROD_DAY gate and a main hand holding the
        // same item that the last branch of the chain hands out.
        if (day >= Config.FISHING_ROD_DAY.get()
                && zombie.m_21205_().m_150930_(Items.f_42523_)) {
            zombie.f_21345_.m_25352_(3, new ZombieFishingRodGoal(zombie));
        }

        // With the defaults, health and attack each gain 10, speed is multiplied by 1.2 (0.23
        // becomes 0.276) and follow range gains 16.0. Any attribute whose lookup returns null is
        // skipped.
        if (firstUpgrade && day >= Config.STRENGTH_DAY.get()) {
            AttributeInstance hp = zombie.m_21051_(Attributes.f_22276_);
            if (hp != null) hp.m_22100_(hp.m_22115_() + Config.BONUS_HEALTH_DAY.get());

            AttributeInstance dmg = zombie.m_21051_(Attributes.f_22281_);
            if (dmg != null) dmg.m_22100_(dmg.m_22115_() + Config.BONUS_ATTACK_DAY.get());

            AttributeInstance spd = zombie.m_21051_(Attributes.f_22279_);
            if (spd != null) spd.m_22100_(spd.m_22115_() * (1 + Config.BONUS_SPEED_DAY.get() / 100.0));
            AttributeInstance follow = zombie.m_21051_(Attributes.f_22277_);
            if (follow != null) follow.m_22100_(follow.m_22115_() + Config.BONUS_FOLLOW_RANGE.get());

            // Like the end of BuffLoader.apply, this sets the value to m_21233_ after the
            // increases.
            zombie.m_21153_(zombie.m_21233_());
        }
    }

    @SubscribeEvent
    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        MobEffect effect = event.getEffect();
    
        // A reference comparison against the registered MARKED instance, so every other effect
        // returns here.
        if (effect != ModEffects.MARKED.get()) return;
        RaidSpawner.spawnZombieRaid(player);
    }

/**
 * Calcula la probabilidad de que un zombi sea inteligente según el día y la dificultad.
 * @param day Día actual del mundo
 * @param difficulty Nivel de dificultad actual
 * @return Probabilidad en porcentaje
 */
    public static int calcularProbabilidad(long day, Difficulty difficulty) {
    int baseDay = Config.BASE_DAY.get();
    int increment = Config.INCREMENT_PERCENT.get();
    int step = Config.INCREMENT_DAYS.get();
    int hardBonus = Config.DIFFICULTY_HARD_BONUS.get();
    int easyPenalty = Config.DIFFICULTY_EASY_PENALTY.get();

    // This returns before the difficulty switch, so HARD and EASY adjustments only apply from
    // BASE_DAY on.
    if (day < baseDay) return 0;
    // INCREMENT_DAYS is the divisor, so it must not be 0, and only full steps count. With the
    // defaults (10, 3, 1, +5, -5), day 15 gives 5 steps and 15%, which becomes 10 on EASY, 20 on
    // HARD and 15 otherwise. From day 44 the NORMAL value would be 102 and is capped to 100.
    int steps = (int)((day - baseDay) / step);
    int probBase = steps * increment;

    return switch (difficulty) {
        // Only EASY is clamped to 0 to 100; the other cases are capped at 100 only.
        case EASY -> Math.min(Math.max(probBase + easyPenalty, 0), 100);
        case HARD -> Math.min(probBase + hardBonus, 100);
        default -> Math.min(probBase, 100);
    };
}

    /**
     * Not registered: the constructor registers MainImzoai itself, whose onEffectRemoved does the
     * same. Removing MARKED from a server player starts a zombie raid on that player.
     */
    public static class MarkedEffectTracker {
        @SubscribeEvent
        public static void onEffectRemoved(MobEffectEvent.Remove event) {
            if (!(event.getEntity() instanceof ServerPlayer player)) return;
            MobEffect effect = event.getEffect();
    
            // Compara el efecto
            if (effect != ModEffects.MARKED.get()) return;
            RaidSpawner.spawnZombieRaid(player);
        }
    }
}
