package app.dialog;

/**
 * Dismisses a MessageDialog when posted to a Handler.
 */
public final class DismissTask2 implements Runnable {
    public final MessageDialog dialog;

    public DismissTask2(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
