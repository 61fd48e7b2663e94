// Stand-in for the MCStats Metrics client, whose statistics server can't be reached: it sends nothing.
package de.alrerix.spell;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {
    private final Plugin plugin;

    public Metrics(Plugin plugin) throws IOException {
        this.plugin = plugin;
    }

    public boolean start() {
        System.out.println("[Metrics] started for " + plugin.getClass().getSimpleName() + "; no statistics are sent");
        return true;
    }
}
