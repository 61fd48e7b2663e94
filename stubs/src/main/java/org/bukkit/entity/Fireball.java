// Stand-in for Bukkit's Fireball: prints its direction and incendiary flag and keeps its yield; it never flies
// or explodes.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Fireball extends Entity {
    private float yield;

    public Fireball(Location location) {
        super(EntityType.FIREBALL, location);
    }

    public void setDirection(Vector direction) {
        System.out.println("FIREBALL direction " + direction);
    }

    /**
     * Not kept, unlike Bukkit, where isIncendiary returns it.
     */
    public void setIsIncendiary(boolean incendiary) {
        System.out.println("FIREBALL incendiary " + incendiary);
    }

    public void setYield(float yield) {
        this.yield = yield;
        System.out.println("FIREBALL yield " + yield);
    }

    public float getYield() {
        return yield;
    }
}
