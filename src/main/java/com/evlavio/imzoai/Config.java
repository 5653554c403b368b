package com.evlavio.imzoai;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Archivo de configuración del mod IMZOAI.
 * Permite personalizar las probabilidades de zombis inteligentes y sus mejoras.
 */

public class Config {
    /** Especificación de la configuración común */
    public static final ForgeConfigSpec COMMON_CONFIG;
    /** Día a partir del cual los zombis inteligentes reciben mejoras de atributos */
    public static ForgeConfigSpec.ConfigValue<Integer> STRENGTH_DAY;
    /**
     * Flat amounts added once the day reaches STRENGTH_DAY. With defaults, a health of 20 becomes
     * 30.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> BONUS_HEALTH_DAY;
    public static ForgeConfigSpec.ConfigValue<Integer> BONUS_ATTACK_DAY;
    /**
     * This is a percentage, not a day: speed is multiplied by 1 + value / 100, so 20 turns 0.25
     * into 0.3.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> BONUS_SPEED_DAY;
    /**
     * The default is written 16.0 so the generic define infers Double. An integer literal would
     * not match this field's type.
     */
    public static ForgeConfigSpec.ConfigValue<Double> BONUS_FOLLOW_RANGE;
    /** Día mínimo para intentar usar caña de pescar */
    public static ForgeConfigSpec.ConfigValue<Integer> FISHING_ROD_DAY;
    /** Día en que empieza a subir la probabilidad de zombis inteligentes, y cuánto sube */
    public static ForgeConfigSpec.ConfigValue<Integer> BASE_DAY;
    /**
     * With defaults, day 20 on normal gives (20 - 10) / 1 * 3 = 30%, and on hard it gives 35%.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> INCREMENT_PERCENT;
    /**
     * Used as a divisor, so it must be at least 1. Zero throws ArithmeticException when the
     * probability is computed.
     */
    public static ForgeConfigSpec.ConfigValue<Integer> INCREMENT_DAYS;
    /** Ajustes por dificultad del mundo */
    public static ForgeConfigSpec.ConfigValue<Integer> DIFFICULTY_HARD_BONUS;
    public static ForgeConfigSpec.ConfigValue<Integer> DIFFICULTY_EASY_PENALTY;
    /** Probabilidad de que un zombi use herramientas (porcentaje). Si se deja en 0, entonces esta desactivado. */
    public static ForgeConfigSpec.ConfigValue<Integer> TOOL_PROB_SHOVEL;
    public static ForgeConfigSpec.ConfigValue<Integer> TOOL_PROB_AXE;
    public static ForgeConfigSpec.ConfigValue<Integer> TOOL_PROB_PICKAXE;

    public static ForgeConfigSpec.ConfigValue<Integer> BLOCK_BREAK_RANGE;
    public static ForgeConfigSpec.ConfigValue<Integer> MIN_BREAK_TIME_TICKS;

    static {

        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Every key is defined in this one section. Renaming a key or the section drops values
        // already saved under the old name.
        builder.push("Probabilidad");
        DIFFICULTY_EASY_PENALTY = builder.define("difficulty_easy_penalty", -5);
        BASE_DAY = builder.define("base_day", 10);
        INCREMENT_PERCENT = builder.define("increment_percent", 3);
        INCREMENT_DAYS = builder.define("increment_days", 1);
        DIFFICULTY_HARD_BONUS = builder.define("difficulty_hard_bonus", 5);
        STRENGTH_DAY = builder.define("strength_day", 5);
        BONUS_HEALTH_DAY = builder.define("bonus_health_day", 10);
        BONUS_ATTACK_DAY = builder.define("bonus_attack_day", 10);
        BONUS_SPEED_DAY = builder.define("bonus_speed_day", 20); // +20%

        BONUS_FOLLOW_RANGE = builder.define("bonus_follow_range", 16.0);
        TOOL_PROB_SHOVEL = builder.define("tool_prob_shovel", 20);
        TOOL_PROB_AXE = builder.define("tool_prob_axe", 25);
        TOOL_PROB_PICKAXE = builder.define("tool_prob_pickaxe", 30);
        // Unlike the other keys, this one is camelCase. Changing it to match would lose values
        // already saved under it.
        FISHING_ROD_DAY = builder.define("fishingRodDay", 10);

        BLOCK_BREAK_RANGE = builder.comment("Radio de búsqueda de bloques para romper (por defecto 6)")
                .define("block_break_range", 6);

        MIN_BREAK_TIME_TICKS = builder.comment("Tiempo mínimo para romper un bloque (en ticks, por defecto 40)")
                .define("min_break_time_ticks", 40);

        builder.pop();
        // Built after pop() so the section is closed, and after every field is defined.
        COMMON_CONFIG = builder.build();
    }
}
