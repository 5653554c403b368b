/*
 * Tests how the mod upgrades zombies that join a level, how BuffLoader reads and applies
 * buffs.json, and PlaceBlockGoal. Upgrades add day-based tags, a tool, attribute bonuses and extra
 * goals on top of the buffs.json values. Zombies come from TestGame, whose buffs.json disables the
 * commander entry and gives zombies 24 health, 0.25 speed, 5 attack and 30 follow range.
 */
package com.evlavio.imzoai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavio.imzoai.ai.SmartBreakBlockGoal;
import com.evlavio.imzoai.event.ModEntities;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import org.junit.jupiter.api.Test;

class UpgradeTest {
    /**
     * Classes of the goals in the zombie's selector, in listed order; TestGame's zombies start
     * with none, as the day-9 zombie shows.
     */
    private static List<Class<?>> goals(Zombie zombie) {
        return zombie.f_21345_.getGoals().stream().<Class<?>>map(Object::getClass).toList();
    }

    private static double value(LivingEntity entity, Attribute attribute) {
        return entity.m_21051_(attribute).m_22115_();
    }

    @Test
    void joiningZombieIsUpgradedByDay() throws Exception {
        Zombie late = TestGame.zombie(TestGame.level(50), 0.5, 0.5);
        assertEquals(Set.of("intelligent_zombie", "ai_phase_break_doors", "ai_phase_break_blocks", "ai_phase_place_blocks"), late.getTags());
        // TestGame's config sets tool_prob_pickaxe to 100, which this check relies on.
        assertTrue(late.m_21205_().m_150930_(Items.f_42427_));
        // buffs.json's zombie entry (24, 0.25, 5, 30), then the strength_day bonuses on top.
        assertEquals(34.0, value(late, Attributes.f_22276_));
        assertEquals(34.0F, late.m_21223_());
        // Each bonus as checked: health 24 + 10 = 34, attack 5 + 10 = 15, speed 0.25 + 0.05 = 0.3
        // (compared within 1e-9 for floating-point rounding), follow range 30 + 16 = 46.
        assertEquals(15.0, value(late, Attributes.f_22281_));
        assertEquals(0.3, value(late, Attributes.f_22279_), 1e-9);
        assertEquals(46.0, value(late, Attributes.f_22277_));
        assertEquals(List.of(SmartBreakBlockGoal.class, PlaceBlockGoal.class), goals(late));
        // Joining again, as when its chunk is loaded from the save, adds no bonuses on top.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(late, late.m_9236_()));
        assertEquals(34.0, value(late, Attributes.f_22276_));
        assertEquals(15.0, value(late, Attributes.f_22281_));

        try {
            // With base_day 0 and increment_percent 100, day 12 reaches the door and
            // block-breaking phases but not block placing.
            TestGame.config("base_day = 0\nincrement_percent = 100\n");
            Zombie middle = TestGame.zombie(TestGame.level(12), 0.5, 0.5);
            assertEquals(Set.of("intelligent_zombie", "ai_phase_break_doors", "ai_phase_break_blocks"), middle.getTags());
            assertEquals(SmartBreakBlockGoal.class, goals(middle).get(0));
            assertFalse(goals(middle).contains(PlaceBlockGoal.class));
        } finally {
            TestGame.config("");
        }

        // Day 9 gets no upgrade: no tags, the plain maximum health of 20 and no goals added.
        Zombie early = TestGame.zombie(TestGame.level(9), 0.5, 0.5);
        assertEquals(Set.of(), early.getTags());
        assertEquals(20.0, value(early, Attributes.f_22276_));
        assertEquals(List.of(), goals(early));
    }

    @Test
    void buffsJsonEntries() throws Exception {
        ServerLevel level = TestGame.level(0);
        LivingEntity zombie = TestGame.zombie(level, 0.5, 0.5);
        // apply sets each base value to the entry's number, and current health is raised to match.
        BuffLoader.apply(zombie);
        assertEquals(24.0, value(zombie, Attributes.f_22276_));
        assertEquals(24.0F, zombie.m_21223_());
        assertEquals(0.25, value(zombie, Attributes.f_22279_));
        assertEquals(5.0, value(zombie, Attributes.f_22281_));
        assertEquals(30.0, value(zombie, Attributes.f_22277_));
        LivingEntity commander = ModEntities.COMMANDER.get().m_20615_(level);
        BuffLoader.apply(commander);
        assertEquals(40.0, value(commander, Attributes.f_22276_), "a disabled entry is skipped");

        // A separate config folder holds a buffs.json whose zombie entry has only health, leaving
        // the game's own file as it was.
        Path dir = TestGame.GAME_DIR.resolve("broken");
        Files.createDirectories(dir.resolve("imzoai"));
        Files.writeString(dir.resolve("imzoai/buffs.json"), """
                {"commander_zombie": {"enabled": true, "health": 50, "speed": 0.3, "attack": 7, "follow_range": 41},
                 "zombie": {"enabled": true, "health": 1}}""");
        File configDir = dir.toFile();
        // Loading this file reports an error, yet afterwards the commander entry is in use (50
        // health), while the zombie keeps 24 rather than the file's 1.
        assertTrue(TestGame.output(() -> BuffLoader.load(configDir)).startsWith("[IMZOAI] Error loading buffs.json: "));
        LivingEntity laterCommander = ModEntities.COMMANDER.get().m_20615_(level);
        BuffLoader.apply(laterCommander);
        assertEquals(50.0, value(laterCommander, Attributes.f_22276_));
        BuffLoader.apply(zombie);
        assertEquals(24.0, value(zombie, Attributes.f_22276_));
    }

    @Test
    void placeBlockGoalPutsDirtUnderAMobWithATarget() {
        ServerLevel level = TestGame.level(0);
        Zombie zombie = TestGame.zombie(level, 0.5, 0.5);
        zombie.f_21345_.m_25352_(4, new PlaceBlockGoal(zombie));
        // With no target the goal places nothing under the zombie's block.
        TestGame.tick(level, 1);
        assertTrue(level.m_46859_(new BlockPos(0, -1, 0)));
        // Once the zombie has a target 5 blocks away, a single tick puts f_50493_ at 0, -1, 0,
        // under its feet.
        zombie.m_6710_(TestGame.player(level, 5.5, 0.5));
        TestGame.tick(level, 1);
        assertSame(Blocks.f_50493_, level.m_8055_(new BlockPos(0, -1, 0)).m_60734_());
    }
}
