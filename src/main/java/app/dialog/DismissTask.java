package app.dialog;

/**
 * Closes a LoadingDialog when posted to a Handler.
 */
public final class DismissTask implements Runnable {
    public final LoadingDialog dialog;

    public DismissTask(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
