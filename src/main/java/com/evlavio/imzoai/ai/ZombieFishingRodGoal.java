/*
 * m_8036_ requires that the cooldown has run out, that m_21205_ holds Items.f_42523_ and that
 * findNearestPlayer finds someone. m_8056_ looks the player up again and spawns a
 * ZombieFishingHook only when no live hook is stored, then sets the cooldown. The hook field is
 * shared state: m_8045_ and m_8037_ read it, and m_8037_ nulls it after a pull, which ends the
 * goal.
 */
package com.evlavio.imzoai.ai;

import com.evlavio.imzoai.event.ModEntities;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Casts a hook at the nearest matching player within range and runs while the hook is out. When a
 * player ends up within 1.0 of the hook, the player is pushed toward the zombie and the hook is
 * removed.
 */
public class ZombieFishingRodGoal extends Goal {

    private final Zombie zombie;
    private final double range = 16.0D;
    private FishingHook hook;
    /**
     * Counts down only when m_8036_ is called, so 100 means 100 such calls.
     */
    private int cooldown = 0;

    private static final int COOLDOWN_TICKS = 100;

    public ZombieFishingRodGoal(Zombie zombie) {
        this.zombie = zombie;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (cooldown > 0) {
            cooldown--;
            return false;
        }

        boolean valid = zombie.m_21205_().m_150930_(Items.f_42523_) && findNearestPlayer() != null;
        if (valid) System.out.println("[IMZOAI] Zombie con ca\u00f1a listo para usarla");
        return valid;
    }

    @Override
    public boolean m_8045_() {
        return hook != null && !hook.m_213877_();
    }

    @Override
    public void m_8056_() {
        Player target = findNearestPlayer();
        // Returning here skips the cooldown; with no live hook stored, m_8045_ is false and the
        // goal stops.
        if (target == null || zombie.m_9236_().f_46443_) return;

        if (hook == null || hook.m_213877_()) {
            // The local shadows the field, which is set only after the hook is added to the level.
            ZombieFishingHook hook = new ZombieFishingHook(ModEntities.ZOMBIE_FISHING_HOOK.get(), zombie.m_9236_(), zombie);
            // Target position minus zombie position, passed through m_82541_ and scaled by 1.25;
            // 0.2 is then added to the vertical part.
            Vec3 direction = target.m_20182_().m_82546_(zombie.m_20182_()).m_82541_().m_82490_(1.25);
            hook.m_6686_(direction.f_82479_, direction.f_82480_ + 0.2, direction.f_82481_, 1.1f, 0.2f);
            zombie.m_9236_().m_7967_(hook);
            this.hook = hook;
            System.out.println("[IMZOAI] Zombie lanz\u00f3 anzuelo a jugador " + target.m_7755_().getString());
        }

        // Set even when a live hook already existed and nothing new was cast.
        cooldown = COOLDOWN_TICKS;
    }

    @Override
    public void m_8037_() {
        if (hook == null || hook.m_213877_()) return;

        Player hookedPlayer = findHookedPlayer();
        if (hookedPlayer != null) {
            // The push points from the player toward the zombie, scaled by 0.4, with a fixed 0.1
            // vertical part.
            Vec3 pull = zombie.m_20182_().m_82546_(hookedPlayer.m_20182_()).m_82541_().m_82490_(0.4);
            hookedPlayer.m_5997_(pull.f_82479_, 0.1, pull.f_82481_);
            hookedPlayer.f_19864_ = true;
            hook.m_142687_(Entity.RemovalReason.DISCARDED);
            hook = null;
            System.out.println("[IMZOAI] Zombie jal\u00f3 al jugador " + hookedPlayer.m_7755_().getString());
        }
    }

    private Player findNearestPlayer() {
        List<Player> players = zombie.m_9236_().m_6443_(
            Player.class,
            new AABB(zombie.m_20183_()).m_82400_(range),
            p -> p.m_6084_() && !p.m_7500_() && zombie.m_142582_(p)
        );

        // Returns null when no player passes the filter, which stops both m_8036_ and m_8056_.
        return players.stream()
            .min((a, b) -> Double.compare(zombie.m_20280_(a), zombie.m_20280_(b)))
            .orElse(null);
    }

    private Player findHookedPlayer() {
        if (hook == null) return null;
        // Takes the first live player in list order not flagged by m_7500_ inside the hook's block
        // box grown by 1.0, not the nearest one.
        AABB area = new AABB(hook.m_20183_()).m_82400_(1.0D);
        return zombie.m_9236_().m_45976_(Player.class, area).stream()
            .filter(p -> p.m_6084_() && !p.m_7500_())
            .findFirst()
            .orElse(null);
    }
}
