// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	String name, displayName;
	Map<String, Player> online;

	public Player(String name, Map<String, Player> online) {
		this.name = displayName = name;
		this.online = online;
		online.put(name, this);
	}
	public String getName() {
		return name;
	}
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
	/**
	 * Always null, unlike Bukkit's real location.
	 */
	public Object getLocation() {
		return null;
	}
	/**
	 * Prints instead; location, volume and pitch are ignored.
	 */
	public void playSound(Object location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + " hears " + sound + "]");
	}
	public void kickPlayer(String message) {
		online.remove(name);
		System.out.println(name + " was kicked: " + message);
	}
}
