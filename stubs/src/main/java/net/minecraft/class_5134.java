// Stand-in for Minecraft's EntityAttributes: the attributes the mod reads and sets, with the
// vanilla player base values.
package net.minecraft;

/**
 * These are the player's base values, not Minecraft's registered defaults: movement speed
 * registers as 0.7 and attack damage as 2, which a player's attributes set to 0.1 and 1.
 */
public final class class_5134 {
    public static final class_1320 field_23716 = new class_1320("max_health", 20);
    public static final class_1320 field_23718 = new class_1320("knockback_resistance", 0);
    public static final class_1320 field_23719 = new class_1320("movement_speed", 0.1);
    public static final class_1320 field_23721 = new class_1320("attack_damage", 1);
    public static final class_1320 field_23722 = new class_1320("attack_knockback", 0);
    public static final class_1320 field_23725 = new class_1320("armor_toughness", 0);
    public static final class_1320 field_45124 = new class_1320("max_absorption", 0);
    public static final class_1320 field_47758 = new class_1320("block_interaction_range", 4.5);
    public static final class_1320 field_47759 = new class_1320("entity_interaction_range", 3);
    public static final class_1320 field_47760 = new class_1320("scale", 1);
    public static final class_1320 field_47761 = new class_1320("step_height", 0.6);
    public static final class_1320 field_49076 = new class_1320("block_break_speed", 1);
    public static final class_1320 field_51577 = new class_1320("sweeping_damage_ratio", 0);
    public static final class_1320 field_51578 = new class_1320("water_movement_efficiency", 0);
    public static final class_1320 field_51580 = new class_1320("explosion_knockback_resistance", 0);
    public static final class_1320 field_51583 = new class_1320("oxygen_bonus", 0);
    public static final class_1320 field_51584 = new class_1320("sneaking_speed", 0.3);
}
