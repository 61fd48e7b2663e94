/*
 * Bukkit listener for the spell plugin that registers itself when constructed, so creating an
 * instance activates it. Flow events whose source block is glowstone trigger a server-wide
 * broadcast.
 */
package de.alrerix.spell;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class spellBlockListener implements Listener {
    private spell plugin;

    public spellBlockListener(spell plugin){
        this.plugin = plugin;
        // Because registration happens here, constructing this listener twice would deliver each
        // event twice.
        plugin.getServer().getPluginManager().registerEvents(
                this, plugin);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) throws Exception{
        final Player player = event.getPlayer();
        player.isOp();
    }

    @EventHandler
    public void onBlockFromTo(BlockFromToEvent event){
        final Block block = event.getBlock();
        // Only the block the flow starts from is checked, not the destination block.
        if (block.getType() == Material.GLOWSTONE){
            Bukkit.broadcastMessage("changeblock");
        }
    }
}
