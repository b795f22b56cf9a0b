// Stand-in for Bukkit's Server: loads the plug-in that plugin.yml names and runs a console for it.
package org.bukkit;

import java.util.*;
import java.util.concurrent.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<Runnable, long[]> timers = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private boolean stopped;
    private long tick;

    public Collection<Player> getOnlinePlayers() { return players.values(); }

    public PluginManager getPluginManager() { return pluginManager; }

    /**
     * Only sets a flag that ends the tick and console loops, unlike Bukkit's full shutdown.
     */
    public void shutdown() { stopped = true; }

    /**
     * Not part of Bukkit's Server, which schedules through getScheduler; here ticks advance only
     * on "tick" console lines.
     */
    public void schedule(Runnable task, long delay, long period) { timers.put(task, new long[] {tick + delay, period}); }

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        Map<String, String> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(plugin.get("main")).getConstructor().newInstance()).onEnable();
        Scanner console = new Scanner(System.in);
        while (!server.stopped && console.hasNextLine()) server.run(console.nextLine().split(" ", 3));
        // Waits up to a minute for asynchronous timer work before returning.
        ForkJoinPool.commonPool().awaitQuiescence(1, TimeUnit.MINUTES);
    }

    private void run(String[] word) throws ReflectiveOperationException {
        Player player = players.get(word[1]);
        switch (word[0]) {
            case "join" -> {
                players.put(word[1], player = new Player(word[1], new ItemStack(Material.valueOf(word.length > 2 ? word[2] : "AIR"))));
                print(pluginManager.callEvent(new PlayerJoinEvent(player, word[1] + " joined the game")).getJoinMessage());
            }
            case "chat" -> {
                AsyncPlayerChatEvent chat = pluginManager.callEvent(new AsyncPlayerChatEvent(player, word[2]));
                print(String.format(chat.getFormat(), word[1], chat.getMessage()));
            }
            case "cmd" -> {
                if (!pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, word[2])).isCancelled()) print("Unknown command.");
            }
            case "quit" -> {
                players.remove(word[1]);
                print(pluginManager.callEvent(new PlayerQuitEvent(player, word[1] + " left the game")).getQuitMessage());
            }
            case "tick" -> {
                for (long count = Long.parseLong(word[1]); count > 0 && !stopped; count--) {
                    tick++;
                    timers.forEach((task, timer) -> {
                        if (timer[0] == tick) {
                            timer[0] += timer[1];
                            task.run();
                        }
                    });
                }
            }
        }
    }

    private static void print(String message) {
        if (message != null) System.out.println(message);
    }
}
