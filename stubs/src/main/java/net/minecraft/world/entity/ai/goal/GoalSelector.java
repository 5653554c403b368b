// Stand-in for Minecraft's GoalSelector: each tick stops goals that cannot continue, starts usable ones and ticks running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    public List<Goal> getGoals() {
        return entries.stream().map(entry -> entry.goal).toList();
    }

    /**
     * Goal flags are never checked, so every usable goal runs at once, while Minecraft lets each
     * flag be held by one running goal, chosen by priority.
     */
    public void tick() {
        for (Entry entry : entries) {
            if (entry.running && !entry.goal.m_8045_()) {
                entry.running = false;
                entry.goal.m_8041_();
            }
        }
        for (Entry entry : entries) {
            if (!entry.running && entry.goal.m_8036_()) {
                entry.running = true;
                entry.goal.m_8056_();
            }
        }
        for (Entry entry : entries) {
            if (entry.running) entry.goal.m_8037_();
        }
    }

    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
