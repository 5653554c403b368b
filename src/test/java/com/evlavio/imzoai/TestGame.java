package com.evlavio.imzoai;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;

/** The game the tests play in: the mod is loaded once per test JVM, as the host does, in target/test-game. */
public class TestGame {
    public static final Path GAME_DIR = Path.of("target", "test-game");
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        try {
            Files.createDirectories(GAME_DIR.resolve("config/imzoai"));
            Files.writeString(GAME_DIR.resolve("config/imzoai/buffs.json"), """
                    {"commander_zombie": {"enabled": false},
                     "zombie": {"enabled": true, "health": 24, "speed": 0.25, "attack": 5, "follow_range": 30}}""");
            config("");
            FMLLoader.load(GAME_DIR, Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        loaded = true;
    }

    /** Writes config/imzoai-common.toml (pickaxe chance 100 and these lines) and has the host read it again. */
    public static void config(String lines) throws IOException {
        Files.writeString(GAME_DIR.resolve("config/imzoai-common.toml"), "[Probabilidad]\ntool_prob_pickaxe = 100\n" + lines);
        FMLLoader.loadConfigs();
    }

    /** A level at the start of the day, whose random gives these floats in turn (then the last again) and 0 for ints. */
    public static ServerLevel level(long day, float... floats) {
        load();
        ServerLevel level = new ServerLevel(new RandomSource() {
            private int next;

            @Override
            public int m_188503_(int bound) {
                return 0;
            }

            @Override
            public float m_188501_() {
                return floats.length == 0 ? 0.5F : floats[Math.min(next++, floats.length - 1)];
            }
        });
        level.setDayTime(day * 24000L);
        return level;
    }

    public static <T extends Entity> T add(ServerLevel level, T entity, double x, double z) {
        entity.m_7678_(x, 0, z, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    public static Zombie zombie(ServerLevel level, double x, double z) {
        return add(level, EntityType.f_20501_.m_20615_(level), x, z);
    }

    public static ServerPlayer player(ServerLevel level, double x, double z) {
        return add(level, new ServerPlayer(level, "Steve"), x, z);
    }

    public static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    /** What the action prints to standard output and standard error. */
    public static String output(Runnable action) {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        System.setErr(capture);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
