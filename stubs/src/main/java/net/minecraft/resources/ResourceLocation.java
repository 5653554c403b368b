// Stand-in for Minecraft's ResourceLocation: a namespaced key such as minecraft:zombie.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
