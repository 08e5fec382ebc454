/*
 * Holds one unlock's controller, key and data, fixed at construction; it declares no methods of
 * its own.
 */
package unlock;

import app.dialog.BaseDialog;

/** The listener of VideoCountdownDialog: which item the video unlocks. */
public final class UnlockCountdownListener implements BaseDialog.ResultListener {
    public final UnlockController controller;
    public final Object key;
    public final Object data;

    public UnlockCountdownListener(UnlockController controller, Object key, Object data) {
        this.controller = controller;
        this.key = key;
        this.data = data;
    }
}
