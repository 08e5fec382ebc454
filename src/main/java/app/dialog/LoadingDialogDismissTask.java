/*
 * Runnable that closes the LoadingDialog it holds, so the close can be posted or delayed on a
 * Handler.
 */
package app.dialog;

/**
 * Closes a LoadingDialog when posted to a Handler.
 */
public final class LoadingDialogDismissTask implements Runnable {
    public final LoadingDialog dialog;

    public LoadingDialogDismissTask(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
