// Stand-in for Bukkit's Material: the materials the plugin names, and GRASS for the flat world's ground.
package org.bukkit;

public enum Material {
    AIR, GRASS, WATER, LEAVES, FIRE, LAVA, TNT, SAND, REDSTONE_TORCH_ON, GLOWSTONE, FIREBALL
}
