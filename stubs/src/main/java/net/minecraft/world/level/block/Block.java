// Stand-in for Minecraft's Block: a kind of block with its hardness and the tool it needs, if any.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final float hardness;
    private final Item tool;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name, float hardness, Item tool) {
        this.name = name;
        this.hardness = hardness;
        this.tool = tool;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public float getHardness() {
        return hardness;
    }

    public Item getTool() {
        return tool;
    }

    @Override
    public String toString() {
        return "Block{minecraft:" + name + "}";
    }
}
