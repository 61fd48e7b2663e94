// Stand-in for Bukkit's PotionEffectType: the effects the plugin gives and takes.
package org.bukkit.potion;

public enum PotionEffectType {
    BLINDNESS, CONFUSION, HUNGER, POISON, WEAKNESS, SLOW_DIGGING, SLOW, HEAL,
    DAMAGE_RESISTANCE, FAST_DIGGING, FIRE_RESISTANCE, INVISIBILITY, JUMP, SPEED, WATER_BREATHING, NIGHT_VISION
}
