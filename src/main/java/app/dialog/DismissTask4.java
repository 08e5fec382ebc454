package app.dialog;

/**
 * Dismisses a ConfirmDialog when posted to a Handler.
 */
public final class DismissTask4 implements Runnable {
    public final ConfirmDialog dialog;

    public DismissTask4(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
