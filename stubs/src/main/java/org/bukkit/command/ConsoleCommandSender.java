// Stand-in for Bukkit's ConsoleCommandSender: the server's own console, which has every permission.
package org.bukkit.command;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
    private final Server server;

    public ConsoleCommandSender(Server server) {
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to CONSOLE] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // True for every permission, even those Bukkit gives its console false by default.
        return true;
    }

    @Override
    public Server getServer() {
        return server;
    }
}
