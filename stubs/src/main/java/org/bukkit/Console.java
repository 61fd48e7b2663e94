// Stand-in server's console (the Minecraft server is not served): the arguments are the players online at start,
// NAME or NAME:op; each line of standard input is run by Server.run, and a line it cannot read is reported and
// skipped; at the end of input the time passes until every scheduled task has run, and the plugin is disabled.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public final class Console {
    private Console() {
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        for (String player : args) {
            server.addPlayer(player);
        }
        server.enable();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                try {
                    server.run(line);
                } catch (RuntimeException e) {
                    System.out.println("Cannot run \"" + line + "\": "
                            + (e instanceof ArrayIndexOutOfBoundsException ? "too few words" : e.getMessage()));
                }
            }
        }
        server.getScheduler().passTime();
        server.disable();
    }
}
