// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Holds no message, unlike Bukkit's chat event.
 */
public class AsyncPlayerChatEvent {
	Player player;

	public AsyncPlayerChatEvent(Player player) {
		this.player = player;
	}
	public Player getPlayer() {
		return player;
	}
}
