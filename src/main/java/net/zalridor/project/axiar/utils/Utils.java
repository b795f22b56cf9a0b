/*
 * Converts codes like &a (lowercase 0-9, a-f, k-o, r) to §a.
 */
package net.zalridor.project.axiar.utils;

public class Utils {

    public static String format(String text) {
        return text.replaceAll("&([0-9a-fk-or])", "\u00a7$1");
    }
}
