/*
 * Tests the mod's start-up and daily work: the day-based chance of intelligent zombies per
 * difficulty, the registered types and MARKED effect, the commander's base attributes, the
 * probabilidad command and the daily log report. TestGame.config rewrites the shared game's
 * imzoai-common.toml, so a test that changes it restores the default in a finally block.
 */
package com.evlavio.imzoai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evlavio.imzoai.event.ModEffects;
import com.evlavio.imzoai.event.ModEntities;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModStartTest {
    @Test
    void probabilityRuleWithDefaults() {
        // The chance is 0 on day 9; on day 20 it is 30 on normal, 35 on hard and 25 on easy; on
        // day 50 it is 100 on both hard and easy.
        assertEquals(0, MainImzoai.calcularProbabilidad(9, Difficulty.NORMAL));
        assertEquals(30, MainImzoai.calcularProbabilidad(20, Difficulty.NORMAL));
        assertEquals(35, MainImzoai.calcularProbabilidad(20, Difficulty.HARD));
        assertEquals(100, MainImzoai.calcularProbabilidad(50, Difficulty.HARD));
        assertEquals(25, MainImzoai.calcularProbabilidad(20, Difficulty.EASY));
        assertEquals(100, MainImzoai.calcularProbabilidad(50, Difficulty.EASY));
    }

    @Test
    void modStartRegistersTypesEffectAndCommanderAttributes() {
        TestGame.load();
        assertSame(ModEntities.COMMANDER.get(), BuiltInRegistries.f_256780_.getValue(new ResourceLocation("imzoai", "commander_zombie")));
        assertSame(ModEntities.ZOMBIE_FISHING_HOOK.get(), BuiltInRegistries.f_256780_.getValue(new ResourceLocation("imzoai", "zombie_fishing_hook")));
        assertSame(ModEffects.MARKED.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("imzoai", "marked")));
        LivingEntity commander = ModEntities.COMMANDER.get().m_20615_(TestGame.level(0));
        assertEquals(40.0, commander.m_21051_(Attributes.f_22276_).m_22115_());
        assertEquals(0.25, commander.m_21051_(Attributes.f_22279_).m_22115_());
        assertEquals(6.0, commander.m_21051_(Attributes.f_22281_).m_22115_());
        assertEquals(40.0, commander.m_21051_(Attributes.f_22277_).m_22115_());
    }

    /**
     * A new Commands posts RegisterCommandsEvent in its constructor, so the mod's handler adds
     * probabilidad to this fresh dispatcher; the first message the player receives is returned.
     */
    private static String probabilidad(ServerLevel level) throws CommandSyntaxException {
        ServerPlayer player = TestGame.player(level, 0.5, 0.5);
        new Commands().getDispatcher().execute("probabilidad", new CommandSourceStack(player));
        return player.getMessages().get(0).getString();
    }

    @Test
    void probabilidadAnswersPlayersAndRefusesTheConsole() throws Exception {
        assertEquals("Día: 20, Probabilidad: 30%", probabilidad(TestGame.level(20)));
        CommandSyntaxException refused = assertThrows(CommandSyntaxException.class,
                () -> new Commands().getDispatcher().execute("probabilidad", new CommandSourceStack(null)));
        assertEquals("A player is required to run this command here", refused.getMessage());
    }

    private static int count(String log, String line) {
        // Pattern.quote keeps the brackets in "[IMZOAI]" literal rather than a character class,
        // and limit -1 keeps trailing empty pieces, so a line at the log's end still counts:
        // "aXbX" split on X gives 3 pieces, 2 matches.
        return log.split(Pattern.quote(line), -1).length - 1;
    }

    @Test
    void dailyReportOnTheDaysFirstTickOnly() {
        ServerLevel level = TestGame.level(100);
        // One tick before day 100 starts, so the three ticks span the day's first tick, and each
        // line must appear once, not on every tick.
        level.setDayTime(level.m_46468_() - 1);
        String log = TestGame.output(() -> TestGame.tick(level, 3));
        assertEquals(1, count(log, "[IMZOAI] Día 100 - Probabilidad zombies inteligentes: 100%"));
        assertEquals(1, count(log, "[IMZOAI] Tick del mundo. Día actual: 100"));
    }

    @Test
    void configFileChangesTheRules() throws Exception {
        try {
            // With base_day 0 the day-20 chance doubles from 30 to 60 percent.
            TestGame.config("base_day = 0\n");
            assertEquals("Día: 20, Probabilidad: 60%", probabilidad(TestGame.level(20)));
        } finally {
            TestGame.config("");
        }
    }
}
