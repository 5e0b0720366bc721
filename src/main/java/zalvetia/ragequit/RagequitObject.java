/*
 * Holds one raging player with the time of the rage and the end of the rank period; Main creates
 * one per rage and reads the player and end date.
 */
package zalvetia.ragequit;

import java.util.Date;

import org.bukkit.entity.Player;

public class RagequitObject {
	
	Player playerRage = null;
	Date dateRage = null;
	Date dateEndRage = null;

	public RagequitObject(Player p, Date rageDate, Date endRageDate) {
		playerRage = p;
		dateRage = rageDate;
		dateEndRage = endRageDate;
	}
	public Date getRageDate(){
		return dateRage;
	}
	public Date getEndRageDate(){
		return dateEndRage;
	}
	public Player getPlayer(){
		return playerRage;
	}
}
