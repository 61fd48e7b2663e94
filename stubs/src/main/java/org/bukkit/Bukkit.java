// Stand-in for Bukkit's static entry point (the Minecraft server is not served): hands on to the one Server.
package org.bukkit;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    static void setServer(Server running) {
        server = running;
    }

    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }
}
