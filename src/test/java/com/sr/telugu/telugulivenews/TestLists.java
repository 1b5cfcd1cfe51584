/*
 * Builds list JSON in the server's shape and parses it the way the download does. It serves that
 * JSON on the app's configured port and pumps the main looper until a condition holds.
 */
package com.sr.telugu.telugulivenews;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import newsserver.NewsServer;

/**
 * The tests' own lists (entry "T" has the video id "id-T"), the news server replacement serving
 * them, and a wait for what the main looper shows.
 */
public final class TestLists {

    public static String json(String... titles) {
        StringBuilder entries = new StringBuilder();
        for (String title : titles) {
            // Titles go in unescaped, so they must hold no quote or backslash; json("A", "B")
            // gives
            // {"newsDatas":[{"title":"A","videoLink":"id-A"},{"title":"B","videoLink":"id-B"}]},
            // and no titles give an empty array.
            entries.append(entries.length() == 0 ? "" : ",")
                    .append("{\"title\":\"").append(title).append("\",\"videoLink\":\"id-").append(title).append("\"}");
        }
        return "{\"newsDatas\":[" + entries + "]}";
    }

    public static <T> T list(Class<T> type, String... titles) {
        return new Gson().fromJson(json(titles), type);
    }

    public static TeluguLiveNewsApplication app() {
        return (TeluguLiveNewsApplication) RuntimeEnvironment.getApplication();
    }

    /** Serves livenews and movies at the app's news server address. */
    public static HttpServer serve(String livenews, String movies) throws IOException {
        Path folder = Files.createTempDirectory("lists");
        Files.write(folder.resolve("livenews"), livenews.getBytes("UTF-8"));
        Files.write(folder.resolve("movies"), movies.getBytes("UTF-8"));
        // The port comes from the app's own server address, so the downloads reach this server;
        // that address must name its port, since getPort gives -1 otherwise.
        return NewsServer.start(folder, new URL(app().getString(R.string.news_server_url)).getPort());
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            // Runs the main-looper tasks due within 20 ms of the paused clock, such as posted
            // download results; the real sleep below gives the download thread time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("not shown in time");
    }
}
