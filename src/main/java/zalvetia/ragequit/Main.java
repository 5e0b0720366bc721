/*
 * Lets a player who runs ragekit or ragequit be kicked and banned by name for a set number of
 * minutes, with an optional server-wide announcement. Each such player is recorded in a shared
 * list. While they stay in that list, the join handler puts a red rank prefix back on their
 * display name. The chat handler removes them and resets the name on their first message after the
 * rank period ends. Settings are read once in onEnable, after defaults are written. The command
 * and both handlers are synchronized on the plugin because the chat event can run off the main
 * thread.
 */
package zalvetia.ragequit;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.apache.commons.lang.time.DateUtils;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Holds at most one entry per player, since the command refuses a second rage; entries leave
	 * only through the chat handler.
	 */
	List<RagequitObject> rages = new LinkedList<RagequitObject>();
	
	//Config variable
	String banReason = null,
		   kickReason = null,
		   rankName = null,
		   ragequitMessagePlayer = null;
	boolean rageMessage = true,
			rankRage = true;
	int timeBanRage = 0,
		rankTime = 0;

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this,this);
		loadConfig();
		// Read after loadConfig, so any missing key takes the default written there.
		timeBanRage = getConfig().getInt("Ragequit.timeBan");
		banReason = getConfig().getString("Ragequit.banReason");
		kickReason = getConfig().getString("Ragequit.kickReason");
		rageMessage = getConfig().getBoolean("Ragequit.ragequitMessageActivated");
		rankName =  getConfig().getString("Ragequit.rankName");
		rankTime  = getConfig().getInt("Ragequit.rankTime");
		rankRage = getConfig().getBoolean("Ragequit.rageRank");
		ragequitMessagePlayer = getConfig().getString("Ragequit.ragequitMessagePlayer");
	}
	
	
	@Override
	public synchronized boolean onCommand(CommandSender sender,Command cmd,String label,String[] args) {
		if(!(sender instanceof Player))
			return false;
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("ragekit") || cmd.getName().equalsIgnoreCase("ragequit")){
			boolean alreadyRaged = false;
			// Players are matched by UUID, so an entry still applies after the player reconnects.
			for(RagequitObject rage : rages)
				if(rage.getPlayer().getUniqueId().equals(p.getUniqueId()))
					alreadyRaged = true;
			if(alreadyRaged){
				p.sendMessage("You have previously rage quit");
			}else{
				//Creation of the date					
					Date rageDate = new Date();
					// With the defaults of 45 and 60, the ban lifts 45 minutes after the rage and
					// the rank period ends 60 minutes after it.
					Date timeBan = DateUtils.addMinutes(rageDate, timeBanRage);
					Date endRageDate = DateUtils.addMinutes(rageDate, rankTime);
				
				p.sendMessage(ChatColor.RED+ragequitMessagePlayer); //send a message to the player
				if(rankRage)
					p.setDisplayName(ChatColor.RED+rankName+ChatColor.RESET+p.getDisplayName());   //set the rank according to the config file
				p.playSound(p.getLocation(), Sound.CAT_HISS,1, 1);
				// The ban is recorded with the player's own name as its source and expires at
				// timeBan.
				Bukkit.getBanList(BanList.Type.NAME).addBan(p.getName(), banReason, timeBan, p.getName());
				p.kickPlayer(kickReason);
				RagequitObject ragequitObject = new RagequitObject(p, rageDate, endRageDate); //create an instance of ragequit class
				rages.add(ragequitObject);
				if(rageMessage)
					getServer().broadcastMessage(ChatColor.RED+p.getName()+" have rage quit !");
		      }
			return true;
		}
		return false;
	}
	@EventHandler
	private synchronized void onPlayerJoin(PlayerJoinEvent event){
		Player p = event.getPlayer();
		// Scans from the newest entry; setting i to 0 on a match makes the next decrement end the
		// loop.
		for(int i = rages.size()-1; i !=-1;i--){
	        if(p.getUniqueId().equals(rages.get(i).getPlayer().getUniqueId())){
	        	if(rankRage)
	    			p.setDisplayName(ChatColor.RED+rankName+" "+ChatColor.RESET+p.getDisplayName()); //set the rank according to the config file
	        	i = 0;
	        }
		}
	}
	@EventHandler
	private synchronized void onPlayerChat(AsyncPlayerChatEvent event){
		Player p = event.getPlayer();
		for(int i = rages.size()-1; i !=-1;i--){
			RagequitObject rage = rages.get(i);
	        if(p.getUniqueId().equals(rage.getPlayer().getUniqueId())){
	        	// Runs only when the player chats, so the prefix stays until their first message
	        	// after the end date.
	        	if(new Date().after(rage.getEndRageDate())){
	        		p.setDisplayName(p.getName());	//reset the display name to the player name
	        		rages.remove(i);
	        	}
	        	i = 0;
	        }
		}
	}
	private void loadConfig(){
		//Config
		getConfig().addDefault("Ragequit.timeBan", 45);
		getConfig().addDefault("Ragequit.banReason", "You have rage quit !");
		getConfig().addDefault("Ragequit.kickReason", "You have rage quit during 45 mins");
		getConfig().addDefault("Ragequit.ragequitMessageActivated",true);
		getConfig().addDefault("Ragequit.rageRank", true);
		getConfig().addDefault("Ragequit.rankName", "[RAGE]");
		getConfig().addDefault("Ragequit.rankTime", 60);
		getConfig().addDefault("Ragequit.ragequitMessagePlayer", "You have rage quit !");
		// Adds missing keys to the saved file while keeping values already set.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

}
