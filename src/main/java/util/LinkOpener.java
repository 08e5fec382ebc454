/*
 * Builds an ACTION_VIEW intent for the parsed url and starts it from the given activity; the
 * system picks the handler or shows a chooser.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens a link in the app that handles it (store or browser). */
public final class LinkOpener {

    /** Throws ActivityNotFoundException when nothing can open the link. */
    public static void open(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
