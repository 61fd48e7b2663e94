// Stand-in for Bukkit's JavaPlugin: the server and data folder it is given, and its config.yml,
// which the served YamlConfiguration library loads and saves.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bspfsystems.yamlconfiguration.file.FileConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File configFile;
    private FileConfiguration config;

    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
    }

    @Override
    public Server getServer() {
        return server;
    }

    /**
     * Unlike Bukkit, no default config.yml from the plugin jar is attached, so a missing file
     * gives an empty configuration.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
        }
        return config;
    }

    public void saveConfig() {
        try {
            configFile.getParentFile().mkdirs();
            getConfig().save(configFile);
        } catch (IOException e) {
            System.out.println("Could not save config to " + configFile);
            e.printStackTrace();
        }
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
