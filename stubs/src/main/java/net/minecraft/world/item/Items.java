// Stand-in for Minecraft's Items: the items the mod names.
package net.minecraft.world.item;

/**
 * Plain objects here, never entered in Minecraft's item registry.
 */
public class Items {
    public static final Item AIR = new Item("air");
    public static final Item f_42426_ = new Item("iron_shovel");
    public static final Item f_42427_ = new Item("iron_pickaxe");
    public static final Item f_42428_ = new Item("iron_axe");
    public static final Item f_42523_ = new Item("fishing_rod");
    public static final Item f_42468_ = new Item("iron_helmet");
    public static final Item f_42469_ = new Item("iron_chestplate");
    public static final Item f_42470_ = new Item("iron_leggings");
    public static final Item f_42471_ = new Item("iron_boots");
}
