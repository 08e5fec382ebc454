/*
 * Only a namespace for Listener, which adds no methods to ActionCallback.
 */
package ui;

import callback.ActionCallback;

public final class ActionView {

    /** The Kotlin dispatchers' name for callback.ActionCallback. */
    public interface Listener extends ActionCallback {
    }
}
