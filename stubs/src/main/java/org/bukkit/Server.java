// Stand-in for the Minecraft server (not served, not rebuilt): the players online, one flat World, the
// PluginManager, the scheduler, and the server's part that the console and the tests share: loading the plugin
// through its plugin.yml, running a command line of a player or of the server's console, or an event, and disabling
// the plugin.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final File pluginsFolder;
    private final World world = new World();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private JavaPlugin plugin;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    public Player getPlayer(String name) {
        // Finds only an exact, case-insensitive name in this stub, unlike Bukkit's getPlayer,
        // which also returns an online player whose name begins with the given text.
        return players.get(name.toLowerCase());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Returns nothing and sends only to the players in this stub, unlike Bukkit, whose
     * broadcastMessage also reaches the console and returns the number of recipients.
     */
    public void broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
    }

    /** NAME or NAME:op; each player stands on the ground at its own x. */
    public Player addPlayer(String spec) {
        String[] parts = spec.split(":");
        Player player = new Player(this, parts[0], parts.length > 1 && parts[1].equals("op"),
                new Location(world, 10 * players.size(), 64, 0));
        players.put(parts[0].toLowerCase(), player);
        System.out.println(player.getName() + " is online" + (player.isOp() ? " (operator)" : ""));
        return player;
    }

    public void enable() throws ReflectiveOperationException {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
        ConfigurationSection section = description.getConfigurationSection("commands");
        for (String name : section.getKeys(false)) {
            commands.put(name, new Command(name, section.getString(name + ".usage")));
        }
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.getString("name")));
        plugin.onEnable();
    }

    public void disable() {
        plugin.onDisable();
    }

    /**
     * One console line: "NAME /command args...", "/command args..." (the server's console runs it), "join NAME[:op]",
     * "place X Y Z MATERIAL" or "flow X Y Z".
     */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].startsWith("/")) {
            command(console, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
            return;
        }
        switch (words[0]) {
            case "join":
                pluginManager.callEvent(new PlayerJoinEvent(addPlayer(words[1])));
                break;
            case "place":
                blockAt(words).setType(Material.valueOf(words[4].toUpperCase()));
                break;
            case "flow":
                pluginManager.callEvent(new BlockFromToEvent(blockAt(words)));
                break;
            default:
                Player player = getPlayer(words[0]);
                if (player == null) {
                    System.out.println("Nobody called " + words[0] + " is online");
                } else {
                    command(player, words[1].replaceFirst("^/", ""), Arrays.copyOfRange(words, 2, words.length));
                }
        }
    }

    private Block blockAt(String[] words) {
        return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private void command(CommandSender sender, String label, String[] args) {
        Command command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            if (!plugin.onCommand(sender, command, label, args)) {
                sender.sendMessage(command.getUsage().replace("<command>", label));
            }
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }
}
