/*
 * Stops the server once no players are online, checking every 5 minutes on the main server thread;
 * hibernate must be called once to schedule the check.
 */
package net.zalridor.project.axiar.manager;

import java.util.logging.Logger;

import net.zalridor.project.axiar.Axiar;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class TaskManager {

    public void hibernate() {
        // every 5 minutes, shut the server down if no players are online
        new BukkitRunnable() {
            @Override
            public void run() {
                if (noPlayersOnline()) {
                    Logger log = Bukkit.getLogger();
                    log.warning("[HostPanel] Hibernating your server now -- Upgrade to a premium plan to enable 24/7: hostpanel.example");

                    Bukkit.getServer().shutdown();
                }
            }
        }.runTaskTimer(Axiar.getInstance(), 6000, 6000);
    }

    public boolean noPlayersOnline() {
        return Bukkit.getOnlinePlayers().size() < 1;
    }
}
