package de.alrerix.spell;

import java.io.IOException;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class spell extends JavaPlugin
{
  private spellBlockListener sbl;
  
  public void onDisable() 
  {
    System.out.println("[spell] Einsteck disabled!");
  }

  public void onEnable() 
  { 
	  registerEvent();
	  loadconfig();
	  System.out.println("[spell] Einsteck by Example Studios!");
	  System.out.println("[spell] Einsteck spell enabled!");
	  System.out.println("[spell] v.2.9.6");
	    this.getServer().getPluginManager();
	    try
	    {
	    	// The Metrics constructor can throw IOException. It is ignored so the plugin still
	    	// enables.
	    	Metrics metrics = new Metrics(this);
	    	metrics.start();
	    }
	    //Noob proofing
	    catch(IOException e)
	    {
	       //we failed.. That's gratz!
	    }
  }
  //Begin commands
  public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel,  String[] args)
  {
	//The console isn't a player: it can't use these commands
	if (!(sender instanceof Player))
	{
		sender.sendMessage(ChatColor.RED + "[spell] Only players can use this command");
		return true;
	}
	//Deals with the player
	Player p = (Player) sender;
	
	// i is reused as the strike counter in every curse branch and is reset to 0 before each loop.
	int i=0;
	int j=0;
	
	// This becomes the return value. False makes Bukkit print the usage from the command's
	// definition, and true means the command was handled.
	boolean erfolg = false;
	
	
	//Proves if the commands from this syntax are enabled or not
	if(getConfig().getString("Config.use_/curse_commands") == "true") 
	{
	//Deals with the /curse command
	if (cmd.getName().equalsIgnoreCase("curse")) 
	{ 
			try
			{
				// target is captured by the scheduled Runnable below, so it must stay effectively
				// final.
				@SuppressWarnings("deprecation")
				Player target = sender.getServer().getPlayer(args[0]);
				
				//Has the player permissions?
				if (sender.hasPermission("spell.curse"))
				{
					Integer.valueOf(args[1]); //a missing or wrong time stops here, before the curse begins
					//Cursing the target
					if (getConfig().getString("Config.send_target_message") == "true")
					{
						target.sendMessage(ChatColor.RED + "[spell]" + "You are cursed!");
						sender.sendMessage(ChatColor.RED + "[spell]" + target.getName() + " feels the wrath of the gods!");
					}
					
					// Health is set to 20 before the first strike hits.
					target.setHealth(20);
					// This is only a visual flash at the target. The real strike follows at the
					// block the target is looking at, up to 600 blocks away.
					target.getWorld().strikeLightningEffect(target.getLocation());
					//Actually strike him with a stroke
					target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
					//Lets add his Potion effects
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.valueOf(args[1])*20, 1));
					// Durations are in ticks, 20 a second, so a time of 5 gives 100 ticks.
					// Amplifier 1 is level II of each effect.
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1])*20, 1));
					//Also set the player on fire
					target.setFireTicks(Integer.valueOf(args[1])*20);
					i=0;
					//proove if many lightning strud is enalped
					if (getConfig().getString("Config.use_more_lightnings") == "true") 
					{
					// This runs once per second of curse time. A time of 3 schedules strikes at
					// 20, 40 and 60 ticks, which is 1, 2 and 3 seconds after the command.
					while(i*1000 < Integer.valueOf(args[1])*1000)
					{
							//hit him again
							
							//dmg him again
							target.setHealth(10);
							
							//one lightning each second (20 ticks), while the server goes on
							getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
							target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
							}}, (i + 1) * 20L);
							i++;	
					}
					}
					// The loop above only schedules the strikes, so health goes back to 20 in this
					// same call, before any queued strike lands.
					target.setHealth(20);
				}
				else
				{
					sender.sendMessage(ChatColor.RED + "[spell]" + " You haven't got the Permissions for this. Ask your Admin");
				}
			}
			catch(NullPointerException e)
			{
				p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
				// Returning false here also makes Bukkit show the usage text for this command.
				return false;
			}
			catch(ArrayIndexOutOfBoundsException | NumberFormatException e)
			{
				p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
				return false;
			}
			// This is reached with fewer than two arguments only when the sender lacks the
			// permission, because the time is parsed inside that branch. Returning false then lets
			// Bukkit print the command's usage.
			erfolg = true;
			if (args.length < 2 || args[1].isEmpty())
			{
				erfolg = false;
			}
		}
			//uncursing the player
	if (cmd.getName().equalsIgnoreCase("uncurse")) //Deals with the /uncurse command
	{ 
		try
		{   //has player permissions?
			// The permission is checked before args[0] is read, so a sender without it gets only
			// the message, whatever the arguments. No number is parsed, so NumberFormatException
			// is not caught here.
			if (sender.hasPermission("spell.curse"))
			{
				@SuppressWarnings("deprecation")
				//proove the target
				Player target = sender.getServer().getPlayer(args[0]);
				//uncursing in game
				if (getConfig().getString("Config.send_target_message") == "true")
				{
					target.sendMessage(ChatColor.RED + "[spell]" + " You are uncursed!");
					sender.sendMessage(ChatColor.RED + "[spell]" + " " + target.getName() + " feels the mercy of the gods!");
				}
				//remove potion effects
				target.removePotionEffect(PotionEffectType.BLINDNESS);
				target.removePotionEffect(PotionEffectType.CONFUSION);
				target.removePotionEffect(PotionEffectType.HUNGER);
				target.removePotionEffect(PotionEffectType.POISON);
				target.removePotionEffect(PotionEffectType.WEAKNESS);
				target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				target.removePotionEffect(PotionEffectType.SLOW);
				target.removePotionEffect(PotionEffectType.HEAL);
				target.setFireTicks(0);
				target.setHealth(20);
			}
			else
			{
				//Print info message //Player has no permission
				sender.sendMessage(ChatColor.RED + "[spell]" + " You haven't got the Permissions for this. Ask your Admin");	
			}
			
		
			erfolg = true;
		}
		
		
		catch(NullPointerException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
	}
	}
	else
	{
		p.sendMessage(ChatColor.RED + "[spell] This syntax is disabled in the config.yml");
	}
	//Proves if the commands from this syntax are enabled or not
	if(getConfig().getString("Config.use_/cu_commands") == "true") 
	{
	//Deals with the /cu command
	if (cmd.getName().equalsIgnoreCase("cu")) 
	{ 
		try
		{
				@SuppressWarnings("deprecation")
				Player target = sender.getServer().getPlayer(args[0]);

	
				//Has the player permissions?
				if (sender.hasPermission("spell.curse"))
				{
					Integer.valueOf(args[1]); //a missing or wrong time stops here, before the curse begins
					//Cursing the target
					if (getConfig().getString("Config.send_target_message") == "true")
					{
						target.sendMessage(ChatColor.RED + "[spell]" + " You are cursed!");
						sender.sendMessage(ChatColor.RED + "[spell]" + target.getName() + " feels the wrath of the gods!");
					}
				
					target.setHealth(20);
					target.getWorld().strikeLightningEffect(target.getLocation());
					//Actually strike him with a stroke
					target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
					//Lets add his Potion effects
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1])*20, 1));
					//Also set the player on fire
					target.setFireTicks(Integer.valueOf(args[1])*20);
					i=0;
					//proove if many lightning strud is enalped
					if (getConfig().getString("Config.use_more_lightnings") == "true") 
					{
					while(i*1000 < Integer.valueOf(args[1])*1000)
					{
							//hit him again
							
							//dmg him again
							target.setHealth(10);
							
							//one lightning each second (20 ticks), while the server goes on
							getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
							target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
							}}, (i + 1) * 20L);
							i++;	
					}
					}
					target.setHealth(20);
				}
				else
				{
					sender.sendMessage(ChatColor.RED + "[spell]" + " You haven't got the Permissions for this. Ask your Admin");
				}
		}
		catch(NullPointerException | ArrayIndexOutOfBoundsException | NumberFormatException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
		
		erfolg = true;
		if (args.length < 2 || args[1].isEmpty())
		{
			erfolg = false;
		}
		}
		//uncursing the player
	if (cmd.getName().equalsIgnoreCase("uncu")) //Deals with the /uncu command
	{ 
		try
		{   //has player permissions?
			if (sender.hasPermission("spell.curse"))
			{
				@SuppressWarnings("deprecation")
				//proove the target
				Player target = sender.getServer().getPlayer(args[0]);
				//uncursing in game
				if (getConfig().getString("Config.send_target_message") == "true")
				{
					target.sendMessage(ChatColor.RED + "[spell]" + " You are uncursed!");
					sender.sendMessage(ChatColor.RED + "[spell]" + " " + target.getName() + " feels the mercy of the gods!");
				}
				//remove potion effects
				target.removePotionEffect(PotionEffectType.BLINDNESS);
				target.removePotionEffect(PotionEffectType.CONFUSION);
				target.removePotionEffect(PotionEffectType.HUNGER);
				target.removePotionEffect(PotionEffectType.POISON);
				target.removePotionEffect(PotionEffectType.WEAKNESS);
				target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				target.removePotionEffect(PotionEffectType.SLOW);
				target.removePotionEffect(PotionEffectType.HEAL);
				target.setFireTicks(0);
				target.setHealth(20);
			}
			else
			{
				//Print info message //Player has no permission
				sender.sendMessage(ChatColor.RED + "[spell]" + " You haven't got the Permissions for this. Ask your Admin");	
			}
			
		
			erfolg = true;
		}
		
		
		catch(NullPointerException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
	}
	}
	else
	{
		p.sendMessage(ChatColor.RED + "[spell] This syntax is disabled in the config.yml");
	}
	//Proves if the commands from this syntax are enabled or not
	if(getConfig().getString("Config.use_/spell_commands") == "true") 
	{
	//Deals with the /spell command
	if (cmd.getName().equalsIgnoreCase("spell")) 
	{ 
		try
		{
				@SuppressWarnings("deprecation")
				Player target = sender.getServer().getPlayer(args[0]);

	
				//Has the player permissions?
				if (sender.hasPermission("spell.curse"))
				{
					Integer.valueOf(args[1]); //a missing or wrong time stops here, before the curse begins
					//Cursing the target
					if (getConfig().getString("Config.send_target_message") == "true")
					{
						target.sendMessage(ChatColor.RED + "[spell]" + "You are cursed!");
						sender.sendMessage(ChatColor.RED + "[spell]" + target.getName() + " feels the wrath of the gods!");
					}
				
					target.setHealth(20);
					target.getWorld().strikeLightningEffect(target.getLocation());
					//Actually strike him with a stroke
					target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
					//Lets add his Potion effects
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1])*20, 1));
					//Also set the player on fire
					target.setFireTicks(Integer.valueOf(args[1])*20);
					i=0;
					//proove if many lightning strud is enalped
					if (getConfig().getString("Config.use_more_lightnings") == "true") 
					{
					while(i*1000 < Integer.valueOf(args[1])*1000)
					{
							//hit him again
							
							//dmg him again
							target.setHealth(10);
							
							//one lightning each second (20 ticks), while the server goes on
							getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
							target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
							}}, (i + 1) * 20L);
							i++;	
					}
					}
					target.setHealth(20);
				}
				else
				{
					sender.sendMessage(ChatColor.RED + "[spell]" + " You haven't got the Permissions for this. Ask your Admin");
				}
		}
		catch(NullPointerException | ArrayIndexOutOfBoundsException | NumberFormatException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
		
		erfolg = true;
		if (args.length < 2 || args[1].isEmpty())
		{
			erfolg = false;
		}
		}
		//uncursing the player
	if (cmd.getName().equalsIgnoreCase("unspell")) //Deals with the /unspell command
	{ 
		try
		{   //has player permissions?
			if (sender.hasPermission("spell.curse"))
			{
				@SuppressWarnings("deprecation")
				//proove the target
				Player target = sender.getServer().getPlayer(args[0]);
				//uncursing in game
				if (getConfig().getString("Config.send_target_message") == "true")
				{
				target.sendMessage(ChatColor.RED + "[spell]" + " You are uncursed!");
				sender.sendMessage(ChatColor.RED + "[spell]" + " " + target.getName() + " feels the mercy of the gods!");
				}
				//remove potion effects
				target.removePotionEffect(PotionEffectType.BLINDNESS);
				target.removePotionEffect(PotionEffectType.CONFUSION);
				target.removePotionEffect(PotionEffectType.HUNGER);
				target.removePotionEffect(PotionEffectType.POISON);
				target.removePotionEffect(PotionEffectType.WEAKNESS);
				target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				target.removePotionEffect(PotionEffectType.SLOW);
				target.removePotionEffect(PotionEffectType.HEAL);
				target.setFireTicks(0);
				target.setHealth(20);
			}
			else
			{
				//Print info message //Player has no permission
				sender.sendMessage(ChatColor.RED + "[spell]" + " You haven't got the Permissions for this. Ask your Admin");	
			}
			
		
			erfolg = true;
		}
		
		
		catch(NullPointerException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
	}
	}
	else
	{
		p.sendMessage(ChatColor.RED + "[spell] This syntax is disabled in the config.yml");
	}
	//Proves if the commands from this syntax are enabled or not
	if(getConfig().getString("Config.use_/sp_commands") == "true") 
	{
	//Deals with the /sp command
	if (cmd.getName().equalsIgnoreCase("sp")) 
	{ 
		try
		{
				@SuppressWarnings("deprecation")
				Player target = sender.getServer().getPlayer(args[0]);

	
				//Has the player permissions?
				if (sender.hasPermission("spell.curse"))
				{
					Integer.valueOf(args[1]); //a missing or wrong time stops here, before the curse begins
					//Cursing the target
					if (getConfig().getString("Config.send_target_message") == "true")
					{
						target.sendMessage(ChatColor.RED + "[spell]" + "You are cursed!");
						sender.sendMessage(ChatColor.RED + "[spell]" + target.getName() + " feels the wrath of the gods!");
					}
				
					target.setHealth(20);
					target.getWorld().strikeLightningEffect(target.getLocation());
					//Actually strike him with a stroke
					target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
					//Lets add his Potion effects
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.valueOf(args[1])*20, 1));
					target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1])*20, 1));
					//Also set the player on fire
					target.setFireTicks(Integer.valueOf(args[1])*20);
					i=0;
					//proove if many lightning strud is enalped
					if (getConfig().getString("Config.use_more_lightnings") == "true") 
					{
					while(i*1000 < Integer.valueOf(args[1])*1000)
					{
							//hit him again
							
							//dmg him again
							target.setHealth(10);
							
							//one lightning each second (20 ticks), while the server goes on
							getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
							target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
							}}, (i + 1) * 20L);
							i++;	
					}
					}
					target.setHealth(20);
				}
				else
				{
					sender.sendMessage(ChatColor.RED + "[spell]" + " You haven't got the Permissions for this. Ask your Admin");
				}
		}
		catch(NullPointerException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
		catch(ArrayIndexOutOfBoundsException | NumberFormatException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
		
		erfolg = true;
		if (args.length < 2 || args[1].isEmpty())
		{
			erfolg = false;
		}
		}
	}
	
	//Bless command
	if (cmd.getName().equalsIgnoreCase("bless")) //Deals with the /bless command
	{ 
		try
		{   //has player permissions?
			if (sender.hasPermission("spell.bless"))
			{
				Integer.valueOf(args[1]); //a missing or wrong time stops here, before the blessing begins
				@SuppressWarnings("deprecation")
				//proove the target
				Player target = sender.getServer().getPlayer(args[0]);
				//messages in game
				if (getConfig().getString("Config.send_target_message") == "true")
				{
					target.sendMessage(ChatColor.RED + "[spell]" + " You are blessed!");
					sender.sendMessage(ChatColor.RED + "[spell]" + " " + target.getName() + " feels the mercy of the gods!");
				}
				//remove potion effects
				target.removePotionEffect(PotionEffectType.BLINDNESS);
				target.removePotionEffect(PotionEffectType.CONFUSION);
				target.removePotionEffect(PotionEffectType.HUNGER);
				target.removePotionEffect(PotionEffectType.POISON);
				target.removePotionEffect(PotionEffectType.WEAKNESS);
				target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				target.removePotionEffect(PotionEffectType.SLOW);
				target.removePotionEffect(PotionEffectType.HEAL);
				//Set some of the effect on him
				target.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Integer.valueOf(args[1])*20, 1));
				// These use the same tick durations as the curse: time * 20, so 10 seconds gives
				// 200 ticks, at level II.
				target.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Integer.valueOf(args[1])*20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.valueOf(args[1])*20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1])*20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.valueOf(args[1])*20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.valueOf(args[1])*20, 1));				
				target.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.valueOf(args[1])*20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.valueOf(args[1])*20, 1));
				target.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.valueOf(args[1])*20, 1));
				// Fire is put out and health and food are filled to 20 after the effects go on.
				target.setFireTicks(0);
				target.setHealth(20);
				target.setFoodLevel(20);
			}
			else
			{
				//Print info message //Player has no permission
				sender.sendMessage(ChatColor.RED + "[spell]" + " You haven't got the Permissions for this. Ask your Admin");	
			}
			
		
			erfolg = true;
		}
		
		
		catch(NullPointerException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
		catch(ArrayIndexOutOfBoundsException | NumberFormatException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
	}
	//End bless
	//Unbless
	if (cmd.getName().equalsIgnoreCase("unbless")) //Deals with the /unbless command
	{
		try
		{   //has player permissions?
			// Unbless only removes the blessing effects and fire. Health and food are left as they
			// are.
			if (sender.hasPermission("spell.bless"))
			{
				@SuppressWarnings("deprecation")
				//proove the target
				Player target = sender.getServer().getPlayer(args[0]);
				//messages in game
				if (getConfig().getString("Config.send_target_message") == "true")
				{
					target.sendMessage(ChatColor.RED + "[spell]" + " You are back in reality!");
					sender.sendMessage(ChatColor.RED + "[spell]" + " " + target.getName() + " is back in reality!");
				}
				//remove potion effects
				target.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
				target.removePotionEffect(PotionEffectType.FAST_DIGGING);
				target.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
				target.removePotionEffect(PotionEffectType.HEAL);
				target.removePotionEffect(PotionEffectType.INVISIBILITY);
				target.removePotionEffect(PotionEffectType.JUMP);
				target.removePotionEffect(PotionEffectType.SPEED);
				target.removePotionEffect(PotionEffectType.WATER_BREATHING);
				target.removePotionEffect(PotionEffectType.NIGHT_VISION);
				target.setFireTicks(0);
			}
			else
			{
				//Print info message //Player has no permission
				sender.sendMessage(ChatColor.RED + "[spell]" + " You haven't got the Permissions for this. Ask your Admin");	
			}
			
		
			erfolg = true;
		}
		
		
		catch(NullPointerException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
	}
	//End unbless	
	//Proves if the commands from this syntax are enabled or not
	if(getConfig().getString("Config.use_/sp_commands") == "true") 
	{
	//Deals with the /unsp command
	if (cmd.getName().equalsIgnoreCase("unsp")) //Deals with the /unsp command
	{ 
		try
		{   //has player permissions?
			if (sender.hasPermission("spell.curse"))
			{
				@SuppressWarnings("deprecation")
				//proove the target
				Player target = sender.getServer().getPlayer(args[0]);
				//uncursing in game
				if (getConfig().getString("Config.send_target_message") == "true")
				{
					target.sendMessage(ChatColor.RED + "[spell]" + " You are uncursed!");
					sender.sendMessage(ChatColor.RED + "[spell]" + " " + target.getName() + " feels the mercy of the gods!");
				}
				//remove potion effects
				target.removePotionEffect(PotionEffectType.BLINDNESS);
				target.removePotionEffect(PotionEffectType.CONFUSION);
				target.removePotionEffect(PotionEffectType.HUNGER);
				target.removePotionEffect(PotionEffectType.POISON);
				target.removePotionEffect(PotionEffectType.WEAKNESS);
				target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				target.removePotionEffect(PotionEffectType.SLOW);
				target.removePotionEffect(PotionEffectType.HEAL);
				target.setFireTicks(0);
				target.setHealth(20);
			}
			else
			{
				//Print info message //Player has no permission
				sender.sendMessage(ChatColor.RED + "[spell]" + " You haven't got the Permissions for this. Ask your Admin");	
			}
			
		
			erfolg = true;
		}
		
		
		catch(NullPointerException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
	}
	}
	else
	{
		p.sendMessage(ChatColor.RED + "[spell] This syntax is disabled in the config.yml");
	}
		if (cmd.getName().equalsIgnoreCase("curse") && getConfig().getString("Config.use_/curse_commands") != "true") //Deals with the /curse command when the one above is switched off: so it curses once
		{ 
			try
			{
					@SuppressWarnings("deprecation")
					Player target = sender.getServer().getPlayer(args[0]);

		
					//Has the player permissions?
					if (sender.hasPermission("spell.curse"))
					{
						Integer.valueOf(args[1]); //a missing or wrong time stops here, before the curse begins
						//Cursing the target
						if (getConfig().getString("Config.send_target_message") == "true")
						{
							target.sendMessage(ChatColor.RED + "[spell]" + "You are cursed!");
							sender.sendMessage(ChatColor.RED + "[spell]" + target.getName() + " feels the wrath of the gods!");
						}
					
						target.setHealth(20);
						target.getWorld().strikeLightningEffect(target.getLocation());
						//Actually strike him with a stroke
						target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
						//Lets add his Potion effects
						target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.valueOf(args[1])*20, 1));
						target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, Integer.valueOf(args[1])*20, 1));
						target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, Integer.valueOf(args[1])*20, 1));
						target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.valueOf(args[1])*20, 1));
						target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, Integer.valueOf(args[1])*20, 1));
						target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.valueOf(args[1])*20, 1));
						target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.valueOf(args[1])*20, 1));
						target.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, Integer.valueOf(args[1])*20, 1));
						//Also set the player on fire
						target.setFireTicks(Integer.valueOf(args[1])*20);
						i=0;
						//proove if many lightning strud is enalped
						if (getConfig().getString("Config.use_more_lightnings") == "true") 
						{
						while(i*1000 < Integer.valueOf(args[1])*1000)
						{
								//hit him again
								
								//dmg him again
								target.setHealth(10);
								
								//one lightning each second (20 ticks), while the server goes on
								getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() {
								target.getWorld().strikeLightning(target.getTargetBlock(null, 600).getLocation());
								}}, (i + 1) * 20L);
								i++;	
						}
						}
						target.setHealth(20);
					}
					else
					{
						sender.sendMessage(ChatColor.RED + "[spell]" + " You haven't got the Permissions for this. Ask your Admin");
					}
			}
			catch(NullPointerException e)
			{
				p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
				return false;
			}
			catch(ArrayIndexOutOfBoundsException | NumberFormatException e)
			{
				p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
				return false;
			}
			erfolg = true;
			if (args.length < 2 || args[1].isEmpty())
			{
				erfolg = false;
			}
			}
	
	//FireStorm command - notice the variable
	if (cmd.getName().equalsIgnoreCase("firestorm")) //Deals with the /firestorm command
	{ 
		
		try
		{   //has player permissions?
			// This is parsed before the permission check, so a missing or non-numeric duration is
			// reported even to senders without spell.fire. The value is in seconds.
			int duration = Integer.parseInt(args[0]); //death duration
			if (sender.hasPermission("spell.fire"))
			{
				
				//Messages in game
				if (getConfig().getString("Config.send_target_message") == "true")
				{
							
				}
				Location ort = p.getLocation();
				Location targ = p.getLocation();
				Location ort2 = p.getLocation();
				boolean target = false;
				@SuppressWarnings("unused") 
				int v = 1;
				int v2 = 2;
				Location ort3 = p.getLocation();
				int level = 256;
				// get(1) is the farther of the last two blocks on the sender's line of sight, up
				// to 200 blocks away, which is the block being aimed at.
				targ.setX(p.getLastTwoTargetBlocks(null, 200).get(1).getLocation().getX());
				targ.setZ(p.getLastTwoTargetBlocks(null, 200).get(1).getLocation().getZ());
				targ.setY(p.getLastTwoTargetBlocks(null, 200).get(1).getLocation().getY());
				// firerain checks spell.fire again and only schedules work, so it returns at once.
				firerain(p, duration, p.getLastTwoTargetBlocks(null, 200).get(1).getLocation());
				erfolg = true;
			}
		}
		catch(ArrayIndexOutOfBoundsException | NumberFormatException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
	}
	//Begin meteor
	if (cmd.getName().equalsIgnoreCase("meteor")) //Deals with the /meteor command
	{ 
		try
		{   //has player permissions?
			if (sender.hasPermission("spell.fire"))
			{
						
				//messages in game
				if (getConfig().getString("Config.send_target_message") == "true")
				{
					p.sendMessage(ChatColor.RED + "[spell]" + " Meteor is coming!");
				}
				// args[0] is the time, giving time * 10 meteors. args[1] is the radius, which must
				// be above 0 for the random offsets.
				meteor3(p, Integer.parseInt(args[0]), Integer.parseInt(args[1]));
				erfolg = true;
			}
		}
		catch(ArrayIndexOutOfBoundsException | NumberFormatException e)
		{
			p.sendMessage(ChatColor.RED + "[spell] Wrong syntax/wrong number of arguments!");
			return false;
		}
		
	}
	//End meteor
	if (cmd.getName().equalsIgnoreCase("meteorshower")) //Deals with the /meteorshower command
	{ 
		
		try
		{   //has player permissions?
			if  (sender.hasPermission("spell.fire"))
			{
						
				//messages in game
				if (getConfig().getString("Config.send_target_message") == "true")
				{
					p.sendMessage(ChatColor.RED + "[spell]"  + "Meteorshower started " );
				}
				erfolg = true;
				// These are fixed values: 30 meteors within 99 blocks of the aimed block.
				meteor3(p, 3, 100);
			}
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			// This returns true, so no usage text follows. Nothing in this branch reads args.
			return true;
		}
		
	}
	//End meteorshower
	if (cmd.getName().equalsIgnoreCase("supernova")) //Deals with the /supernova command
	{ 
		
		try
		{   //has player permissions?
			if (sender.hasPermission("spell.fire"))
			{
						
				//messages in game
				p.sendMessage(ChatColor.RED + "[spell]" + " Supernova is charging...");
				// These are fixed values: 50 fireballs within 4 blocks of the aimed block,
				// starting 5 above ground and spread over 5 seconds.
				meteor4(p, 5, 5);
				erfolg = true;
			}
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			erfolg = true;
		}
		
	}
	//End supernova
	
	//Army of the night
	if (cmd.getName().equalsIgnoreCase("deamons")) //Deals with the /deamons command
	{ 
		
		try
		{   //has player permissions?
			if (sender.hasPermission("spell.army"))
			{
						
				//messages in game
				p.sendMessage(ChatColor.RED + "[spell]" + " We are listening, master.");
				erfolg = true;
				army(p);
			}
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			erfolg = true;
		}
		
	}
	//End deamons
	if (cmd.getName().equalsIgnoreCase("spell_info")) //Deals with the /spell_info command
	{
		 // This needs no permission and no arguments.
		 erfolg = true;
		 
		 //Print info message
		 p.sendMessage(ChatColor.RED + "[spell] Spell plugin by Example Studios");
		 p.sendMessage(ChatColor.RED + "[spell]" + " Spell v.2.9.6");
		 p.sendMessage(ChatColor.RED + "[spell]" + " http://dev.bukkit.org/server-mods/spell/");
	}
	return erfolg;
    
  }
  //End commands
  
  
  //Dealing with saving, loading and creating the config file
  private void loadconfig(){
	    getConfig().addDefault("Config.send_target_message", true);
	    getConfig().addDefault("Config.displayed_target_name", true);
	    getConfig().addDefault("Config.use_more_lightnings", false);
	    getConfig().addDefault("Config.use_/cu_commands", true);
	    getConfig().addDefault("Config.use_/spell_commands", true);
	    getConfig().addDefault("Config.use_/sp_commands", true);
	    getConfig().addDefault("Config.use_/curse_commands", true);
	    // firestorm_range is the largest offset plus one, in blocks. It must stay above 0 because
	    // it is the bound for Random.nextInt.
	    getConfig().addDefault("Config.firestorm_range", 50);
	    getConfig().addDefault("Config.firestorm_explosion", true);
	    getConfig().addDefault("Config.firestorm_uses_lava", false);
	    // copyDefaults with saveConfig writes any missing keys into config.yml and keeps the
	    // values already there.
	    getConfig().options().copyDefaults(true);
	    saveConfig();
	}
  
  
  
  //Firestorm command
  public void firerain(Player p, int duration, Location targ)
  {

	  //Has the player the permissions to use the command?
	  if (p.hasPermission("spell.fire"))
	  {
	  if (getConfig().getString("Config.send_target_message") == "true")
		{

			 //Print info message
			 p.sendMessage(ChatColor.RED + "[spell]" + "Firestorm started!");	
		}
	  // This is a clone because ort2, ort3 and targ2 are all the same object as targ, and that
	  // object is moved for every strike. ort keeps the original aim as the centre of the spread.
	  Location ort = targ.clone(); //Where his the place we target from
	  Location targ2 = targ;
	  Location ort2 = targ; //Dummy location for random position
	  boolean target = false;
	  @SuppressWarnings("unused") // Cuz' I need them to be 1 or -1
	  int v = 1, v2 = 2;
	  Location ort3 = targ; //Dummy location for random position
	  //Set the level
	  int level = 256;
	  Random randomGenerator = new Random();
	  for (int idx = 1; idx <= duration * 100; ++idx)
	    {
		  //100 a second, one tick being 50 ms, while the server goes on
		  final int now = idx;
		  // Integer division spreads the tasks five to a tick. idx 1 to 4 run at once and idx 5 to
		  // 9 one tick later, so a duration of 2 gives 200 strikes over 40 ticks.
		  getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { int idx = now, v, v2, level; Location ort2;
		  //Sounds
		  if(idx == 100)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 200)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 300)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 400)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 500)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 600)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 700)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 800)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 900)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 1000)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 1100)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 1200)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 1300)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 1400)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 1500)
		  {
	        p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 1600)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 1700)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 1800)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 1900)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  if(idx == 2000)
		  {
		    p.playSound(ort, Sound.EXPLODE, 10, 1);
		  }
		  //50% spread
		  if (randomGenerator.nextInt(2)==1) 
		  {
			  v= -1;
		  }
		  else
		  {
			  v=1;
		  }
		  if (randomGenerator.nextInt(2)==1) 
		  {
			  v2= -1;
		  }
		  else
		  {
			  v2=1;
		  }
		  //End
		  ort2 = targ;
		  //Set the random cords
		  ort2.setX(ort.getX() + (randomGenerator.nextInt(getConfig().getInt("Config.firestorm_range"))) * v);
		  ort2.setZ(ort.getZ() + (randomGenerator.nextInt(getConfig().getInt("Config.firestorm_range"))) * v2);
		  //Find the ground level from the top down
		  for(int hi = 255; hi>=0; hi--)
		  {
			  ort2.setY(hi);
			  if(ort2.getBlock().getType() != Material.AIR && ort2.getBlock().getType() != Material.WATER && ort2.getBlock().getType() != Material.LEAVES)
			  {
			   level = hi;
			   hi = 0;
			   //THe level is just 1 hi
			   ort2.setY(ort2.getY() + 1);
			  }

			 }
		  // This is only a visual flash. The fire block is set on the spot one above the ground.
		  ort2.getWorld().strikeLightningEffect(ort2);
		  ort2.getBlock().setType(Material.FIRE);
		  if(getConfig().getBoolean("Config.firestorm_explosion"))
		  {
			  //Create somekind of explosion
			  ort2.setY(ort2.getY() - 3);
			  World world = p.getWorld();
			  Fireball s = (Fireball) world.spawnEntity(ort2, EntityType.FIREBALL);
			  s.setDirection(new Vector(0, -200, 0));
			  s.setIsIncendiary(true);
			  s.setYield(5F);
		  }
		  }}, idx / 5);
	    }

	  //Just repeat the upper one, when the storm is over
	  getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { int v, v2, level; Location ort3;
	  for (int idx2 = 1; idx2 <= duration * 100; ++idx2)
	    {
		  //50% spread
		  if (randomGenerator.nextInt(2)==1) 
		  {
			  v2= -1;
		  }
		  else
		  {
			  v2=1;
		  }
		  if (randomGenerator.nextInt(2)==1) 
		  {
			  v= -1;
		  }
		  else
		  {
			  v=1;
		  }
		  //End
		  ort3=targ2;
		  //moar random
		  ort3.setX(ort.getX() + (randomGenerator.nextInt(getConfig().getInt("Config.firestorm_range"))) * v);
		  ort3.setZ(ort.getZ() + (randomGenerator.nextInt(getConfig().getInt("Config.firestorm_range"))) * v2);
		  for(int hi = 255; hi>=0; hi--)
		  {
			  ort3.setY(hi);
			  // Unlike the strikes, leaves count as ground here, so lava can land on tree tops.
			  if(ort3.getBlock().getType() != Material.AIR && ort3.getBlock().getType() != Material.WATER)
			  {
			   level = hi;
			   //The level
			   hi = 0;
			   ort3.setY(ort3.getY() + 1);
			  }

			 }
		  
		  // Lava is placed only when firestorm_uses_lava is on. Otherwise the loop only moves ort3
		  // around.
		  if(getConfig().getBoolean("Config.firestorm_uses_lava"))
		  {
			 ort3.getBlock().setType(Material.LAVA);	
		  }
		  
		  
	    }
	  }}, duration * 20L);
	  }
	  else
	  {
		  //Has no permission
		  p.sendMessage(ChatColor.RED + "[spell]" + " You haven't got the Permissions for this. Ask your Admin"); 
	  }
  }
  private void meteor(Player p)
  {
	  Location impact = p.getLastTwoTargetBlocks(null, 200).get(1).getLocation();
	  Location geo = impact;
	  Location geo2 = impact;
	  Location old = impact;
	  for(int hi = 255; hi>=0; hi--)
	  {
		  geo.setY(hi);
		  if(geo.getBlock().getType() != Material.AIR && geo.getBlock().getType() != Material.WATER && geo.getBlock().getType() != Material.LEAVES)
		  {
		   hi = 0;
		   geo.setY(geo.getY() + 1);
		  }

		 }
	  geo2.setY(250);
	  geo2.getBlock().setType(Material.GLOWSTONE);
	  Boolean crash = false;
	  //Set the new ground, depends on game tick, so lag (only if many people are using)
	  Material material = Material.GLOWSTONE;
	  while(crash != true)
	  {
		  
		  old = geo2;
		  geo2.setY(geo2.getY() - 1);
		  geo2.getBlock().setType(material);
		  if(geo2.getBlock().getType() != Material.AIR )
		  {
			  crash = true;
		  } 
		 }
	  p.sendMessage("impact");
	  
	  
  }
  private void meteor2(Player p)
  {
	  Location impact = p.getLastTwoTargetBlocks(null, 200).get(1).getLocation();
	  Location geo = impact;
	  Location geo2 = impact;
	  Location old = impact;
	  Block mat = impact.getBlock();
	  int high = 250;
	  geo2.setY(250);
	  for(int hi = 255; hi>=0; hi--)
	  {
		  geo2.setY(hi);
		  if(geo2.getBlock().getType() != Material.AIR && geo2.getBlock().getType() != Material.WATER && geo2.getBlock().getType() != Material.LEAVES)
		  {
		   hi = 0;
		   geo2.setY(geo2.getY() + 1);
		  }

		 }
	  high= 250 -	(int)geo2.getY(); 
	  geo.setY(249);
	  geo.setX(geo.getX() - high);
	  geo.setZ(geo.getZ() - high);
	  p.sendMessage(String.valueOf(high));
	  p.sendMessage(String.valueOf(geo.getBlockX()));
	  p.sendMessage(String.valueOf(geo.getBlockZ()));
	  p.sendMessage(String.valueOf(geo.getBlockY()));

	  geo.getBlock().setType(Material.GLOWSTONE);
	  Boolean crash = false;
	  //Set the new ground, depends on game tick, so lag (only if many people are using)
	  Material material = Material.GLOWSTONE;
	  while(crash != true)
	  {
		  try
		  {

				Thread.sleep(100);
		  }
		  catch(InterruptedException e)
		  {
				e.printStackTrace();
		  }
		  old = geo;
		  geo.setX(geo.getX() + 1);
		  geo.setZ(geo.getZ() + 1);
		  geo.setY(geo.getY() - 1);
		  if(geo.getBlock().getType() == Material.AIR)
		  {
			  meteorhalf(geo, old);
			  geo.getBlock().getState().update(true);
			  
		  }
		  else
		  {
			  crash = true;
		  } 
			 
		 }
	  p.sendMessage("impact");
	  float xpos = geo.getBlockX();
	  float ypos = geo.getBlockX();
	  float zpos = geo.getBlockZ();
  }
  private void meteorhalf(Location geo, Location old)
  {
	  
	  geo.getBlock().setType(Material.GLOWSTONE);
	  geo.getBlock().getState().update(true);
  }

  private void registerEvent() 
  {

  	sbl = new spellBlockListener(this);
  
}

  private void meteor3(Player p, int zeit, int radius)
  {
	  
	  //Variables, index 0 stays free so one slot more than meteors
	  int xu[] = new int[zeit*10 + 1];
	  int zu[] = new int[zeit*10 + 1];
	  int j = 0;
	  Location impact = p.getLastTwoTargetBlocks(null, 200).get(1).getLocation();
	  Location geo = impact;
	  // center is fetched separately, so it is a different object from impact, which geo2 shares
	  // and moves around.
	  Location center = p.getLastTwoTargetBlocks(null, 200).get(1).getLocation();
	  Location geo2 = impact;
	  Location old = impact;
	  Block mat = impact.getBlock();
	  int high = 250;
	  // Every meteor here spawns at height 250 and falls straight down with yield 1, all in the
	  // same tick.
	  geo2.setY(250);
	  Location ort2 = geo;
	  Location ort = geo;
	  geo= center; 
	  geo2.setY(250);

	  int v = 0;
	  int field=0;
	  int v2 = 0;
	  //Create new location for meteorite
	  @SuppressWarnings("unused")
	  int dist = 250 -	center.getBlockY();
	  // Index 0 is a 0,0 placeholder that the first draw is compared against.
	  xu[0] = 0;
	  zu[0] = 0;
	  for(int idx = 1; idx <= zeit*10; ++idx)
	  {
		  
		  //Construct the random spawnpoint
		  Random randomGenerator = new Random();
		  if (randomGenerator.nextInt(2)==1) 
		  {
			  v= -1;
		  }
		  else
		  {
			  v=1;
		  }
		  if (randomGenerator.nextInt(2)==1) 
		  {
			  v2= -1;
		  }
		  else
		  {
			  v2=1;
		  }
		  
		  
		  //No meteorites on the same field
		  Boolean go = true;
		  //Possible restart, if the coord of meteor already exist
		  go = true;
		  // This draws idx coordinate pairs, one per earlier entry, and only the last pair drawn
		  // is used for the spawn.
		  for(int idx2=1; idx2<=idx; idx2++)
		  {
  
			  //Set the random coords
			  geo2.setX(center.getX() + (randomGenerator.nextInt(radius)) * v);
			  geo2.setZ(center.getZ() + (randomGenerator.nextInt(radius)) * v2);
			  if(geo2.getBlockX() == xu[idx2-1] && geo2.getBlockZ() == zu[idx2-1])
			  {
				  //Field is used
				  go = false;
			  }
		  }
		  {

		  if(geo2.getBlock().getType() != Material.FIREBALL)
		  {
			  j++;
			  field++;
				  xu[field] = geo2.getBlockX();
				  zu[field] = geo2.getBlockZ();
	
			  World world = geo.getWorld();
	    		Fireball s = (Fireball) world.spawnEntity(geo2, EntityType.FIREBALL);
	    		s.setDirection(new Vector(0, -1, 0));
	    		s.setIsIncendiary(true);
	    		s.setYield(1F);
	    		
		  }
		  }
		  
	  }
  }
  private void meteor4(Player p, int zeit, int radius)
  {
	  //Index 0 stays free so one slot more than meteors
	  int xu[] = new int[zeit*10 + 1];
	  int zu[] = new int[zeit*10 + 1];
	  int j = 0;
	  Location impact = p.getLastTwoTargetBlocks(null, 200).get(1).getLocation();
	  Location geo = impact;
	  Location center = p.getLastTwoTargetBlocks(null, 200).get(1).getLocation();
	  Location geo2 = impact;
	  Location old = impact;
	  Block mat = impact.getBlock();
	  int high = 250;
	  geo2.setY(250);
	  // ort4 is the same object as center, so the level search below moves center's Y to one above
	  // the ground. Only its X and Z are read afterwards.
	  Location ort4 = center;
	  Location ort = geo;
	  geo= center; 
	  //Proove the level
	  for(int hi = 255; hi>=0; hi--)
	  {
		  ort4.setY(hi);
		  if(ort4.getBlock().getType() != Material.AIR && ort4.getBlock().getType() != Material.WATER && ort4.getBlock().getType() != Material.LEAVES)
		  {
		   hi = 0;
		   //Get the level
		   ort4.setY(ort4.getY() + 1);
		  }

		 }
	  // The fireballs start five blocks above that ground level.
	  geo2.setY(ort4.getY() + 5);
	  int v = 0;
	  int field=0;
	  int v2 = 0;
	  @SuppressWarnings("unused")
	  int dist = 250 -	center.getBlockY();
	  xu[0] = 0;
	  zu[0] = 0;
	  for(int idx = 1; idx <= zeit*10; ++idx)
	  {

 		  //Construct the random spawnpoint
		  Random randomGenerator = new Random();
		  if (randomGenerator.nextInt(2)==1) 
		  {
			  v= -1;
		  }
		  else
		  {
			  v=1;
		  }
		  if (randomGenerator.nextInt(2)==1) 
		  {
			  v2= -1;
		  }
		  else
		  {
			  v2=1;
		  }
		  
		  
		  //No meteorites on the same field
		  Boolean go = true;
		  //Possible restart, if the coord of meteor already exist
		  go = true;
		  for(int idx2=1; idx2<=idx; idx2++)
		  {
  
			  //Set the random coords
			  geo2.setX(center.getX() + (randomGenerator.nextInt(radius)) * v);
			  geo2.setZ(center.getZ() + (randomGenerator.nextInt(radius)) * v2);
			  if(geo2.getBlockX() == xu[idx2-1] && geo2.getBlockZ() == zu[idx2-1])
			  {

				  //Field is used
				  go = false;
			  }
		  }
		  {

		  if(geo2.getBlock().getType() != Material.FIREBALL)
		  {
			  j++;
			  field++;
				  xu[field] = geo2.getBlockX();
				  zu[field] = geo2.getBlockZ();
	
			  World world = geo.getWorld();
			  //Each one 100 ms (2 ticks) after the one before: wait till the atmosphere is reached, while the server goes on
			  final Location at = geo2.clone();
			  // Each task spawns one fireball at its own copy, aimed down with yield 10. idx * 2
			  // puts the last of 50 at 100 ticks.
			  getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { public void run() { Location geo2 = at;
	    		Fireball s = (Fireball) world.spawnEntity(geo2, EntityType.FIREBALL);
	    		s.setDirection(new Vector(0, -200, 0));
	    		s.setIsIncendiary(true);
	    		s.setYield(10F);
			  }}, idx * 2L);
	    		
		  }
		  }
		  
	  }
  }

  private void army(Player p)
  {
	  //Spawn random monsters
	  Location army = p.getLastTwoTargetBlocks(null, 200).get(1).getLocation();
	  World world = p.getWorld();
	  // The creatures appear three blocks above the aimed block, and all 14 spawn at the same
	  // point.
	  army.setY(army.getY() + 3);
		world.spawnCreature(army, EntityType.SPIDER);
		world.spawnCreature(army, EntityType.SPIDER);
		world.spawnCreature(army, EntityType.BLAZE);
		world.spawnCreature(army, EntityType.BLAZE);
		world.spawnCreature(army, EntityType.CAVE_SPIDER);
		world.spawnCreature(army, EntityType.CAVE_SPIDER);
		world.spawnCreature(army, EntityType.CAVE_SPIDER);
		world.spawnCreature(army, EntityType.CAVE_SPIDER);
		world.spawnCreature(army, EntityType.GHAST);
		world.spawnCreature(army, EntityType.GHAST);
		world.spawnCreature(army, EntityType.GIANT);
		world.spawnCreature(army, EntityType.PIG_ZOMBIE);
		world.spawnCreature(army, EntityType.PIG_ZOMBIE);
		world.spawnCreature(army, EntityType.PIG_ZOMBIE);


  }
  
  
  
  
}
