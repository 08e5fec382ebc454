/*
 * Single-method callback; implementations decide what the action is.
 */
package callback;

/** A click handed on by ui.ClickBinder. */
public interface ActionCallback {
    void onAction();
}
