/*
 * Runnable that closes the ConfirmDialog it holds; SharedCallback posts it 100 ms after the
 * dialog's listener has run.
 */
package app.dialog;

/**
 * Dismisses a ConfirmDialog when posted to a Handler.
 */
public final class ConfirmDialogDismissTask implements Runnable {
    public final ConfirmDialog dialog;

    public ConfirmDialogDismissTask(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
