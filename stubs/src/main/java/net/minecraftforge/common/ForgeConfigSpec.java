// Stand-in for Forge's ForgeConfigSpec: config values by path, read from the loaded TOML file or else their defaults.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private UnmodifiableConfig config;

    public void setConfig(UnmodifiableConfig config) {
        this.config = config;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            return new ConfigValue<>(spec, valuePath, defaultValue);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        private final T defaultValue;

        ConfigValue(ForgeConfigSpec spec, List<String> path, T defaultValue) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
        }

        /** The file's value, or the default when no file is loaded or the key is absent or of another type. */
        public T get() {
            Object value = spec.config == null ? null : spec.config.get(path);
            @SuppressWarnings("unchecked")
            T typed = defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
            return typed;
        }
    }
}
