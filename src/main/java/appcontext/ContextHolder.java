/*
 * Static, so one context is shared by the whole process; it stays null until the app assigns it.
 */
package appcontext;

import android.content.Context;

/** The application context, kept for the downloader once the app has started. */
public final class ContextHolder {

    public static Context context;
}
