/*
 * Runnable that closes the ProgressDialog it holds; SharedCallback posts it 100 ms after the
 * dialog's listener has run.
 */
package app.dialog;

/**
 * Dismisses a ProgressDialog when posted to a Handler.
 */
public final class ProgressDialogDismissTask implements Runnable {
    public final ProgressDialog dialog;

    public ProgressDialogDismissTask(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
