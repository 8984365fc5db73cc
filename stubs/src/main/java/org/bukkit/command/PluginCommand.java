package org.bukkit.command;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public final class PluginCommand extends Command {
    private final Plugin owningPlugin;
    /**
     * Stays null until setExecutor is called, unlike Bukkit, which defaults the executor to the
     * owning plug-in.
     */
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, String permission, Plugin owner) {
        super(name, usage, permission);
        this.owningPlugin = owner;
    }

    public Plugin getPlugin() { return owningPlugin; }

    public CommandExecutor getExecutor() { return executor; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (!owningPlugin.isEnabled()) {
            // Messages the sender where Bukkit throws a CommandException.
            sender.sendMessage("Cannot execute command '" + commandLabel + "' in plugin " + owningPlugin.getName() + " - plugin is disabled.");
            return true;
        }
        if (getPermission() != null && !sender.hasPermission(getPermission())) {
            sender.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to perform this command.");
            return true;
        }
        boolean success = executor != null && executor.onCommand(sender, this, commandLabel, args);
        if (!success && getUsage() != null) {
            sender.sendMessage(getUsage().replace("<command>", commandLabel));
        }
        return success;
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        List<String> completions = executor instanceof TabCompleter ? ((TabCompleter) executor).onTabComplete(sender, this, alias, args) : null;
        if (completions != null) {
            return completions;
        }
        String last = args[args.length - 1].toLowerCase();
        return sender.getServer().getOnlinePlayers().stream().map(Player::getName)
                .filter(name -> name.toLowerCase().startsWith(last)).collect(Collectors.toList());
    }
}
