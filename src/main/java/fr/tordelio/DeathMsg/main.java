/*
 * Replaces player death messages with text taken from the plugin configuration. On enable the
 * class registers itself for events and, when no config.yml exists in the data folder, builds one
 * with an empty section under Msg for each cause and saves it. On each player death the handler
 * matches fixed English phrases in the server's message. For each match it sets the message to the
 * player's name followed by the text configured under the matching Msg key. Checks run in a fixed
 * order, so a later match overrides an earlier one.
 */
package fr.tordelio.DeathMsg;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin and its own event listener, so onEnable passes this same object twice
 * when registering.
 */
public class main extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		System.out.println("[DeathMsg] Le plugin est en fonction");
		// Without this registration onDeathPlayer is never called.
		Bukkit.getPluginManager().registerEvents(this, this);
	File f = new File(this.getDataFolder(), "config.yml");
    // An existing config.yml is left as it is; its values are read through getConfig() at each
    // death, not copied here.
    if (!(f.exists()))
    	try {
    		// The Msg keys made below are the ones the death handler reads by the same spelling,
    		// so a key renamed here must be renamed in the handler too.
    		this.getConfig().options().copyDefaults(false);
            this.getConfig().createSection("Msg");
            getConfig().createSection("Msg.Falling");
            getConfig().createSection("Msg.Drowned");
            getConfig().createSection("Msg.flame");
            getConfig().createSection("Msg.lava");
            getConfig().createSection("Msg.Sufocation");
            getConfig().createSection("Msg.Void");
            getConfig().createSection("Msg.Explosion");
            getConfig().createSection("Msg.Zombie");
            getConfig().createSection("Msg.Spider");
            getConfig().createSection("Msg.Silverfish");
            getConfig().createSection("Msg.Slime");
            getConfig().createSection("Msg.MagmaCube");
            getConfig().createSection("Msg.EnderMan");
            getConfig().createSection("Msg.EnderDragon");
            getConfig().createSection("Msg.CaveSpider");
            getConfig().createSection("Msg.Wolf");
            getConfig().createSection("Msg.Wither");
            getConfig().createSection("Msg.Skeleton");
            getConfig().createSection("Msg.Blaze");
            getConfig().createSection("Msg.Ghast");
            getConfig().createSection("Msg.Witch");
            getConfig().createSection("Msg.WitherSkeleton");
            getConfig().createSection("Msg.ShotSkeleton");
            getConfig().createSection("Msg.burn");
    		// If either save throws, the catch prints the trace and onEnable still returns
    		// normally; a throw from saveDefaultConfig also skips saveConfig.
    		saveDefaultConfig();
            saveConfig();
	} catch (Exception e) {
		e.printStackTrace();
	}
	}
	@Override
	public void onDisable() {
		System.out.println("[DeathMsg] Le plugin est inactif");
	}
	@EventHandler
	public void onDeathPlayer(PlayerDeathEvent e){
		Player p = e.getEntity().getPlayer();
		// Taken before any check runs, because getDeathMessage() afterwards returns whatever an
		// earlier block set rather than the server's wording.
		String msg = e.getDeathMessage();
		// Each check but the fall ones tests the current message, so one set by an earlier block can
		// match a later test and be replaced again; the last match wins.
		if(e.getDeathMessage().contains("was slain by Zombie"))
		{
			// The configured text is appended right after the name with no separator, so a value
			// of " was eaten" for player Alex yields "Alex was eaten"; the configured text needs
			// its own leading space.
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.Zombie"));
			
		}
		if(e.getDeathMessage().contains("was slain by Spider"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.Spider"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Silverfish"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.Silverfish"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Slime"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.Slime"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Spider"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.Spider"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Magma Cube"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.MagmaCube"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Enderman"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.EnderMan"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Ender Dragon"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.EnderDragon"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Cave Spider"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.CaveSpider"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Wolf"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.Wolf"));
			
		}
		 // Wither Skeleton kills are handled further down
		 if(e.getDeathMessage().contains("was slain by Wither") && !e.getDeathMessage().contains("was slain by Wither Skeleton"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.Wither"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Skeleton"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.Skeleton"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Blaze"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.Blaze"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Ghast"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.Ghast"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Witch"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.Witch"));
			
		}
		 if(e.getDeathMessage().contains("was slain by Wither Skeleton"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.WitherSkeleton"));
			
		}
		 // Arrow kills use the phrase "was shot by" rather than "was slain by", so they go to
		 // their own key, separate from Msg.Skeleton.
		 if(e.getDeathMessage().contains("was shot by Skeleton"))
		{
			e.setDeathMessage(p.getName() + getConfig().getString("Msg.ShotSkeleton"));
			
		}
		 // This fall check reads the current message, while the two further down read the saved
		 // server text, so one fall death can be set from Msg.Falling twice.
		 if(e.getDeathMessage().contains("hit the ground too hard"))
		 {
			 e.setDeathMessage(p.getName() + getConfig().getString("Msg.Falling"));
		 }
		 if(e.getDeathMessage().contains("tried to swim in lava"))
		 {
			 e.setDeathMessage(p.getName() + getConfig().getString("Msg.lava"));
		 }
		 if(e.getDeathMessage().contains("went up in flames"))
		 {
			 e.setDeathMessage(p.getName() + getConfig().getString("Msg.flame"));
		 }
		 if(e.getDeathMessage().contains("burned to death"))
		 {
			 e.setDeathMessage(p.getName() + getConfig().getString("Msg.burn"));
		 }
		 if(e.getDeathMessage().contains("blew up"))
		 {
			 e.setDeathMessage(p.getName() + getConfig().getString("Msg.Explosion"));
		 }
		 // The fall checks test the server's message, so text set above from the config stays.
		 if(msg.contains("fell") && !msg.contains("fell out of the world"))
		 {
			 e.setDeathMessage(p.getName() + getConfig().getString("Msg.Falling"));
		 }
		 if(msg.contains("fell out of the world"))
		 {
			 e.setDeathMessage(p.getName() + getConfig().getString("Msg.Void"));
		 }
		 // Runs last and tests the current text, so a message set from the config by any earlier
		 // block that happens to contain "drowned" is replaced by Msg.Drowned.
		 if(e.getDeathMessage().contains("drowned"))
		 {
			 e.setDeathMessage(p.getName() + getConfig().getString("Msg.Drowned"));
		 }
		 
	}
	
}
