/*
 * Tests the commander zombie and the MARKED raid cycle. It covers zombies joining from day 5 that
 * turn into a commander, the commander's spawn gear, the MARKED effect given to whoever kills it,
 * and the raids that MarkedEffectTracker and RaidSpawner start at night or when the mark is
 * removed. Each test uses its own TestGame level, whose random gives the listed floats and 0 for
 * ints.
 */
package com.evlavio.imzoai.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavio.imzoai.TestGame;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class CommanderTest {
    /**
     * Counts zombies within 8 blocks on x and z, and 128 on y, of the player's block.
     */
    private static int zombiesAround(ServerPlayer player) {
        return player.m_9236_().m_45976_(Zombie.class, new AABB(player.m_20183_()).m_82377_(8, 128, 8)).size();
    }

    private static void tickToNight(ServerLevel level) {
        level.setDayTime(12999);
        level.tick();
    }

    @Test
    void zombieBecomesCommanderFromDay5() {
        // On day 4 a joining zombie stays, even with the random at 0.0.
        ServerLevel day4 = TestGame.level(4, 0.0F);
        assertFalse(TestGame.zombie(day4, 3.5, 4.5).m_213877_());

        // The random keeps giving 0.05, and the Commander that joins is not converted again.
        ServerLevel day5 = TestGame.level(5, 0.05F);
        Zombie zombie = EntityType.f_20501_.m_20615_(day5);
        zombie.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42427_));
        TestGame.add(day5, zombie, 3.5, 4.5);
        // Joining on day 5 removes the zombie and puts one commander, named "Capitán", at its x of
        // 3.5, holding its f_42427_ and wearing f_42468_ on its head.
        assertTrue(zombie.m_213877_());
        List<Zombie> zombies = day5.m_45976_(Zombie.class, new AABB(new BlockPos(3, 0, 4)));
        assertEquals(1, zombies.size());
        CommanderZombieEntity commander = (CommanderZombieEntity) zombies.get(0);
        assertEquals("Capitán", commander.m_7755_().getString());
        assertEquals(3.5, commander.m_20185_());
        assertEquals(7.2F, commander.m_6972_(null).height(), 1e-6);
        assertTrue(commander.m_21205_().m_150930_(Items.f_42427_));
        assertTrue(commander.getItemBySlot(EquipmentSlot.HEAD).m_150930_(Items.f_42468_));
    }

    @Test
    void commanderSpawnedByTheGameWearsIronArmour() {
        ServerLevel level = TestGame.level(0);
        CommanderZombieEntity commander = ModEntities.COMMANDER.get().m_20615_(level);
        // m_6518_ with spawn type COMMAND fills all four armour slots with the items f_42468_
        // through f_42471_.
        commander.m_6518_(level, new DifficultyInstance(), MobSpawnType.COMMAND, null, null);
        assertTrue(commander.getItemBySlot(EquipmentSlot.HEAD).m_150930_(Items.f_42468_));
        assertTrue(commander.getItemBySlot(EquipmentSlot.CHEST).m_150930_(Items.f_42469_));
        assertTrue(commander.getItemBySlot(EquipmentSlot.LEGS).m_150930_(Items.f_42470_));
        assertTrue(commander.getItemBySlot(EquipmentSlot.FEET).m_150930_(Items.f_42471_));
    }

    @Test
    void commanderDeathMarksItsKiller() {
        ServerLevel level = TestGame.level(0);
        Zombie killer = TestGame.zombie(level, 0.5, 0.5);
        // A zombie killer is marked for 3600 ticks; a player killer, below, gets 12000.
        ModEntities.COMMANDER.get().m_20615_(level).m_6667_(new DamageSource(killer));
        assertEquals(3600, killer.getEffect(ModEffects.MARKED.get()).getDuration());
    }

    @Test
    void nightRaidForATrackedMarkedPlayer() {
        ServerLevel level = TestGame.level(0);
        ServerPlayer player = TestGame.player(level, 0.5, 0.5);
        ModEntities.COMMANDER.get().m_20615_(level).m_6667_(new DamageSource(player));
        // A player's mark lasts 12000 ticks, so it is still on at nightfall and the tracker raids.
        assertEquals(12000, player.getEffect(ModEffects.MARKED.get()).getDuration());
        tickToNight(level);
        // 8 from the tracker's raid and 8 from the raid that removing the mark sets off.
        assertEquals(16, zombiesAround(player));
        assertFalse(player.m_21023_(ModEffects.MARKED.get()));

        // Tracking alone raids no one: without MARKED the player gets no zombies at nightfall.
        ServerLevel other = TestGame.level(0);
        ServerPlayer unmarked = TestGame.player(other, 0.5, 0.5);
        MarkedEffectTracker.track(unmarked);
        tickToNight(other);
        assertEquals(0, zombiesAround(unmarked));
    }

    @Test
    void removingTheMarkRaidsAndEndsTracking() {
        ServerLevel level = TestGame.level(0);
        ServerPlayer player = TestGame.player(level, 0.5, 0.5);
        player.m_7292_(new MobEffectInstance(ModEffects.MARKED.get(), 12000));
        MarkedEffectTracker.track(player);
        // Removing the effect raids at once with 8 zombies and ends tracking, so marking the
        // player again and reaching night add none: the count stays 8.
        player.m_21195_(ModEffects.MARKED.get());
        assertEquals(8, zombiesAround(player));
        player.m_7292_(new MobEffectInstance(ModEffects.MARKED.get(), 12000));
        tickToNight(level);
        assertEquals(8, zombiesAround(player));
    }

    @Test
    void startRaidAddsOneZombieAtThePlayerFirst() {
        ServerLevel level = TestGame.level(0);
        ServerPlayer player = TestGame.player(level, 100.5, 100.5);
        // A raid places 9 zombies, and the first one listed shares the player's m_20183_ position
        // at 100, 100.
        RaidSpawner.startRaid(player);
        assertEquals(9, zombiesAround(player));
        assertEquals(player.m_20183_(), level.m_45976_(Zombie.class, new AABB(player.m_20183_()).m_82400_(128)).get(0).m_20183_());
    }
}
