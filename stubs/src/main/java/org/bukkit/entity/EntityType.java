// Stand-in for Bukkit's EntityType: the entities the plugin spawns.
package org.bukkit.entity;

public enum EntityType {
    FIREBALL, SPIDER, BLAZE, CAVE_SPIDER, GHAST, GIANT, PIG_ZOMBIE
}
