package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in (see README) for the server's plug-in manager: plug-ins by name and events to their @EventHandler methods.
 * As with Bukkit's handler lists, a handler gets its own event class only: a PlayerMoveEvent handler no teleports.
 */
public class StandInPluginManager implements PluginManager {
    final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final StandInServer server;

    StandInPluginManager(StandInServer server) {
        this.server = server;
    }

    private static final class Registration {
        final Plugin plugin;
        final Listener listener;
        final Method method;

        Registration(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    @Override
    public Plugin getPlugin(String name) { return plugins.get(name); }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register " + listener.getClass().getName() + " while not enabled");
        }
        // Only public methods are scanned, where Bukkit also registers handlers declared as
        // non-public methods.
        for (Method method : listener.getClass().getMethods()) {
            // Handlers run in registration order only: EventPriority and ignoreCancelled are
            // ignored, unlike Bukkit, which calls handlers by priority and skips cancelled events
            // for ignoreCancelled ones.
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                registrations.add(new Registration(plugin, listener, method));
            }
        }
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(false);
            registrations.removeIf(registration -> registration.plugin == plugin);
            server.scheduler.cancelTasks(plugin);
        }
    }

    @Override
    public void callEvent(Event event) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.method.getParameterTypes()[0] == event.getClass()) {
                try {
                    registration.method.invoke(registration.listener, event);
                } catch (InvocationTargetException | IllegalAccessException exception) {
                    server.logger.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + registration.plugin.getName(),
                            exception instanceof InvocationTargetException ? exception.getCause() : exception);
                }
            }
        }
    }
}
