// Stand-in for Minecraft's ItemStack: one item in a hand or slot.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    /** True when the block needs no tool, or this item is its tool. */
    public boolean m_41735_(BlockState state) {
        Item tool = state.m_60734_().getTool();
        return tool == null || tool == item;
    }

    @Override
    public String toString() {
        return (this == EMPTY ? 0 : 1) + " " + item;
    }
}
