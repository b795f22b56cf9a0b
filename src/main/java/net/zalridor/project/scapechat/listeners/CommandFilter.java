/*
 * Passes every command a player types, before the server runs it, to
 * FormattingUtils.commandFilter.
 */
package net.zalridor.project.scapechat.listeners;

import net.zalridor.project.scapechat.utilites.FormattingUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandFilter implements Listener {
    /**
     * HIGH priority runs this after NORMAL handlers, such as CustomCommands, on the same event.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onCommand(final PlayerCommandPreprocessEvent e) {
        // Command Filtering Support
        FormattingUtils.commandFilter(e);
    }
}
