/*
 * Click listener that closes its WebPageDialog; that dialog attaches it to its whole layout.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final WebPageDialog dialog;

    public DismissClickListener(WebPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
