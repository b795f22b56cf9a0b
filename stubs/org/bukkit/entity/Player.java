// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Player {
    private final String name;
    private final ItemStack itemInHand;

    public Player(String name, ItemStack itemInHand) { this.name = name; this.itemInHand = itemInHand; }

    public String getName() { return name; }

    public ItemStack getItemInHand() { return itemInHand; }

    /**
     * Prints "[name] message" to standard output.
     */
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
