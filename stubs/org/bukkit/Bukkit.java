// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.*;
import java.util.logging.Logger;

import org.bukkit.entity.Player;

public final class Bukkit {
    /**
     * Assigned directly by Server.main, not through setServer.
     */
    static Server server;

    public static Server getServer() { return server; }

    public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
}
