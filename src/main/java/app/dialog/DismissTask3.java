package app.dialog;

/**
 * Dismisses a ProgressDialog when posted to a Handler.
 */
public final class DismissTask3 implements Runnable {
    public final ProgressDialog dialog;

    public DismissTask3(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
