package org.bukkit.event.block;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public enum Action { RIGHT_CLICK_BLOCK, PHYSICAL }
