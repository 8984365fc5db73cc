package org.bukkit.block;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface Sign extends BlockState {
    String getLine(int index);

    void setLine(int index, String line);
}
