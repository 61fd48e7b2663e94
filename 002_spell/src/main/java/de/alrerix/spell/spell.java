package de.alrerix.spell;

import java.io.IOException;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Plugin entry point. Every command of the plugin arrives at the one onCommand below and is told
 * apart by its name; the /curse, /cu, /spell and /sp families can each be switched off in
 * config.yml, while bless, unbless and firestorm cannot.
 */
public class spell extends JavaPlugin
{

	public void onDisable()
	{
		System.out.println("[spell] Einsteck disabled!");
	}

	/**
	 * loadconfig runs first so the defaults are in place before any command reads the config.
	 */
	public void onEnable()
	{
		//Instant beim Einschalten
		loadconfig();
		System.out.println("[spell] Einsteck by SampleStudio!");
		System.out.println("[spell] Einsteck spell enabled!");
		System.out.println("[spell] v.2.4.2");
		this.getServer().getPluginManager();
		///////////////////////////////////////////////////////////////////////////
		try {
			//Starting metrics
			Metrics metrics = new Metrics(this);
			// An IOException from metrics is swallowed, so the plugin still enables without
			// statistics.
			metrics.start();
		} catch (IOException e) {
			//Failed to send Statistics		
		}
	}
	//Beginn des Kommandos
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args)
	{
		//the console isn't a player: it can't use these commands
		if (!(sender instanceof Player)){
			// Returns true so the console gets only this message and no usage text.
			sender.sendMessage(ChatColor.RED + "[spell] Only players can use this command");
			return true;
		}
		//Spieler p deklarierem
		Player p = (Player) sender;
		int i = 0;
		int j = 0;
		// erfolg is the return value; false makes the server print the command's usage text after
		// any message sent here.
		boolean erfolg = false;
		///////////////////////////////////////////////////////////////////
		///////////////////////////////////////////////////////////////////
		///////////////////////////////////////////////////////////////////
		// curse
		// ungecurset
		if (this.getConfig().getString("Config.use_/curse_commands")=="true"){
			//curse
			if (cmd.getName().equalsIgnoreCase("curse"))
			{
				try {
				// Get the target by sending its name to server and saving it
				Player target = sender.getServer().getPlayer(args[0]);
				// Permissions question 
				if(sender.hasPermission("spell.curse") ) {
					// The time in args[1] is in seconds; every duration below is that times 20
					// ticks, so a time of 5 gives 100 ticks. Amplifier 1 is level II of each
					// effect.
					Integer.valueOf(args[1]); // a missing or wrong time stops here, before the curse begins
					//send message to victim for more Fun if set in the config.yml(Config.send_target_message:true=yes , stat=false=no)
					if (this.getConfig().getString("Config.send_target_message") == "true"){
						target.sendMessage(ChatColor.RED + "[spell]You are cursed!");
						//send message to sender
						sender.sendMessage(ChatColor.RED + "[spell]"  + target.getName() + " feels the wrath of the gods!");
					}
					//set health to 20 to avoid death
					target.setHealth(20);
					//Strike some lightnings
					target.getWorld().strikeLightningEffect(target.getLocation());
					// The effect strike above only shows and sounds; this one is a real strike,
					// placed on the block the target looks at along a sight line of up to 600
					// blocks.
					target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
					//give the target the effects  
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1]) * 20, 1));
					// do some damage to the humanbody
					target.setFireTicks(Integer.valueOf(args[1]) * 20);
					//Same as above (little better) but post more lightnings
					if (this.getConfig().getString("Config.use_more_lightnings") == "true"){
						//set the time when ever the spell is over
						for (i = 0; i*1000 < Integer.valueOf(args[1]) * 1000;i++){
							//set health to 10
							target.setHealth(10);
							//one lightning each second (20 ticks), while the server goes on
							getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
							// The delay (i + 1) * 20 is worked out when scheduling, not inside the
							// task: a time of 3 runs the loop three times and strikes at ticks 20,
							// 40 and 60. target is captured by the task, so it must stay
							// effectively final.
							target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
							}}, (i + 1) * 20L);
						}
					}
					//Set health to 20 to unendanger the target again
					target.setHealth(20);
				}
				else {
					sender.sendMessage(ChatColor.RED + "[spell] You haven't got the Permissions for this. Ask your Admin");
				}
				}
				catch (NullPointerException e){
					// getPlayer gives no player for a name that is not online, and the first use
					// of target then throws; this catch turns that into the syntax message.
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
				catch (ArrayIndexOutOfBoundsException | NumberFormatException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
				erfolg = true;
				// With permission, a short or empty args[1] has already thrown at the time check
				// above, so this only applies when the sender lacks spell.curse: the denial is
				// then followed by the usage text. With no arguments at all, args[0] throws before
				// the permission test.
				if(args.length < 2 || args[1].isEmpty()){
					erfolg = false;
				}
			}	
			//curse-command ende
			//uncurse
			if (cmd.getName().equalsIgnoreCase("uncurse"))
			{
				try {
				// The permission is tested before args[0] is read, so a sender without it gets
				// only the denial, even with no arguments, and the command still counts as
				// succeeded.
				if (sender.hasPermission("spell.curse")){
					//get the target by gitting its name to the server and save them
					Player target = sender.getServer().getPlayer(args[0]);
					//send message to victim for more Fun if set in the config.yml(Config.send_target_message:true=yes , stat=false=no)
					if (this.getConfig().getString("Config.send_target_message") == "true"){
						target.sendMessage(ChatColor.RED + "[spell] You are uncursed!");
						//send message to sender
						sender.sendMessage(ChatColor.RED + "[spell] " + target.getName() + " feels the mercy of the gods!");
					}
					//remove the effects from above
					target.removePotionEffect(PotionEffectType.BLINDNESS);
					target.removePotionEffect(PotionEffectType.CONFUSION);
					target.removePotionEffect(PotionEffectType.HUNGER);
					target.removePotionEffect(PotionEffectType.POISON);
					target.removePotionEffect(PotionEffectType.WEAKNESS);
					target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
					target.removePotionEffect(PotionEffectType.SLOW);
					target.removePotionEffect(PotionEffectType.HEAL);
		            target.setFireTicks(0);
		            //reset helth to 20
		            target.setHealth(20);
				}
				else {
					sender.sendMessage(ChatColor.RED + "[spell] You haven't got the Permissions for this. Ask your Admin");
				}
				erfolg = true;
				}
				catch (NullPointerException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
				catch (ArrayIndexOutOfBoundsException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
			}
		}
		else{
			// This branch runs for every command that reaches onCommand whenever the toggle test
			// fails, not only for /curse and /uncurse.
			p.sendMessage(ChatColor.RED + "[spell] This syntax is disabled in the config.yml");	
		}
		///////////////////////////////////////////////////////////////////
		///////////////////////////////////////////////////////////////////
		///////////////////////////////////////////////////////////////////
		// cu
		// uncu
		if (this.getConfig().getString("Config.use_/cu_commands")=="true"){			///////////////////////////////////////////////////////////////////
			//cu
			if (cmd.getName().equalsIgnoreCase("cu"))
			{
				// Same steps as /curse; the curse blocks for /curse, /cu, /spell, /sp and the
				// fallback /curse below are kept alike, so a change to one belongs in all of them.
				try {
				// Get the target by sending its name to server and saving it
				Player target = sender.getServer().getPlayer(args[0]);
				// Permissions question 
				if(sender.hasPermission("spell.curse") ) {
					Integer.valueOf(args[1]); // a missing or wrong time stops here, before the curse begins
					//send message to victim for more Fun if set in the config.yml(Config.send_target_message:true=yes , stat=false=no)
					if (this.getConfig().getString("Config.send_target_message") == "true"){
						target.sendMessage(ChatColor.RED + "[spell] You are cursed!");
						//send message to sender
						sender.sendMessage(ChatColor.RED + "[spell]" + target.getName() + " feels the wrath of the gods!");
					}
					//set health to 20 to avoid death
					target.setHealth(20);
					//Strike some lightnings
					target.getWorld().strikeLightningEffect(target.getLocation());
					target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
					//give the target the effects  
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1]) * 20, 1));
					// do some damage to the humanbody
					target.setFireTicks(Integer.valueOf(args[1]) * 20);
					//Same as above (little better) but post more lightnings
					if (this.getConfig().getString("Config.use_more_lightnings") == "true"){
						//set the time when ever the spell is over
						for (i = 0; i*1000 < Integer.valueOf(args[1]) * 1000;i++){
							//set health to 10
							target.setHealth(10);
							//one lightning each second (20 ticks), while the server goes on
							getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
							target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
							}}, (i + 1) * 20L);
						}
					}
					//Set health to 20 to unendanger the target again
					target.setHealth(20);
				}
				else {
					sender.sendMessage(ChatColor.RED + "[spell] You haven't got the Permissions for this. Ask your Admin");
				}
				}
				catch (NullPointerException | ArrayIndexOutOfBoundsException | NumberFormatException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
				erfolg = true;
				if(args.length < 2 || args[1].isEmpty()){
					erfolg = false;
				}
			}	
			///////////////////////////////////////////////////////////////////
			//uncu
			if (cmd.getName().equalsIgnoreCase("uncu"))
			{
				try {
				if (sender.hasPermission("spell.curse")){
					//get the target by gitting its name to the server and save them
					Player target = sender.getServer().getPlayer(args[0]);
					//send message to victim for more Fun if set in the config.yml(Config.send_target_message:true=yes , stat=false=no)
					if (this.getConfig().getString("Config.send_target_message") == "true"){
						target.sendMessage(ChatColor.RED + "[spell] You are uncursed!");
						//send message to sender
						sender.sendMessage(ChatColor.RED + "[spell] " + target.getName() + " feels the mercy of the gods!");
					}
					//remove the effects from above
					target.removePotionEffect(PotionEffectType.BLINDNESS);
					target.removePotionEffect(PotionEffectType.CONFUSION);
					target.removePotionEffect(PotionEffectType.HUNGER);
					target.removePotionEffect(PotionEffectType.POISON);
					target.removePotionEffect(PotionEffectType.WEAKNESS);
					target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
					target.removePotionEffect(PotionEffectType.SLOW);
					target.removePotionEffect(PotionEffectType.HEAL);
		            target.setFireTicks(0);
		            //reset helth to 20
		            target.setHealth(20);
				}
				else {
					sender.sendMessage(ChatColor.RED + "[spell] You haven't got the Permissions for this. Ask your Admin");
				}
				erfolg = true;
				}
				catch (NullPointerException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
				catch (ArrayIndexOutOfBoundsException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
			}
		}
		else{
			p.sendMessage(ChatColor.RED + "[spell] This syntax is disabled in the config.yml");	
		}
		///////////////////////////////////////////////////////////////////
		///////////////////////////////////////////////////////////////////
		///////////////////////////////////////////////////////////////////
		// spell 
		// unspell
		if (this.getConfig().getString("Config.use_/spell_commands")=="true"){
			///////////////////////////////////////////////////////////////////
			//spell
			if (cmd.getName().equalsIgnoreCase("spell"))
			{
				try {
				// Get the target by sending its name to server and saving it
				Player target = sender.getServer().getPlayer(args[0]);
				// Permissions question 
				if(sender.hasPermission("spell.curse") ) {
					Integer.valueOf(args[1]); // a missing or wrong time stops here, before the curse begins
					//send message to victim for more Fun if set in the config.yml(Config.send_target_message:true=yes , stat=false=no)
					if (this.getConfig().getString("Config.send_target_message") == "true"){
						target.sendMessage(ChatColor.RED + "[spell]You are cursed!");
						//send message to sender
						sender.sendMessage(ChatColor.RED + "[spell]"  + target.getName() + " feels the wrath of the gods!");
					}
					//set health to 20 to avoid death
					target.setHealth(20);
					//Strike some lightnings
					target.getWorld().strikeLightningEffect(target.getLocation());
					target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
					//give the target the effects  
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1]) * 20, 1));
					// do some damage to the humanbody
					target.setFireTicks(Integer.valueOf(args[1]) * 20);
					//Same as above (little better) but post more lightnings
					if (this.getConfig().getString("Config.use_more_lightnings") == "true"){
						//set the time when ever the spell is over
						for (i = 0; i*1000 < Integer.valueOf(args[1]) * 1000;i++){
							//set health to 10
							target.setHealth(10);
							//one lightning each second (20 ticks), while the server goes on
							getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
							target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
							}}, (i + 1) * 20L);
						}
					}
					//Set health to 20 to unendanger the target again
					target.setHealth(20);
				}
				else {
					sender.sendMessage(ChatColor.RED + "[spell] You haven't got the Permissions for this. Ask your Admin");
				}
				}
				catch (NullPointerException | ArrayIndexOutOfBoundsException | NumberFormatException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
				erfolg = true;
				if(args.length < 2 || args[1].isEmpty()){
					erfolg = false;
				}
			}	
			///////////////////////////////////////////////////////////////////
			//unspell
			if (cmd.getName().equalsIgnoreCase("unspell"))
			{try {
				if (sender.hasPermission("spell.curse")){
					//get the target by gitting its name to the server and save them
					Player target = sender.getServer().getPlayer(args[0]);
					//send message to victim for more Fun if set in the config.yml(Config.send_target_message:true=yes , stat=false=no)
					if (this.getConfig().getString("Config.send_target_message") == "true"){
						target.sendMessage(ChatColor.RED + "[spell] You are uncursed!");
						//send message to sender
						sender.sendMessage(ChatColor.RED + "[spell] " + target.getName() + " feels the mercy of the gods!");
					}
					//remove the effects from above
					target.removePotionEffect(PotionEffectType.BLINDNESS);
					target.removePotionEffect(PotionEffectType.CONFUSION);
					target.removePotionEffect(PotionEffectType.HUNGER);
					target.removePotionEffect(PotionEffectType.POISON);
					target.removePotionEffect(PotionEffectType.WEAKNESS);
					target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
					target.removePotionEffect(PotionEffectType.SLOW);
					target.removePotionEffect(PotionEffectType.HEAL);
		            target.setFireTicks(0);
		            //reset helth to 20
		            target.setHealth(20);
				}
				else {
					sender.sendMessage(ChatColor.RED + "[spell] You haven't got the Permissions for this. Ask your Admin");
				}
				erfolg = true;
				}
				catch (NullPointerException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
				catch (ArrayIndexOutOfBoundsException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
			}
		}
		else{
			p.sendMessage(ChatColor.RED + "[spell] This syntax is disabled in the config.yml");	
		}
		///////////////////////////////////////////////////////////////////
		///////////////////////////////////////////////////////////////////
		///////////////////////////////////////////////////////////////////
		// sp
		// unsp
		if (this.getConfig().getString("Config.use_/sp_commands")=="true"){
			//sp
			if(cmd.getName().equalsIgnoreCase("sp"))
			{
				try {
				// Get the target by sending its name to server and saving it
				Player target = sender.getServer().getPlayer(args[0]);
				// Permissions question 
				if(sender.hasPermission("spell.curse") ) {
					Integer.valueOf(args[1]); // a missing or wrong time stops here, before the curse begins
					//send message to victim for more Fun if set in the config.yml(Config.send_target_message:true=yes , stat=false=no)
					if (this.getConfig().getString("Config.send_target_message") == "true"){
						target.sendMessage(ChatColor.RED + "[spell]You are cursed!");
						//send message to sender
						sender.sendMessage(ChatColor.RED + "[spell]"  + target.getName() + " feels the wrath of the gods!");
					}
					//set health to 20 to avoid death
					target.setHealth(20);
					//Strike some lightnings
					target.getWorld().strikeLightningEffect(target.getLocation());
					target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
					//give the target the effects  
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.valueOf(args[1]) * 20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1]) * 20, 1));
					// do some damage to the humanbody
					target.setFireTicks(Integer.valueOf(args[1]) * 20);
					//Same as above (little better) but post more lightnings
					if (this.getConfig().getString("Config.use_more_lightnings") == "true"){
						//set the time when ever the spell is over
						for (i = 0; i*1000 < Integer.valueOf(args[1]) * 1000;i++){
							//set health to 10
							target.setHealth(10);
							//one lightning each second (20 ticks), while the server goes on
							getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
							target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
							}}, (i + 1) * 20L);
						}
					}
					//Set health to 20 to unendanger the target again
					target.setHealth(20);
				}
				else {
					sender.sendMessage(ChatColor.RED + "[spell] You haven't got the Permissions for this. Ask your Admin");
				}
				erfolg = true;
				}
				catch (NullPointerException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
				catch (ArrayIndexOutOfBoundsException | NumberFormatException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
				if(args.length < 2 || args[1].isEmpty()){
					erfolg = false;
				}
			}	
		}
		///////////////////////////////////////////////////////////////////
		///////////////////////////////////////////////////////////////////
		///////////////////////////////////////////////////////////////////
		// bless
		// unbless	
		///////////////////////////////////////////////////////////////////
		//bless
		if (cmd.getName().equalsIgnoreCase("bless"))
		{
			try {
			// Permissions question 
			if(sender.hasPermission("spell.bless")){
				Integer.valueOf(args[1]); // a missing or wrong time stops here, before the blessing begins
				//get the target by gitting its name to the server and save them
				Player target = sender.getServer().getPlayer(args[0]);
				//send message to victim for more Fun if set in the config.yml(Config.send_target_message:true=yes , stat=false=no)
				if (this.getConfig().getString("Config.send_target_message") == "true"){
					target.sendMessage(ChatColor.RED + "[spell] You are blessed!");
					//send message to sender
					sender.sendMessage(ChatColor.RED + "[spell] " + target.getName() + " feels the mercy of the gods!");
				}
				//To avoid too many effects remove some
				target.removePotionEffect(PotionEffectType.BLINDNESS);
				// Clearing the curse effects first means blessing a cursed player ends the curse;
				// the fire is put out further down.
				target.removePotionEffect(PotionEffectType.CONFUSION);
				target.removePotionEffect(PotionEffectType.HUNGER);
				target.removePotionEffect(PotionEffectType.POISON);
				target.removePotionEffect(PotionEffectType.WEAKNESS);
				target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				target.removePotionEffect(PotionEffectType.SLOW);
				target.removePotionEffect(PotionEffectType.HEAL);
				//give some effects to the target
				target.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.valueOf(args[1]) * 20, 1));
				//take away the flames
				target.setFireTicks(0);
				///////////////////////////////////////////////////////////////////
				//Heal the victim
				target.setHealth(20);
				//Set the food back to normal
				target.setFoodLevel(20);
			}
			else {
				sender.sendMessage(ChatColor.RED + "[spell] You haven't got the Permissions for this. Ask your Admin");
			}
			//This comand will be surely right
			erfolg = true;
			}
			catch (NullPointerException e){
				p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
				return false;
			}	
			catch (ArrayIndexOutOfBoundsException | NumberFormatException e){
				p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
				return false;
			}	
		}
		///////////////////////////////////////////////////////////////////
		//unbless
		if (cmd.getName().equalsIgnoreCase("unbless"))
		{
			try {
			// Permissions question 
			if(sender.hasPermission("spell.bless")) {	
				//get the targets name
				Player target = sender.getServer().getPlayer(args[0]);
				//display a message for target if enabled in config.yml (Config.send_target_message: true=yes,false=no)
				if (this.getConfig().getString("Config.send_target_message") == "true"){
					target.sendMessage(ChatColor.RED + "[spell] You are back in reality!");
					sender.sendMessage(ChatColor.RED + "[spell] " + target.getName() + " is back in reality!");
				}
				//remove the effects from above
				target.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
				target.removePotionEffect(PotionEffectType.FAST_DIGGING);
				target.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
				target.removePotionEffect(PotionEffectType.HEAL);
				target.removePotionEffect(PotionEffectType.INVISIBILITY);
				target.removePotionEffect(PotionEffectType.JUMP);
				target.removePotionEffect(PotionEffectType.SPEED);
				target.removePotionEffect(PotionEffectType.WATER_BREATHING);
				target.removePotionEffect(PotionEffectType.NIGHT_VISION);
				//take away the flames
	            target.setFireTicks(0);
			}
			else {
				sender.sendMessage(ChatColor.RED + "[spell] You haven't got the Permissions for this. Ask your Admin");
			}
			//it is okay
			erfolg = true;
			}
			catch (NullPointerException e){
				p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
				return false;
			}	
			catch (ArrayIndexOutOfBoundsException e){
				p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
				return false;
			}	
		}
		//////////////////////////////////////////////////////////////////
		//unsp.			
		if (this.getConfig().getString("Config.use_/sp_commands")=="true"){
			// /unsp is handled apart from /sp, after bless, but under the same /sp toggle.
			if (cmd.getName().equalsIgnoreCase("unsp"))
			{
				try {
				if (sender.hasPermission("spell.curse")){
					//get the target by gitting its name to the server and save them
					Player target = sender.getServer().getPlayer(args[0]);
					//send message to victim for more Fun if set in the config.yml(Config.send_target_message:true=yes , stat=false=no)
					if (this.getConfig().getString("Config.send_target_message") == "true"){
						target.sendMessage(ChatColor.RED + "[spell] You are uncursed!");
						//send message to sender
						sender.sendMessage(ChatColor.RED + "[spell] " + target.getName() + " feels the mercy of the gods!");
					}
					//remove the effects from above
					target.removePotionEffect(PotionEffectType.BLINDNESS);
					target.removePotionEffect(PotionEffectType.CONFUSION);
					target.removePotionEffect(PotionEffectType.HUNGER);
					target.removePotionEffect(PotionEffectType.POISON);
					target.removePotionEffect(PotionEffectType.WEAKNESS);
					target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
					target.removePotionEffect(PotionEffectType.SLOW);
					target.removePotionEffect(PotionEffectType.HEAL);
		            target.setFireTicks(0);
		            //reset helth to 20
		            target.setHealth(20);
				}
				else {
					sender.sendMessage(ChatColor.RED + "[spell] You haven't got the Permissions for this. Ask your Admin");
				}
				erfolg = true;
				}
				catch (NullPointerException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
				catch (ArrayIndexOutOfBoundsException e){
					p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
					return false;
				}	
			}
		}
		else{
			p.sendMessage(ChatColor.RED + "[spell] This syntax is disabled in the config.yml");	
		}
		//////////////////////////////////////////////////////////////////
		//old Commands(NOT DISABLEABLE)
		// Instant Curse, when the /curse above is switched off: so it curses once
		if (cmd.getName().equalsIgnoreCase("curse") && this.getConfig().getString("Config.use_/curse_commands")!="true")
		{
			try {
			// Get the target by sending its name to server and saving it
			Player target = sender.getServer().getPlayer(args[0]);
			// Permissions question 
			if(sender.hasPermission("spell.curse") ) {
				Integer.valueOf(args[1]); // a missing or wrong time stops here, before the curse begins
				//send message to victim for more Fun if set in the config.yml(Config.send_target_message:true=yes , stat=false=no)
				if (this.getConfig().getString("Config.send_target_message") == "true"){
					target.sendMessage(ChatColor.RED + "[spell]You are cursed!");
					//send message to sender
					sender.sendMessage(ChatColor.RED + "[spell]"  + target.getName() + " feels the wrath of the gods!");
				}
				//set health to 20 to avoid death
				target.setHealth(20);
				//Strike some lightnings
				target.getWorld().strikeLightningEffect(target.getLocation());
				target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
				//give the target the effects  
				target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.valueOf(args[1]) * 20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1]) * 20, 1));
				// do some damage to the humanbody
				target.setFireTicks(Integer.valueOf(args[1]) * 20);
				//Same as above (little better) but post more lightnings
				if (this.getConfig().getString("Config.use_more_lightnings") == "true"){
					//set the time when ever the spell is over
					for (i = 0; i*1000 < Integer.valueOf(args[1]) * 1000;i++){
						//set health to 10
						target.setHealth(10);
						//one lightning each second (20 ticks), while the server goes on
						getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
						target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
						}}, (i + 1) * 20L);
					}
				}
				//Set health to 20 to unendanger the target again
				target.setHealth(20);
			}
			else {
				sender.sendMessage(ChatColor.RED + "[spell] You haven't got the Permissions for this. Ask your Admin");
			}
			}
			catch (NullPointerException e){
				p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
				return false;
			}	
			catch (ArrayIndexOutOfBoundsException | NumberFormatException e){
				p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
				return false;
			}	
			erfolg = true;
			if(args.length < 2 || args[1].isEmpty()){
				erfolg = false;
			}
		}	
		//curse-command ende
		///////////////////////////////////////////////////////////////////////
		//firestorm
		if (cmd.getName().equalsIgnoreCase("firestorm"))
		{
			try {
			// Parsed before the permission test, so a missing or non-numeric duration gives the
			// syntax message and the usage text even to senders without spell.fire. The value is
			// in seconds.
			Integer.parseInt(args[0]);
			// Permissions question 
			if(sender.hasPermission("spell.fire")   ) {
				// The storm has no target; the caster gets the notice, still gated by
				// send_target_message.
				if(this.getConfig().getString("Config.send_target_message")=="true")
				{
					// Send message to player if enabled
					p.sendMessage(ChatColor.RED + "[spell]Firestorm started!" );
				}
				// Wo bin ich ?
				Location ort = p.getLocation(); 
				// Wohin soll ich gehen ?
				Location ort2 = p.getLocation();
				boolean target;
				int v = 1;
				int v2 = 2;
				Location ort3 = p.getLocation();
				int level = 256;
				Random randomGenerator = new Random();
				// here start some normal lightnings
				ort2.setX(ort.getX()-4);
				ort2.setZ(ort.getZ()+5);
				ort.getWorld().strikeLightningEffect(ort);
				ort2.getWorld().strikeLightningEffect(ort2);
				ort2.setX(ort.getX()+4);
				ort2.setZ(ort.getZ()-5);
				ort2.getWorld().strikeLightningEffect(ort2);
				ort2.setX(ort.getX()+8);
				ort2.setZ(ort.getZ()-2);
				ort2.getWorld().strikeLightningEffect(ort2);
				ort2.setX(ort.getX()+2);
				ort2.setZ(ort.getZ()-1);
				ort2.getWorld().strikeLightningEffect(ort2);
				//and here go the little fire blobs
				for(int idx = 1; idx <= Integer.parseInt(args[0]) * 100; idx++){
					//100 a second, one tick being 50 ms, while the server goes on
					final int now = idx;
					// Each blob is its own task on the main thread, so the shared ort2 and
					// randomGenerator are never used by two tasks at once. The loop counter is not
					// effectively final, so its value is copied into now for the task, and the v
					// and v2 declared here hide the outer ones. The delay is idx / 5 ticks, so
					// five blobs land per tick: a storm of 3 seconds runs 300 blobs from tick 0 to
					// tick 60.
					getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { int idx = now, v, v2;
					if(randomGenerator.nextInt(2)==1) v = -1;
					else v = 1;
					// one time a sound please
					if(idx == 100 ) p.playSound(ort, Sound.EXPLODE, 10 , 1 ); 
					if(idx == 200)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 300)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 400)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 500)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 600)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 700)p.playSound(ort, Sound.EXPLODE, 10 , 1 ); 
					if(idx == 800)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 900)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 1000)p.playSound(ort, Sound.EXPLODE, 10 , 1 ); 
					if(idx == 1100)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 1200)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 1300)p.playSound(ort, Sound.EXPLODE, 10 , 1 ); 
					if(idx == 1400)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 1500)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 1600)p.playSound(ort, Sound.EXPLODE, 10 , 1 ); 
					if(idx == 1700)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 1800)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(idx == 1900)p.playSound(ort, Sound.EXPLODE, 10 , 1 ); 
					if(idx == 0)p.playSound(ort, Sound.EXPLODE, 10 , 1 );
					if(randomGenerator.nextInt(2)==1) v2 = -1;
					else v2 = 1;
					// Each offset runs from -(range - 1) to range - 1 around ort: with the default
					// of 50 that is -49 to 49 blocks on each axis. The range must be above 0,
					// since nextInt throws otherwise, and that would happen inside the task after
					// onCommand has returned.
					ort2.setX(ort.getX() + randomGenerator.nextInt(getConfig().getInt("Config.firestorm_range"))*v);
					ort2.setZ(ort.getZ() + randomGenerator.nextInt(getConfig().getInt("Config.firestorm_range"))*v2);
					int hi2= 0;
					// Scans down from the top of the world for the first block that is not air,
					// water or leaves, then moves one above it: ground at 64 puts the fire at 65.
					// Setting hi to 0 ends the loop after the decrement. If the whole column is
					// open, the position stays at Y 0.
					for(int hi=255;hi>=0;hi--){
						ort2.setY(hi);
						if(ort2.getBlock().getType() != Material.AIR && ort2.getBlock().getType() !=  Material.WATER && ort2.getBlock().getType() !=  Material.LEAVES){
							hi = 0;
							ort2.setY(ort2.getY()+1);
						}
					}
					ort2.getWorld().strikeLightningEffect(ort2);
					ort2.getBlock().setType(Material.FIRE);
					// add TNT only when enabled if Config.firestorm_uses_tnt:true
					if (getConfig().getBoolean("Config.firestorm_uses_tnt")){
						// Builds below the fire block at height y: TNT at y-3, sand at y-5, and at
						// y-4 a redstone torch with TNT on its four sides. Each move undoes the
						// one before it, so the torch ends right under the centre TNT.
						ort2.setY(ort2.getY()-3);
						ort2.getBlock().setType(Material.TNT);
						ort2.setY(ort2.getY()-2);
						ort2.getBlock().setType(Material.SAND);
						ort2.setY(ort2.getY()+1);
						ort2.getBlock().setType(Material.AIR);
						ort2.setX(ort2.getX()+1);
						ort2.getBlock().setType(Material.TNT);
						ort2.setX(ort2.getX()-2);
						ort2.getBlock().setType(Material.TNT);
						ort2.setX(ort2.getX()+1);
						ort2.setZ(ort2.getZ()+1);
						ort2.getBlock().setType(Material.TNT);
						ort2.setZ(ort2.getZ()-2);
						ort2.getBlock().setType(Material.TNT);
						ort2.setZ(ort2.getZ()+1);
						ort2.getBlock().setType(Material.AIR);
						ort2.getBlock().setType(Material.REDSTONE_TORCH_ON); 
					//TNT is usually not needed
					}
					}}, idx / 5);
				}
				//the lava when the storm is over
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { int v, v2;
				// Runs all at once, seconds * 20 ticks after the command, the tick the last fire
				// blob is due: a storm of 3 seconds places 300 lava blocks at tick 60.
				for(int idx = 1; idx <= Integer.parseInt(args[0]) * 100; idx++){
					if(randomGenerator.nextInt(2)==1) v2 = -1;
					else v2 = 1;
					if(randomGenerator.nextInt(2)==1) v = -1;
					else v = 1;
					ort3.setX(ort.getX() + randomGenerator.nextInt(getConfig().getInt("Config.firestorm_range"))*v);
					ort3.setZ(ort.getZ() + randomGenerator.nextInt(getConfig().getInt("Config.firestorm_range"))*v2);
					// Unlike the fire scan, this one stops on leaves, so lava can land on top of
					// trees. Lava goes one block above the first hit, or at Y 0 in an open column.
					for(int hi=255;hi>=0;hi--){
						ort3.setY(hi);
						if(ort3.getBlock().getType() != Material.AIR && ort3.getBlock().getType() !=  Material.WATER ){
							hi = 0;
							ort3.setY(ort3.getY()+1);
						}
					}
					ort3.getBlock().setType(Material.LAVA); 
				}
				}}, Integer.parseInt(args[0]) * 20L);
			}
			else {
				sender.sendMessage(ChatColor.RED + "[spell] You haven't got the Permissions for this. Ask your Admin");
			}
			erfolg = true;
			}
			catch (ArrayIndexOutOfBoundsException | NumberFormatException e){
				p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
				return false;
			}
		}
		//firestom 
		//falls alles gutging, return true sonst false
		return erfolg;
	}
	/**
	 * Adds every missing key with its default and writes the file, keeping values already set in
	 * config.yml. firestorm_range must stay above 0 for the firestorm tasks to run.
	 */
	private void loadconfig() {
		//use config	
		getConfig().addDefault("Config.send_target_message", true);
		getConfig().addDefault("Config.displayed_target_name", true);
		getConfig().addDefault("Config.use_more_lightnings", false);
		getConfig().addDefault("Config.use_/cu_commands", true);
		getConfig().addDefault("Config.use_/spell_commands", true);
		getConfig().addDefault("Config.use_/sp_commands",true );
		getConfig().addDefault("Config.use_/curse_commands", true);
		getConfig().addDefault("Config.firestorm_range", 50);
		getConfig().addDefault("Config.firestorm_uses_tnt", false);
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

}
