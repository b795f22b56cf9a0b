/*
 * Routes each player chat message through three FormattingUtils steps on the same event.
 */
package net.zalridor.project.scapechat.listeners;

import net.zalridor.project.scapechat.utilites.FormattingUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Formatting implements Listener {

    /**
     * The event may fire off the main thread; the steps run in order, each seeing earlier changes
     * to the event.
     */
    @EventHandler
    public void onChat(final AsyncPlayerChatEvent e) {
        // Filter Messages
        FormattingUtils.messageFilter(e);

        // Item Support
        FormattingUtils.onItem(e);

        // Chat Formatting
        FormattingUtils.formatChat(e);
    }
}
