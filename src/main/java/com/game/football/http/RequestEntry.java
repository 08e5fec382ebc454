/*
 * An immutable pair that RequestClient.get stores in RequestRegistry when a request fails, keyed
 * by the request's name.
 */
package com.game.football.http;

/** A request to run again: the RequestClient method that makes it and the callback it takes. */
public final class RequestEntry {

    public final String methodName;
    public final RequestClient.Callback callback;

    public RequestEntry(String methodName, RequestClient.Callback callback) {
        this.methodName = methodName;
        this.callback = callback;
    }
}
