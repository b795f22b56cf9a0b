// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final FileConfiguration config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));

    public void onEnable() {}

    public Server getServer() { return Bukkit.getServer(); }

    public FileConfiguration getConfig() { return config; }

    /**
     * Empty here; Bukkit copies config.yml out if absent.
     */
    public void saveDefaultConfig() {}
}
