/*
 * Tests the AI goals one at a time: each test adds a goal to a fresh TestGame zombie, sets blocks
 * or players around it, ticks the level and checks what changed. It covers SmartBreakBlockGoal
 * with and without a tool, ZombieFishingRodGoal, BreakBlockGoal, two avoid goals and
 * eahurt_by_target_goal.
 */
package com.evlavio.imzoai.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavio.imzoai.TestGame;
import com.evlavio.imzoai.goals.BreakBlockGoal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class AiGoalsTest {
    /**
     * The origin block grown by 64 on every side, enough to take in every hook these tests can
     * produce.
     */
    private static final AABB EVERYWHERE = new AABB(BlockPos.containing(0, 0, 0)).m_82400_(64);

    /** Ticks until a block near the unseen target breaks; -1 when none has after 100 ticks. */
    private static int ticksToBreak(Block block, Item tool) {
        ServerLevel level = TestGame.level(0);
        Zombie zombie = TestGame.zombie(level, 0.5, 0.5);
        zombie.m_6710_(TestGame.player(level, 10.5, 0.5));
        if (tool != null) zombie.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(tool));
        zombie.f_21345_.m_25352_(2, new SmartBreakBlockGoal(zombie));
        // The target stands walled in by the block, all of the goal's search range around it.
        List<BlockPos> wall = new ArrayList<>();
        for (int x = 4; x <= 16; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -6; z <= 6; z++) {
                    // x 4 to 16, y -1 to 1 and z -6 to 6 make a 13 by 3 by 13 box of 507 blocks;
                    // only x 10, z 0 at y 0 and 1 stays open, so the player stands on a block with
                    // blocks on every side: 505 blocks.
                    if (x != 10 || z != 0 || y < 0) wall.add(new BlockPos(x, y, z));
                }
            }
        }
        wall.forEach(pos -> level.m_46597_(pos, block.m_49966_()));
        for (int tick = 1; tick <= 100; tick++) {
            level.tick();
            // Any wall block turned to air ends the count, so the result is the tick of the first
            // break, whichever block it is.
            if (wall.stream().anyMatch(level::m_46859_)) return tick;
        }
        return -1;
    }

    @Test
    void smartBreakBlockGoal() {
        // Bare-handed f_50493_ breaks on tick 40, and STONE with f_42427_ held on tick 45;
        // bare-handed STONE never breaks in 100 ticks and the goal logs "Herramienta inválida".
        assertEquals(40, ticksToBreak(Blocks.f_50493_, null));
        assertEquals(45, ticksToBreak(Blocks.STONE, Items.f_42427_));
        assertTrue(TestGame.output(() -> assertEquals(-1, ticksToBreak(Blocks.STONE, null))).contains("Herramienta inválida"));
    }

    @Test
    void fishingRodGoalCastsAtTheNearestPlayerAndPullsThem() {
        ServerLevel level = TestGame.level(0);
        Zombie zombie = TestGame.zombie(level, 4.5, 0.5);
        zombie.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42523_));
        zombie.f_21345_.m_25352_(3, new ZombieFishingRodGoal(zombie));
        // A creative player 2 blocks away draws no cast on the first tick.
        TestGame.player(level, 6.5, 0.5).setCreative(true);
        level.tick();
        assertEquals(List.of(), level.m_45976_(FishingHook.class, EVERYWHERE));

        // A survival player 8 blocks away gets one hook of the mod's zombie_fishing_hook type, but
        // no motion yet on the cast's tick.
        ServerPlayer player = TestGame.player(level, 12.5, 0.5);
        level.tick();
        List<FishingHook> hooks = level.m_45976_(FishingHook.class, EVERYWHERE);
        assertEquals(1, hooks.size());
        assertEquals(new ResourceLocation("imzoai", "zombie_fishing_hook"), BuiltInRegistries.f_256780_.m_7981_(hooks.get(0).m_6095_()));
        assertEquals(0.0, player.m_20184_().f_82479_);

        // The hook flies to the player within the goal's cooldown, and the pull is sent to the player.
        TestGame.tick(level, 10);
        assertTrue(player.m_20184_().f_82479_ < 0, "pulled toward the zombie");
        assertTrue(player.f_19864_);
        assertTrue(hooks.get(0).m_213877_());
    }

    @Test
    void goalsOfferedToOtherCode() {
        ServerLevel level = TestGame.level(0);
        Zombie breaker = TestGame.zombie(level, 0.5, 0.5);
        breaker.f_21345_.m_25352_(1, new BreakBlockGoal(breaker));
        level.m_46597_(new BlockPos(0, 0, 1), Blocks.f_50493_.m_49966_());
        Zombie blocked = TestGame.zombie(level, 3.5, 0.5);
        blocked.f_21345_.m_25352_(1, new BreakBlockGoal(blocked));
        level.m_46597_(new BlockPos(3, 0, 1), Blocks.f_50752_.m_49966_());
        // The first zombie's f_50493_ block just ahead on z is still there after 39 ticks and air
        // after 40, the same 40 as in smartBreakBlockGoal; the f_50752_ block ahead of the second
        // zombie survives 100 ticks.
        TestGame.tick(level, 39);
        assertSame(Blocks.f_50493_, level.m_8055_(new BlockPos(0, 0, 1)).m_60734_());
        TestGame.tick(level, 1);
        assertTrue(level.m_46859_(new BlockPos(0, 0, 1)));
        TestGame.tick(level, 60);
        assertSame(Blocks.f_50752_, level.m_8055_(new BlockPos(3, 0, 1)).m_60734_());

        ServerPlayer player = TestGame.player(level, 23.5, 0.5);
        Zombie fleeing = TestGame.zombie(level, 20.5, 0.5);
        // Avoids players for whom m_7500_ is false within 8 blocks; the player is 3 blocks east,
        // so the path's target lies west of x 20.
        fleeing.f_21345_.m_25352_(1, new EAAvoidEntityGoalLegacy<Player>(fleeing, 8.0F, 1.0, 1.2, p -> !p.m_7500_()));
        Zombie calm = TestGame.zombie(level, 40.5, 0.5);
        calm.m_6710_(player);
        // calm's target is a player, which the predicate accepts, and after one tick it has no
        // target.
        calm.f_21345_.m_25352_(1, new EAAvoidTargetGoal(calm, entity -> entity instanceof Player));
        Zombie hurt = TestGame.zombie(level, 50.5, 0.5);
        hurt.setLastHurtByMob(player);
        hurt.f_21345_.m_25352_(1, new eahurt_by_target_goal(hurt));
        ServerPlayer invisible = TestGame.player(level, 60.5, 0.5);
        invisible.setInvisible(true);
        // Hurt by an invisible player 3 blocks away, unaware takes no target, while hurt takes its
        // visible attacker.
        Zombie unaware = TestGame.zombie(level, 60.5, 3.5);
        unaware.setLastHurtByMob(invisible);
        unaware.f_21345_.m_25352_(1, new eahurt_by_target_goal(unaware));
        level.tick();
        assertTrue(fleeing.m_21573_().getPath().target().x() < 20, "moving away from the player");
        assertNull(calm.m_5448_());
        assertSame(player, hurt.m_5448_());
        assertNull(unaware.m_5448_());
    }
}
