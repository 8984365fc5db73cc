package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Stand-in (see README) for the server's scheduler: ticks advance only by the console's "tick N"; async tasks run on threads. */
public class StandInScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private final StandInServer server;
    private long currentTick;
    private int nextId = 1;

    StandInScheduler(StandInServer server) {
        this.server = server;
    }

    private final class Task implements BukkitTask {
        final int id = nextId++;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long nextRun;
        boolean cancelled;

        Task(Plugin plugin, Runnable runnable, long delay, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = currentTick + Math.max(0, delay);
            this.period = period;
        }

        @Override
        public int getTaskId() { return id; }

        @Override
        public void cancel() { cancelled = true; }
    }

    private Task schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        Task task = new Task(plugin, runnable, delay, period);
        tasks.add(task);
        return task;
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, delay, 0); }

    /**
     * A negative period repeats every tick here, unlike Bukkit, which runs such a timer once.
     */
    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return schedule(plugin, task, delay, Math.max(1, period)); }

    /**
     * Starts a thread at once and returns a task that is not in the task list, so cancelTask
     * cannot stop it, unlike Bukkit, which checks that the plug-in is enabled and runs the task
     * from a thread pool on the next tick.
     */
    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        Thread thread = new Thread(task, plugin.getName() + " async task");
        synchronized (threads) {
            threads.add(thread);
        }
        thread.start();
        return new Task(plugin, task, 0, 0);
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.stream().filter(task -> task.id == taskId).forEach(Task::cancel);
    }

    void cancelTasks(Plugin plugin) {
        tasks.stream().filter(task -> task.plugin == plugin).forEach(Task::cancel);
    }

    /** Runs the given number of server ticks: each runs, in order, the tasks that are due by then. */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (!task.cancelled && task.nextRun <= currentTick) {
                    try {
                        task.runnable.run();
                    } catch (Throwable exception) {
                        server.logger.log(Level.WARNING, "Task #" + task.id + " for " + task.plugin.getName() + " generated an exception", exception);
                    }
                    if (task.period > 0) {
                        task.nextRun = currentTick + task.period;
                    } else {
                        task.cancel();
                    }
                }
            }
            tasks.removeIf(task -> task.cancelled);
        }
    }

    /** Waits for the async tasks started so far, so that what they print comes before the next action. */
    void awaitAsync() throws InterruptedException {
        List<Thread> started;
        synchronized (threads) {
            started = new ArrayList<>(threads);
            threads.clear();
        }
        for (Thread thread : started) {
            thread.join();
        }
    }
}
