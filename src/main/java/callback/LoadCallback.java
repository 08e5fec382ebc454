/*
 * Receives one int: -1 asks for a retry, -2 means give up, anything else means loaded.
 */
package callback;

/** The outcome of loading a picture into view.ColoringView: -1 retry, -2 give up, else loaded. */
public interface LoadCallback {
    void onLoadResult(int outcome);
}
