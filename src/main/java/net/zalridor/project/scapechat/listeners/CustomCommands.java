/*
 * Passes each player command, before the server runs it, to FormattingUtils.customCommands.
 */
package net.zalridor.project.scapechat.listeners;

import net.zalridor.project.scapechat.utilites.FormattingUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CustomCommands implements Listener {
    /**
     * Default NORMAL priority, so this runs before the HIGH-priority CommandFilter handler on the
     * same event.
     */
    @EventHandler
    public void onCommand(final PlayerCommandPreprocessEvent e) {
        // Custom Command Support
        FormattingUtils.customCommands(e);
    }
}
