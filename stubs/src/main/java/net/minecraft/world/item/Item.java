// Stand-in for Minecraft's Item: a kind of item, by its name.
package net.minecraft.world.item;

public class Item {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
