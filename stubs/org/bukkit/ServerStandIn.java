/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.entity.PlayerStandIn;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryStandIn;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.ItemMetaStandIn;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The stand-in server: its own plugin manager, item factory and scheduler, one world, and players.
 * start, addPlayer, loadPlugin and tick are the host's part, for tests and the example.
 */
public class ServerStandIn implements Server, PluginManager, ItemFactory {
    private final WorldStandIn world = new WorldStandIn();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    /** A new server, which Bukkit then hands out. */
    public static ServerStandIn start() {
        ServerStandIn server = new ServerStandIn();
        Bukkit.setServer(server);
        return server;
    }

    public WorldStandIn getWorld() {
        return world;
    }

    public PlayerStandIn addPlayer(String name) {
        PlayerStandIn player = new PlayerStandIn(name, new Location(world, 0, 64, 0));
        players.put(name, player);
        return player;
    }

    /** Loads and enables a plugin under the name and data folder the server would give it. */
    public <T extends JavaPlugin> T loadPlugin(T plugin, String name, File dataFolder) {
        plugin.initialize(dataFolder);
        plugins.put(name, plugin);
        plugin.onEnable();
        return plugin;
    }

    /** Passes ticks, running the tasks that fall due. */
    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (!task.cancelled && task.nextRun <= currentTick) {
                    task.runnable.run();
                    task.nextRun += task.period;
                    // A zero or negative period runs once here; Bukkit's scheduler repeats a zero
                    // period every tick.
                    task.cancelled |= task.period <= 0;
                }
            }
            tasks.removeIf(task -> task.cancelled);
        }
    }

    public Task schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(plugin, runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ItemFactory getItemFactory() {
        return this;
    }

    @Override
    public ItemMeta getItemMeta(Material material) {
        return material == Material.AIR ? null : new ItemMetaStandIn();
    }

    /** Online players only: the exact name, else the first whose name starts with it, case ignored. */
    @Override
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) {
            return exact;
        }
        // The first added match wins, whereas Bukkit picks the name closest in length, so "al"
        // finds "Alexander" before "Alan" if Alexander was added first.
        for (Player player : players.values()) {
            if (player.isOnline() && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return player;
            }
        }
        return null;
    }

    /** Online players only, case ignored. */
    @Override
    public Player getPlayerExact(String name) {
        for (Player player : players.values()) {
            if (player.isOnline() && player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Owner and title are dropped and the size is not checked here, whereas Bukkit demands a
        // multiple of nine.
        return new InventoryStandIn(size);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** Each handler taking the event, LOWEST to MONITOR, leaving out ignoreCancelled ones once cancelled. */
    @Override
    public void callEvent(Event event) {
        List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
        for (Listener listener : new ArrayList<>(listeners.keySet())) {
            for (Method method : listener.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    handlers.add(Map.entry(listener, method));
                }
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
        for (Map.Entry<Listener, Method> handler : handlers) {
            EventHandler annotation = handler.getValue().getAnnotation(EventHandler.class);
            if (annotation.ignoreCancelled() && event instanceof Cancellable cancellable && cancellable.isCancelled()) {
                continue;
            }
            try {
                handler.getValue().setAccessible(true);
                handler.getValue().invoke(handler.getKey(), event);
            } catch (InvocationTargetException e) {
                // A handler's exception stops the later handlers and reaches the caller, whereas
                // Bukkit logs it and goes on.
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        // The plugin's onDisable is never called, whereas Bukkit runs it just after this event.
        callEvent(new PluginDisableEvent(plugin));
        listeners.values().removeIf(owner -> owner == plugin);
        tasks.forEach(task -> task.cancelled |= task.plugin == plugin);
        // getPlugin then gives null for it, whereas Bukkit still finds a disabled plugin by name.
        plugins.values().remove(plugin);
    }

    public static final class Task implements org.bukkit.scheduler.BukkitTask {
        private final Plugin plugin;
        private final Runnable runnable;
        private final long period;
        private long nextRun;
        private boolean cancelled;

        private Task(Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }
}
