/*
 * Plugin entry point. On enable it stores itself as the shared instance and calls
 * saveDefaultConfig. It then calls start on a new BroadcastManager and hibernate on a new
 * TaskManager. Last, it registers four listeners with the server's plugin manager.
 */
package net.zalridor.project.axiar;

import net.zalridor.project.axiar.manager.BroadcastManager;
import net.zalridor.project.axiar.manager.TaskManager;
import net.zalridor.project.scapechat.listeners.CommandFilter;
import net.zalridor.project.scapechat.listeners.CustomCommands;
import net.zalridor.project.scapechat.listeners.Formatting;
import net.zalridor.project.scapechat.listeners.JoinLeave;

import org.bukkit.plugin.java.JavaPlugin;

public class Axiar extends JavaPlugin {

    /**
     * Null until onEnable runs; getInstance returns it as is.
     */
    private static Axiar instance;

    public static Axiar getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set first, so any code run from here that calls getInstance gets this plugin rather than
        // null.
        instance = this;
        saveDefaultConfig();

        new BroadcastManager().start();
        new TaskManager().hibernate();

        getServer().getPluginManager().registerEvents(new Formatting(), this);
        getServer().getPluginManager().registerEvents(new JoinLeave(), this);
        getServer().getPluginManager().registerEvents(new CustomCommands(), this);
        getServer().getPluginManager().registerEvents(new CommandFilter(), this);
    }
}
