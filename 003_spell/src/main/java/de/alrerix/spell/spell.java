/*
 * Bukkit plugin that writes default settings on enable and handles two player-only commands.
 * "curse" sets the target's health, strikes lightning, adds eight potion effects lasting a given
 * number of seconds, and can schedule one strike per second. "uncurse" removes those same effects
 * and sets health to 20. Both commands read config flags to decide whether the target and sender
 * get messages. Returning false from onCommand makes Bukkit show the command's usage text.
 */
package de.alrerix.spell;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class spell extends JavaPlugin {
	
	
	public void onDisable() {
		System.out.println("[spell] Einsteck disabled!");
	}
	
	/**
	 * loadconfig runs first so that the flags read in onCommand exist in the config.
	 */
	public void onEnable() {
		loadconfig();
		System.out.println("[spell] Einsteck by Exampleworks!");
		System.out.println("[spell] Einsteck enabled!");

		getServer().getPluginManager();
	}
	
	/**
	 * The sender check comes first, so the cast to Player below always succeeds.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		if (!(sender instanceof Player)) { // the console isn't a player: it can't use these commands
			sender.sendMessage(ChatColor.RED + "[spell]Only players can use this command");
			return true;
		}
		Player p = (Player) sender;
		// i counts the scheduled strikes, and erfolg is the value returned at the end.
		int i = 0;
		boolean erfolg = false;
				
		if(cmd.getName().equalsIgnoreCase("curse")){ // [0] target, [1] time(seconds)
			try{
				// A missing name throws ArrayIndexOutOfBoundsException, and an unknown name gives
				// null, so the first call on target throws NullPointerException; both are caught
				// below.
				final Player target = sender.getServer().getPlayer(args[0]);
				
				if (sender.hasPermission("spell.curse")){
					Integer.valueOf(args[1]); // a missing or wrong time stops here, before the curse begins
				
				
					if ("true".equals(getConfig().getString("Config.send_target_message"))) {
						target.sendMessage(ChatColor.RED + "[spell]" +
								"You are cursed!");
						sender.sendMessage(ChatColor.RED + "[spell]"
								+ target.getName() + " feels the wrath of the gods!");
					}
					
					target.setHealth(20); // heals the player
					target.getWorld().strikeLightningEffect(target.getLocation()); // first lightning, effect only.
					target.getWorld().strikeLightning(
							target.getTargetBlock(null, 600).getLocation()); // second lightning at the block the player looks at.
					
					// Durations are ticks, at 20 per second, so a time of "5" gives 100 ticks;
					// amplifier 1 is effect level II.
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1]) * 20, 1));
					
					// use more lightnings, if allowed.

					if ("true".equals(getConfig().getString("Config.use_more_lightnings"))) {
					// The loop runs once per second of the given time: for "3", i is 0, 1 and 2,
					// scheduling strikes at delays of 20, 40 and 60 ticks.
					for (i=0; i * 1000 < Integer.valueOf(args[1]) * 1000; ++i){
						target.setHealth(10);	
						// one lightning each second (20 ticks), while the server goes on
						getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
						target.getWorld().strikeLightning(
								target.getTargetBlock(null, 600).getLocation());
						}}, (i + 1) * 20L);
					}}
					target.setHealth(20); //heals at the end of the command, before the lightnings to come.
				}else{
					sender.sendMessage(ChatColor.RED + "[spell]You haven't got the Permissions for this. Ask your Admin");
				}}
			catch(java.lang.NullPointerException | ArrayIndexOutOfBoundsException | NumberFormatException e){ // if the playername is uncorrect or an argument missing or wrong, it will return false -> showing help.
				p.sendMessage("wrong syntax!");
				return false;
				}
			erfolg = true;
			// The permission check comes before the time is parsed, so a sender without permission
			// can get here with no time; false then shows the usage.
			if(args.length < 2 || args[1].isEmpty()){
				erfolg = false;
			}}
		if(cmd.getName().equalsIgnoreCase("uncurse")){
			try{
			// Uncursing checks the same permission node as cursing.
			if (sender.hasPermission("spell.curse")){
				final Player target = sender.getServer().getPlayer(args[0]);
				
				if ("true".equals(getConfig().getString("Config.send_target_message"))) {
					target.sendMessage(ChatColor.RED + "[spell]" +
							"You are uncursed!");
					sender.sendMessage(ChatColor.RED + "[spell]"
					+ target.getName() + " feels the mercy of the gods!");
				}
				
				// These are the same eight types that curse adds.
				target.removePotionEffect(PotionEffectType.BLINDNESS);
				target.removePotionEffect(PotionEffectType.CONFUSION);
				target.removePotionEffect(PotionEffectType.HUNGER);
				target.removePotionEffect(PotionEffectType.POISON);
				target.removePotionEffect(PotionEffectType.WEAKNESS);
				target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				target.removePotionEffect(PotionEffectType.SLOW);
				target.removePotionEffect(PotionEffectType.HEAL);
				target.setHealth(20);

			}else{
				sender.sendMessage(ChatColor.RED + "[spell]You haven't got the Permissions for this. Ask your Admin");
			}
			// This is set even after a refused permission, so the refusal message isn't followed
			// by the usage text.
			erfolg = true;
		}
			
			catch(java.lang.NullPointerException | ArrayIndexOutOfBoundsException e){
				p.sendMessage("wrong syntax!");
				return false;
				}}
				
			
		
// Stays false if neither command name matched.
return erfolg;
		
}
	private void loadconfig() {
		getConfig().addDefault("Config.send_target_message", true);
		getConfig().addDefault("Config.displayed_target_name", true);
		getConfig().addDefault("Config.use_more_lightnings", false);
		// copyDefaults adds only the keys that are missing from the file, so values that players
		// have already edited are kept when saveConfig writes the file.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
	}
	
}
