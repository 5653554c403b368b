// Stand-in for Minecraft's Blocks: air, stone (needs a pickaxe), dirt and bedrock.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;

public class Blocks {
    public static final Block AIR = new Block("air", 0.0F, null);
    public static final Block STONE = new Block("stone", 1.5F, Items.f_42427_);
    public static final Block f_50493_ = new Block("dirt", 0.5F, null);
    public static final Block f_50752_ = new Block("bedrock", -1.0F, null);
}
