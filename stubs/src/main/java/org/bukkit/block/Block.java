// Stand-in for Bukkit's Block (the Minecraft server is not served): one block of the in-memory world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type;

    public Block(World world, int x, int y, int z, Material type) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /**
     * Unlike Bukkit, setting the type only records and prints it, with no physics applied.
     */
    public void setType(Material type) {
        this.type = type;
        System.out.println("block " + x + " " + y + " " + z + " set to " + type);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public BlockState getState() {
        return new BlockState(this);
    }
}
