// Bukkit API stand-in.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	List<Listener> listeners = new LinkedList<>();
	BanList bans = new BanList();

	/**
	 * Returns the server itself, where Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	/**
	 * Ignores handler priority and cancellation, which Bukkit honours.
	 */
	void callEvent(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getDeclaredMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.setAccessible(true);
					method.invoke(listener, event);
				}
	}
	/**
	 * Only prints to standard output, whereas Bukkit also sends it to every online player.
	 */
	public void broadcastMessage(String message) {
		System.out.println(message);
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
		plugin.init(server, new File("plugins", description.getString("name")));
		plugin.onEnable();
		Map<String, Player> online = new HashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ", 2);
			String name = words[0];
			Player p = online.get(name);
			if (words.length == 1) {
				Date end = server.bans.ends.get(name);
				if (end != null && end.after(new Date()))
					System.out.println(name + " is banned until " + end);
				else {
					p = new Player(name, online);
					server.callEvent(new PlayerJoinEvent(p));
					System.out.println(p.getDisplayName() + " joined the game");
				}
			} else if (words[1].startsWith("/")) {
				String command = words[1].substring(1);
				CommandSender sender = p == null ? System.out::println : p;
				if (!plugin.onCommand(sender, new Command(command), command, new String[0]))
					sender.sendMessage("Unknown command");
			} else if (p == null)
				System.out.println(name + " is not online");
			else {
				server.callEvent(new AsyncPlayerChatEvent(p));
				System.out.println(p.getDisplayName() + " " + words[1]);
			}
		}
	}
}
