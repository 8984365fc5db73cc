package org.bukkit;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public enum Sound { ENTITY_VEX_AMBIENT }
