package org.bukkit.command;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public abstract class Command {
    private final String name;
    private final String usage;
    private final String permission;

    /**
     * Unlike Bukkit, permission is set here, with no setter.
     */
    protected Command(String name, String usage, String permission) {
        this.name = name;
        this.usage = usage;
        this.permission = permission;
    }

    public String getName() { return name; }

    public String getUsage() { return usage; }

    public String getPermission() { return permission; }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
