/*
 * Key listener for ExitDialog: releasing the back key dismisses the dialog and finishes its
 * activity.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ExitDialog dialog;

    public BackKeyListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_UP acts, so one press triggers once.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            this.dialog.activity.finish();
        }
        // Consumes every key event, not just back.
        return true;
    }
}
