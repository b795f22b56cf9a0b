// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Returns void; Bukkit's returns a BukkitTask.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) { plugin.getServer().schedule(this, delay, period); }

    public void runTaskTimerAsynchronously(JavaPlugin plugin, long delay, long period) { plugin.getServer().schedule(() -> java.util.concurrent.ForkJoinPool.commonPool().execute(this), delay, period); }
}
