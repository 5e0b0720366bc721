// Bukkit API stand-in.
package org.bukkit;

public enum Sound { CAT_HISS }
