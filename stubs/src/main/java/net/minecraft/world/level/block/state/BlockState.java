// Stand-in for Minecraft's BlockState: a block as it stands in the level.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    /**
     * Only plain air counts here; Minecraft also counts cave air and void air.
     */
    public boolean m_60795_() {
        return block == Blocks.AIR;
    }

    public float m_60800_(Level level, BlockPos pos) {
        return block.getHardness();
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
