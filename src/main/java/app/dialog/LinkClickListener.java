/*
 * Click listener for the WebPageDialog action button: it opens the dialog's link, logs a click
 * event with the dialog's url, then closes the dialog.
 */
package app.dialog;

import android.view.View;

import util.EventLogger;
import util.LinkOpener;

public final class LinkClickListener implements View.OnClickListener {
    public final WebPageDialog dialog;

    public LinkClickListener(WebPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If opening throws, the exception is printed, nothing is logged and the dialog stays
        // open.
        try {
            LinkOpener.open(dialog.activity, dialog.link);
            EventLogger.logEvent("track_link_click", dialog.url);
            dialog.dismiss();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
