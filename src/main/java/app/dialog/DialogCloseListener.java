/*
 * Click listener that closes the WebViewDialog it was built with.
 */
package app.dialog;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final WebViewDialog dialog;

    public DialogCloseListener(WebViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
