// Stand-in for Bukkit's CommandSender: who runs a command.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String permission);

    Server getServer();
}
