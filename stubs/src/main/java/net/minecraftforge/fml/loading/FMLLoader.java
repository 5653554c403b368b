// Stand-in for Forge's mod loader (FML): the host's part of loading the mod on the class path, in the game's order.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class FMLLoader {
    private static String modId;

    /**
     * Reads the mod id from META-INF/mods.toml, constructs the mod's @Mod class, subscribes its
     * @Mod.EventBusSubscriber classes for this dist, fires the mod bus's loading events and loads the config.
     */
    public static void load(Path gameDir, Dist dist) throws Exception {
        FMLPaths.setGameDir(gameDir);
        ClassLoader classLoader = FMLLoader.class.getClassLoader();
        URL modsToml = classLoader.getResource("META-INF/mods.toml");
        List<UnmodifiableConfig> mods = TomlFormat.instance().createParser().parse(modsToml).get("mods");
        // Only the first mod entry in mods.toml is used; Forge loads every mod the file lists.
        modId = mods.get(0).get("modId");

        List<Class<?>> classes = new ArrayList<>();
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '/');
                if (!name.endsWith(".class") || name.startsWith("net/") || name.startsWith("com/mojang/")) continue;
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, classLoader));
            }
        }

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId)) continue;
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            constructor.newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(dist)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // One RegisterEvent covers every registry here; Forge posts a separate RegisterEvent for
        // each registry.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        if (dist == Dist.CLIENT) modBus.post(new EntityRenderersEvent.RegisterRenderers());
        loadConfigs();
    }

    /** Reads the COMMON config file, as the host does at load and again when the file changes. */
    public static void loadConfigs() {
        ForgeConfigSpec spec = ModLoadingContext.get().getConfig(ModConfig.Type.COMMON);
        if (spec == null) return;
        Path file = FMLPaths.CONFIGDIR.get().resolve(modId + "-common.toml");
        // A missing file leaves every value at its default and nothing is written; Forge creates
        // the file with the defaults.
        spec.setConfig(TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING));
    }
}
