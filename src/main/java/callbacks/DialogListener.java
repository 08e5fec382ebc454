/*
 * Adds onClose to onCancel, so one object can answer both buttons of a dialog.
 */
package callbacks;

import callback.CancelListener;

/** The listener of the message, confirm and progress dialogs. */
public interface DialogListener extends CancelListener {
    void onClose();
}
