/*
 * Click listener that opens a new cancellable WebViewDialog on the policy dialog's activity and
 * leaves the policy dialog open beneath it.
 */
package app.dialog;

import android.view.View;

public final class OpenDialogClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog dialog;

    public OpenDialogClickListener(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final WebViewDialog dialog = new WebViewDialog(this.dialog.activity);
        dialog.setCancelable(true);
        dialog.show();
    }
}
