// Stand-in for Bukkit's Player (the Minecraft server is not served): a player's state kept in memory,
// each change printed. The player stands on the ground and looks straight down.
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
    private final Server server;
    private final String name;
    private final boolean op;
    private final Set<String> permissions = new HashSet<>();
    private final Location location;
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private int health = 20;
    private int fireTicks;
    private int foodLevel = 20;

    public Player(Server server, String name, boolean op, Location location) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void grant(String permission) {
        permissions.add(permission);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    @Override
    public Server getServer() {
        return server;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    /**
     * Unlike Bukkit, which follows the line of sight and skips the given transparent types, this
     * stub ignores transparent and scans straight down to the first non-air block; a maxDistance
     * below 1 gives null.
     */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        Block block = null;
        for (int distance = 1; distance <= maxDistance; distance++) {
            block = getWorld().getBlockAt(location.getBlockX(), location.getBlockY() - distance, location.getBlockZ());
            if (block.getType() != Material.AIR) {
                break;
            }
        }
        return block;
    }

    /**
     * The first block is always the one just above the target, not the one before it along a sight
     * line.
     */
    public List<Block> getLastTwoTargetBlocks(HashSet<Byte> transparent, int maxDistance) {
        Block target = getTargetBlock(transparent, maxDistance);
        Location above = target.getLocation();
        above.setY(above.getY() + 1);
        return List.of(above.getBlock(), target);
    }

    public void playSound(Location where, Sound sound, float volume, float pitch) {
        System.out.println("[to " + name + "] sound " + sound + " at " + where);
    }

    public int getHealth() {
        return health;
    }

    /**
     * Any value is stored here, while Bukkit throws for health outside zero to the maximum.
     */
    public void setHealth(int health) {
        this.health = health;
        System.out.println(name + " health " + health);
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int fireTicks) {
        this.fireTicks = fireTicks;
        System.out.println(name + " fire ticks " + fireTicks);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
        System.out.println(name + " food level " + foodLevel);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        if (effects.containsKey(effect.getType())) {
            return false;
        }
        effects.put(effect.getType(), effect);
        System.out.println(name + " gets " + effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null) {
            System.out.println(name + " loses " + type);
        }
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }
}
