/*
 * Runs the plugin end to end through Server.main. The console helper feeds a script of join, chat,
 * cmd, quit and tick lines on standard input and captures standard output. In the captured text,
 * section signs are turned back into & for readable expectations. A local HTTP server, named
 * through the axiar.adverts property, serves an advert file, and any ingame.yml left in the
 * working directory is deleted afterwards.
 */
package net.zalridor.project.axiar;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import org.bukkit.Server;
import org.junit.*;

public class AxiarTest {
    private static HttpServer adverts;

    @BeforeClass
    public static void serveAdverts() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the property below.
        adverts = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        adverts.createContext("/", exchange -> {
            byte[] body = "# comment\n&aShop\\nopen\n".getBytes();
            // Waits 0.5 s (500,000,000 ns) before answering.
            java.util.concurrent.locks.LockSupport.parkNanos(500_000_000);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        adverts.start();
        System.setProperty("axiar.adverts", "http://127.0.0.1:" + adverts.getAddress().getPort() + "/ingame.yml");
    }

    @AfterClass
    public static void stopAdverts() {
        adverts.stop(0);
        new File("ingame.yml").delete();
    }

    private static String console(String input) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Input must be set before Server.main builds its Scanner. Output is restored in finally,
        // even if main throws.
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(out, true, UTF_8));
        try {
            Server.main(null);
        } finally {
            System.setOut(stdout);
        }
        return out.toString(UTF_8).replace('\u00a7', '&');
    }

    @Test
    public void listenersRunUntilTheEmptyServerHibernates() throws Exception {
        // Bo's empty hand leaves [item], /RULES gets its custom reply, /Pl is blocked and /spawn
        // is unknown. Cy still joins and quits after 6000+5999 ticks, but Di's join one tick later
        // prints nothing.
        assertEquals("&aAl joined the server\n&7Al&8: &fA ******* [diamond sword]\n&aBo joined the server\n&7Bo&8: &f[item]\n"
                + "[Bo] &eBe kind and have fun.\n[Bo] &cYou may not use that command.\nUnknown command.\n"
                + "&cAl left the server\n&cBo left the server\n&aCy joined the server\n&cCy left the server\n",
                console("join Al DIAMOND_SWORD\nchat Al A BadWord [item]\njoin Bo\nchat Bo [item]\ncmd Bo /RULES x\n"
                        + "cmd Bo /Pl\ncmd Bo /spawn\ntick 6000\nquit Al\nquit Bo\ntick 5999\njoin Cy\nquit Cy\ntick 1\njoin Di\n"));
    }

    @Test
    public void advertReachesPlayersAtTick600() throws Exception {
        // The advert is expected after the reply to /x, even though that command comes later in
        // the script.
        assertEquals("&aAl joined the server\nUnknown command.\n[Al] &aShop\nopen\n", console("join Al\ntick 600\ncmd Al /x\n"));
    }
}
