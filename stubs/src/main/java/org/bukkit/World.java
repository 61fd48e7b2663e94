// Stand-in for Bukkit's World (the Minecraft server is not served): a flat world kept in memory.
// Ground below y 64, air from 64 up; set blocks, lightning and spawned entities are printed.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;

public class World {
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z,
                key -> new Block(this, x, y, z, y < 64 ? Material.GRASS : Material.AIR));
    }

    public void strikeLightning(Location location) {
        System.out.println("lightning at " + location);
    }

    public void strikeLightningEffect(Location location) {
        System.out.println("lightning effect at " + location);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        System.out.println("spawned " + type + " at " + location);
        Entity entity = type == EntityType.FIREBALL ? new Fireball(location.clone()) : new Entity(type, location.clone());
        entities.add(entity);
        return entity;
    }

    public Entity spawnCreature(Location location, EntityType type) {
        return spawnEntity(location, type);
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
