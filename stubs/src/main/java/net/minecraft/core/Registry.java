// Stand-in for Minecraft's Registry: values by their ResourceLocation key. It is also Forge's view of the same registry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T> {
    private final Map<ResourceLocation, T> byKey = new LinkedHashMap<>();

    @Override
    public void register(ResourceLocation key, T value) {
        byKey.put(key, value);
    }

    @Override
    public T getValue(ResourceLocation key) {
        return byKey.get(key);
    }

    public ResourceLocation m_7981_(T value) {
        for (Map.Entry<ResourceLocation, T> entry : byKey.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }
}
