// Stand-in for Minecraft's CompoundTag: saved entity data; nothing is saved here.
package net.minecraft.nbt;

public class CompoundTag {
}
