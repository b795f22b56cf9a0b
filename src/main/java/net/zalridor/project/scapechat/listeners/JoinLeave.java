/*
 * Hands player join and quit events to FormattingUtils, one handler each, for custom join and
 * leave messages.
 */
package net.zalridor.project.scapechat.listeners;

import net.zalridor.project.scapechat.utilites.FormattingUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinLeave implements Listener {

    @EventHandler
    public void onJoin(final PlayerJoinEvent e) {
        // Custom Join Messages
        FormattingUtils.formatJoin(e);
    }

    /**
     * Quit events reach this handler too when a player is kicked, not only on a normal disconnect.
     */
    @EventHandler
    public void onLeave(final PlayerQuitEvent e) {
        // Custom Leave Messages
        FormattingUtils.formatLeave(e);
    }
}
