/*
 * Runnable that closes the MessageDialog it holds; SharedCallback posts it 100 ms after the
 * dialog's listener has run.
 */
package app.dialog;

/**
 * Dismisses a MessageDialog when posted to a Handler.
 */
public final class MessageDialogDismissTask implements Runnable {
    public final MessageDialog dialog;

    public MessageDialogDismissTask(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
