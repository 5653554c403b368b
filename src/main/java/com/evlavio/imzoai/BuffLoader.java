/*
 * Holds per-entity attribute values read from imzoai/buffs.json under the config directory and
 * writes them onto living entities. load turns each top-level key into a BuffData and keeps it in
 * a static map, unless that entry's enabled flag is false. apply looks the entity up in that map
 * and sets four attributes from the stored values. load has to run before apply, because with an
 * empty map apply returns without changing anything.
 */
package com.evlavio.imzoai;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class BuffLoader {
    private static final Map<String, BuffData> buffs = new HashMap<>();

    public static void load(File configDir) {
        File buffFile = new File(configDir, "imzoai/buffs.json");
        if (!buffFile.exists()) return;

        // A missing field or a non-object entry throws, and the catch only logs the message.
        // Entries stored before the failure stay in the map, and the entries after it are skipped.
        try (FileReader reader = new FileReader(buffFile)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (String key : root.keySet()) {
                JsonObject obj = root.getAsJsonObject(key);
                if (!obj.get("enabled").getAsBoolean()) continue;

                BuffData buff = new BuffData();
                buff.health = obj.get("health").getAsDouble();
                buff.speed = obj.get("speed").getAsDouble();
                buff.attack = obj.get("attack").getAsDouble();
                buff.followRange = obj.get("follow_range").getAsDouble();
                buffs.put(key, buff);
            }
        } catch (Exception e) {
            System.err.println("[IMZOAI] Error loading buffs.json: " + e.getMessage());
        }
    }

    public static void apply(LivingEntity entity) {
        // The string built here must match a buffs.json key exactly, and an entity with no
        // matching key is left untouched.
        String id = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_()).m_135815_();
        if (!buffs.containsKey(id)) return;

        BuffData buff = buffs.get(id);

        entity.m_21051_(Attributes.f_22276_).m_22100_(buff.health);
        entity.m_21051_(Attributes.f_22279_).m_22100_(buff.speed);
        entity.m_21051_(Attributes.f_22281_).m_22100_(buff.attack);
        entity.m_21051_(Attributes.f_22277_).m_22100_(buff.followRange);

        if (entity.m_21223_() < entity.m_21233_()) {
            entity.m_21153_(entity.m_21233_());
        }
    }

    static class BuffData {
        public double health;
        public double speed;
        public double attack;
        public double followRange;
    }
}
