/*
 * Static helpers that rewrite player events from the plugin's config. Chat has listed words
 * filtered and [item] named, and chat, join and leave text comes from templates. Commands are
 * answered or blocked. Config is read through Axiar.getInstance, so the plugin must be enabled
 * before any helper runs.
 */
package net.zalridor.project.scapechat.utilites;

import java.util.regex.Pattern;

import net.zalridor.project.axiar.Axiar;
import net.zalridor.project.axiar.utils.Utils;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.player.*;

public class FormattingUtils {

    private static FileConfiguration config() {
        return Axiar.getInstance().getConfig();
    }

    public static void messageFilter(AsyncPlayerChatEvent chat) {
        for (String word : config().getStringList("filtered-words")) {
            // Each listed word is quoted, so regex characters match literally, and matched in any
            // case. It is replaced by one asterisk per character, e.g. "BadWord" becomes
            // "*******".
            chat.setMessage(chat.getMessage().replaceAll("(?i)" + Pattern.quote(word), "*".repeat(word.length())));
        }
    }

    public static void onItem(AsyncPlayerChatEvent chat) {
        Material item = chat.getPlayer().getItemInHand().getType();
        if (item != Material.AIR) {
            // The name is lowercased with underscores turned to spaces, so DIAMOND_SWORD gives
            // "[diamond sword]". With an empty hand, [item] stays as typed.
            chat.setMessage(chat.getMessage().replace("[item]", "[" + item.name().toLowerCase().replace('_', ' ') + "]"));
        }
    }

    public static void formatChat(AsyncPlayerChatEvent chat) {
        // {player} and {message} become the %1$s and %2$s slots, which are later filled with the
        // name and the message.
        chat.setFormat(Utils.format(config().getString("chat-format")).replace("{player}", "%1$s").replace("{message}", "%2$s"));
    }

    public static void formatJoin(PlayerJoinEvent join) {
        join.setJoinMessage(Utils.format(config().getString("join-message")).replace("{player}", join.getPlayer().getName()));
    }

    public static void formatLeave(PlayerQuitEvent quit) {
        quit.setQuitMessage(Utils.format(config().getString("leave-message")).replace("{player}", quit.getPlayer().getName()));
    }

    public static void customCommands(PlayerCommandPreprocessEvent command) {
        // The key is the first word, lowercased, without its slash, so "/RULES x" looks up
        // custom-commands.rules. With no entry the command is left alone.
        String reply = config().getString("custom-commands." + firstWord(command).substring(1));
        if (reply != null) {
            deny(command, reply);
        }
    }

    public static void commandFilter(PlayerCommandPreprocessEvent command) {
        // Entries are compared with the slash included, ignoring case.
        if (config().getStringList("blocked-commands").stream().anyMatch(firstWord(command)::equalsIgnoreCase)) {
            deny(command, config().getString("blocked-command-message"));
        }
    }

    private static String firstWord(PlayerCommandPreprocessEvent command) {
        return command.getMessage().split(" ")[0].toLowerCase();
    }

    private static void deny(PlayerCommandPreprocessEvent command, String message) {
        command.setCancelled(true);
        command.getPlayer().sendMessage(Utils.format(message));
    }
}
