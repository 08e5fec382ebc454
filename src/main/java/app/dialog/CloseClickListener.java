/*
 * Click listener that closes its BillingDialog, which also unregisters that dialog from the
 * EventBus.
 */
package app.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final BillingDialog dialog;

    public CloseClickListener(BillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
