// Bukkit API stand-in.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList {
	public enum Type { NAME }
	Map<String, Date> ends = new HashMap<>();

	/**
	 * Drops reason and source, which Bukkit stores.
	 */
	public void addBan(String target, String reason, Date expires, String source) {
		ends.put(target, expires);
	}
}
