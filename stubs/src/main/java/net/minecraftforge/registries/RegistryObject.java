// Stand-in for Forge's RegistryObject: a registry entry, filled when the register event fires.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Calls its factory itself on register, unlike Forge, where DeferredRegister does; get throws
 * NullPointerException until then.
 */
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> factory;
    private T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    void register(IForgeRegistry<? super T> registry) {
        value = factory.get();
        registry.register(id, value);
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
