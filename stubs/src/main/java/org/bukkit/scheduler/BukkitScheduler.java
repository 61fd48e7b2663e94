// Stand-in for Bukkit's BukkitScheduler (the Minecraft server is not served): tasks kept by the tick they are due.
// There is no clock: the time passes only when the server is told to let it pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
    private long tick;
    private int scheduled;

    /** The task runs after the delay in ticks (20 a second), at the earliest on the next tick. */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        // The plugin is ignored; Bukkit throws for a disabled plugin's task.
        tasks.computeIfAbsent(tick + Math.max(1, delay), due -> new ArrayList<>()).add(task);
        return ++scheduled;
    }

    /** Lets the time pass until no task is left, running each tick's tasks in the order they were scheduled. */
    public void passTime() {
        while (!tasks.isEmpty()) {
            Map.Entry<Long, List<Runnable>> due = tasks.pollFirstEntry();
            tick = due.getKey();
            System.out.println("tick " + tick);
            for (Runnable task : due.getValue()) {
                task.run();
            }
        }
    }
}
