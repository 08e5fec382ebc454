/*
 * A process-wide singleton whose map is not synchronized itself, so every reader and writer must
 * lock on the map, as RequestClient.get does.
 */
package com.game.football.http;

import java.util.LinkedHashMap;

/** The requests that could not reach the server, by name, in the order they failed. */
public final class RequestRegistry {

    public static final RequestRegistry instance = new RequestRegistry();

    public final LinkedHashMap<String, RequestEntry> requests = new LinkedHashMap<>();

    public static RequestRegistry getInstance() {
        return instance;
    }
}
