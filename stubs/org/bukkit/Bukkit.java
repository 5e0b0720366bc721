// Bukkit API stand-in.
package org.bukkit;

public class Bukkit {
	static Server server;

	/**
	 * Ignores type; Bukkit returns one list per type.
	 */
	public static BanList getBanList(BanList.Type type) {
		return server.bans;
	}
}
