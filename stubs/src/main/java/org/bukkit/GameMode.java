package org.bukkit;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public enum GameMode { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
