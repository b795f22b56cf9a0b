/*
 * Every 15 minutes while players are online, fetches a list of lines from a URL that can be set by
 * system property, picks one and sends it to each online player. start schedules an asynchronous
 * repeating task that calls fetchAdvert on that task's thread, then reads the shared message field
 * that fetchAdvert sets. fetchAdvert keeps a local copy of the list and sends its modification
 * time as If-Modified-Since, so a 304 reply reuses the copy instead of downloading again.
 */
package net.zalridor.project.axiar.manager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import net.zalridor.project.axiar.Axiar;
import net.zalridor.project.axiar.utils.Utils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class BroadcastManager {

    /**
     * Last chosen line; it is null until a fetch sets it, and it is kept across runs when a later
     * fetch yields no line.
     */
    private String message;

    public void start() {

        // first run after 30 seconds, then every 15 minutes
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!noPlayersOnline()) {
                    fetchAdvert();

                    if (message != null) Bukkit.getServer().getOnlinePlayers().forEach(player -> {
                        // Literal backslash-n sequences in the line become real line breaks before
                        // formatting.
                        player.sendMessage(Utils.format(message.replace("\\n", "\n")));
                    });
                }
            }
        }.runTaskTimerAsynchronously(Axiar.getInstance(), 600, 18000);
    }

    /**
     * True only when the online-player collection is empty.
     */
    public boolean noPlayersOnline() {
        return Bukkit.getOnlinePlayers().size() < 1;
    }

    public void fetchAdvert() {
        String fileUrl = System.getProperty("axiar.adverts", "https://adverts.example/ingame.yml");
        // A socket timeout of 10000 ms bounds how long a stalled read blocks the task thread.
        CloseableHttpClient httpClient = HttpClients.custom().setDefaultRequestConfig(RequestConfig.custom().setSocketTimeout(10000).build()).build();
        HttpGet httpGet = new HttpGet(fileUrl);

        // Relative path, resolved against the process working directory.
        File localFile = new File("ingame.yml");

        // Ask the server only for a newer version than the cached file
        if (localFile.exists()) {
            long lastModifiedTime = localFile.lastModified();
            // lastModified returns 0 when the time is unknown, so no conditional header is sent in
            // that case.
            if (lastModifiedTime > 0) {
                // HTTP dates need English day and month names in GMT, hence Locale.US and the time
                // zone.
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                String lastModified = sdf.format(new Date(lastModifiedTime));
                httpGet.setHeader("If-Modified-Since", lastModified);
            }
        }

        try {
            CloseableHttpResponse response = httpClient.execute(httpGet);
            int statusCode = response.getStatusLine().getStatusCode();

            if (statusCode == HttpStatus.SC_NOT_MODIFIED) {
                // File has not been modified since last fetch
                // Read from local file
                BufferedReader br = new BufferedReader(new FileReader(localFile));
                String line;
                while ((line = br.readLine()) != null) {
                    // Skip comments
                    if (line.startsWith("#")) {
                        continue;
                    }
                    // Each line overwrites the previous one, so the last non-comment line in the
                    // cache is used rather than a random one; a trailing blank line gives an empty
                    // message.
                    message = line;
                }
                br.close();
            } else if (statusCode == HttpStatus.SC_OK) {
                // File has been modified or doesn't exist
                // Download updated file and save to local file

                HttpEntity entity = response.getEntity();
                InputStream is = entity.getContent();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String line;
                List<String> messages = new ArrayList<>();
                while ((line = br.readLine()) != null) {
                    // Skip comments
                    if (line.startsWith("#")) {
                        continue;
                    }
                    messages.add(line);
                }
                br.close();

                // Choose a random message from the list
                if(messages.size() > 0){
                    Random random = new Random();
                    int index = random.nextInt(messages.size());
                    message = messages.get(index);
                }

                // Cache the file for future requests
                FileWriter fw = new FileWriter(localFile);
                for (String msg : messages) {
                    fw.write(msg + "\n");
                }
                fw.close();
            } else {
                // Any other status aborts the fetch; thrown out of the task's run, it skips the
                // broadcast for that run.
                throw new RuntimeException("Failed to retrieve file: " + response.getStatusLine());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                httpClient.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
