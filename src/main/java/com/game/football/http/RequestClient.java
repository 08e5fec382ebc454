/*
 * Runs HTTP GETs against the configured server and hands each response body to a Callback. send
 * queues requestConfig on the single-thread executor. get reads the base URL from preferences and
 * fetches base + path. On an I/O failure it records the request in RequestRegistry under its key;
 * on success it first drops any such record and then calls the callback. The registry map is also
 * read from other threads, so every access to it here locks on the map.
 */
package com.game.football.http;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import config.ConfigRequest;
import util.FileUtils;
import utils.SpUtil;

/**
 * Talks to the game's server, whose base URL is the setting "sp:server:url" (empty: no server).
 * A request that can't reach the server stays in RequestRegistry, and message 17 of the launch
 * screen runs it again; until then the app goes on with its saved or bundled data.
 */
public final class RequestClient {

    public static final RequestClient instance = new RequestClient();

    /** One request at a time, off the main thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Receives the body of a successful response. */
    public abstract static class Callback {
        public final Context context;

        public Callback(Context context) {
            this.context = context;
        }

        public abstract void onResponse(String body) throws Exception;
    }

    public static void send(RequestClient client, final ConfigRequest request) {
        // Queued tasks run one after another in submission order, so a request sent through here
        // waits for the previous one to finish.
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                requestConfig(request);
            }
        });
    }

    /** GET <server>/data/config.json, the config with its picture lists. */
    public static void requestConfig(Callback callback) {
        get("config", "requestConfig", "/data/config.json", callback);
    }

    private static void get(String key, String methodName, String path, Callback callback) {
        String base = SpUtil.getString(callback.context, "sp:server:url", "");
        if (base.isEmpty()) {
            return;
        }
        RequestRegistry registry = RequestRegistry.getInstance();
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
            // Both limits are 15 000 ms. A server that doesn't connect or answer in that time ends
            // in an IOException, and the request is recorded.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // HttpURLConnection's getInputStream throws for a 4xx or 5xx status, so such answers
            // count as a failed request, like an unreachable server.
            body = FileUtils.read(connection.getInputStream());
        } catch (IOException e) {
            synchronized (registry.requests) {
                // A put under a key already present replaces the entry but keeps the key's first
                // place in the LinkedHashMap order.
                registry.requests.put(key, new RequestEntry(methodName, callback));
            }
            return;
        }
        synchronized (registry.requests) {
            // The record is removed before the callback runs, so a callback that fails on the body
            // does not leave the request waiting to run again.
            registry.requests.remove(key);
        }
        try {
            callback.onResponse(body);
        } catch (Exception e) {
            // An unreadable response changes nothing.
            e.printStackTrace();
        }
    }
}
