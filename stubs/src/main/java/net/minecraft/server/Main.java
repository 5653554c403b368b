// Stand-in for Minecraft's dedicated server main: loads the mod as Forge does, plays one day on a flat stone level up to its time 13000, and stops.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;

/**
 * Minecraft's dedicated server main reads its settings from files, loads or generates a world and
 * runs until stopped, while this one takes only a day and a difficulty, builds a 33 by 33 stone
 * floor at y -1, adds one player and five zombies, and returns once the level time reaches 13000.
 */
public class Main {
    /** Arguments: the day (default 20) and the difficulty (default normal). The working directory is the game directory. */
    public static void main(String[] args) throws Exception {
        long day = args.length > 0 ? Long.parseLong(args[0]) : 20;
        Difficulty difficulty = Difficulty.valueOf(args.length > 1 ? args[1].toUpperCase() : "NORMAL");
        FMLLoader.load(Path.of(""), Dist.DEDICATED_SERVER);
        Commands commands = new Commands();

        ServerLevel level = new ServerLevel();
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) level.m_46597_(new BlockPos(x, -1, z), Blocks.STONE.m_49966_());
        }
        level.setDayTime(day * 24000L);
        level.setDifficulty(difficulty);
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.m_7678_(0.5, 0, 0.5, 0, 0);
        level.m_7967_(player);

        commands.getDispatcher().execute("probabilidad", new CommandSourceStack(player));
        player.getMessages().forEach(message -> System.out.println("[Chat de Steve] " + message.getString()));

        for (int i = 0; i < 5; i++) {
            Zombie zombie = EntityType.f_20501_.m_20615_(level);
            zombie.m_7678_(-8.5 + 4 * i, 0, 6.5, 0, 0);
            level.m_7967_(zombie);
        }
        for (Zombie zombie : level.m_45976_(Zombie.class, new AABB(player.m_20183_()).m_82400_(16))) {
            System.out.printf("%s \"%s\" tags=%s hand=%s health=%.1f speed=%.3f attack=%.1f follow=%.1f%n",
                    BuiltInRegistries.f_256780_.m_7981_(zombie.m_6095_()), zombie.m_7755_().getString(), zombie.getTags(),
                    zombie.m_21205_(), zombie.m_21233_(), zombie.m_21051_(Attributes.f_22279_).m_22115_(),
                    zombie.m_21051_(Attributes.f_22281_).m_22115_(), zombie.m_21051_(Attributes.f_22277_).m_22115_());
        }

        while (level.m_46468_() % 24000L != 13000L) level.tick();
        System.out.println("Stopping the server at day " + day + ", time 13000");
    }
}
