/*
 * Drives the plugin through the console server stub: each test writes config.yml with its settings
 * under Ragequit, pipes a script to standard input and searches the captured output. A script line
 * with only a name joins that player, a name plus /command runs a command, and other text is chat.
 * Each run gets a fresh server and ban list, but config.yml persists on disk, so run rewrites it
 * first.
 */
package zalvetia.ragequit;

import static net.md_5.bungee.api.ChatColor.RED;
import static net.md_5.bungee.api.ChatColor.RESET;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	File config = new File("plugins/Ragequit/config.yml");
	/**
	 * Tests pair this script with timeBan 0 so that Steve's rejoin is not refused as banned.
	 */
	String rejoin = "Steve\nSteve /ragequit\nSteve\nSteve hi\nSteve /ragequit\n";

	String run(String settings, String input) throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), ("Ragequit:\n" + settings).getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Returns once the script is used up.
		Server.main(null);
		return out.toString("UTF-8");
	}
	@Test
	public void enableKeepsSetValuesAndAddsDefaults() throws Exception {
		run("  timeBan: 7\n", "");
		String saved = new String(Files.readAllBytes(config.toPath()));
		assertTrue(saved.contains("timeBan: 7") && saved.contains("rankName: '[RAGE]'"));
	}
	@Test
	public void ragequitAndRagekitBanAndKick() throws Exception {
		// console has never joined, so its command goes to the console sender.
		String out = run("", "Steve\nAlex\nSteve /ragequit\nSteve\nAlex /ragekit\nconsole /ragequit\n");
		assertTrue(out.contains("[to Steve] " + RED + "You have rage quit !\n[Steve hears CAT_HISS]\nSteve was kicked: You have rage quit during 45 mins\n" + RED + "Steve have rage quit !\nSteve is banned until "));
		assertTrue(out.contains("Alex have rage quit !"));
	}
	@Test
	public void rejoinKeepsRankAndCommandAgainIsRefused() throws Exception {
		String out = run("  timeBan: 0\n", rejoin);
		assertTrue(out.contains(RED + "[RAGE] " + RESET + "Steve joined the game\n" + RED + "[RAGE] " + RESET + "Steve hi\n[to Steve] You have previously rage quit"));
	}
	@Test
	public void chatAfterRankTimeDropsRankAndRecord() throws Exception {
		String out = run("  timeBan: 0\n  rankTime: -1\n  ragequitMessageActivated: false\n", rejoin);
		assertTrue(out.contains("\nSteve hi\n[to Steve] " + RED + "You have rage quit !") && !out.contains("Steve have"));
	}
}
