/*
 * Fetches a named JSON list over HTTP on a new thread, parses it with Gson into c or d, and posts
 * the result to the main looper. Each public overload is picked by the callback's interface type.
 * It stores the parsed list in its own application field and then calls that callback, so screens
 * created later can read the list from the application. When the connection or the parse fails,
 * nothing is stored.
 */
package com.sr.telugu.telugulivenews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sr.telugu.telugulivenews.a.c;
import com.sr.telugu.telugulivenews.a.d;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * Downloads a list by its name from the news server (R.string.news_server_url) on a thread of
 * its own, keeps it in the application and hands it to the callback on the main thread.
 */
public final class b_2 {

    public static final String TAG = "b_2";

    public final void download(String name, Context context, final com.sr.telugu.telugulivenews.c.b_2 callback) {
        // Both the stored field and the URL lookup go through the application, which outlives the
        // screen that asked.
        final TeluguLiveNewsApplication app = (TeluguLiveNewsApplication) context.getApplicationContext();
        fetch(name, app, c.class, new Consumer<c>() {
            @Override
            public final void accept(c newsDataList) {
                // Stored first, so any code the callback reaches already finds the new list in the
                // application.
                app.liveNewsList = newsDataList;
                callback.onNewsDowload(newsDataList);
            }
        });
    }

    public final void download(String name, Context context, final com.sr.telugu.telugulivenews.c.a_2 callback) {
        final TeluguLiveNewsApplication app = (TeluguLiveNewsApplication) context.getApplicationContext();
        fetch(name, app, d.class, new Consumer<d>() {
            @Override
            public final void accept(d newsDebatesList) {
                app.moviesList = newsDebatesList;
                callback.onNewsDebatesDowload(newsDebatesList);
            }
        });
    }

    private <T> void fetch(String name, Context context, final Class<T> type, final Consumer<T> done) {
        // The name is appended with no separator or encoding, so it becomes the tail of the URL
        // path.
        final String url = context.getString(R.string.news_server_url) + name;
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    // A 4xx or 5xx status makes getInputStream throw an IOException, which lands
                    // in the catch below.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        final T list = new Gson().fromJson(reader, type);
                        // Posting to the main looper lets the consumer write the application
                        // fields and touch views on the UI thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public final void run() {
                                done.accept(list);
                            }
                        });
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException | JsonParseException e) {
                    // No callback: the progress stays up until the next try.
                    Log.e(TAG, "Download of " + url + " failed", e);
                }
            }
        }).start();
    }
}
