// Stand-in for Bukkit's Plugin: what the server calls on a loaded plugin.
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface Plugin {
    Server getServer();

    void onEnable();

    void onDisable();

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
