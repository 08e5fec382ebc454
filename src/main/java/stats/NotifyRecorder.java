/*
 * Keeps the application context, so no activity is held. record reads the stored count, adds one
 * and writes it back with apply, which saves in the background; the first call stores 1.
 */
package stats;

import android.content.Context;
import android.content.SharedPreferences;

import utils.SpUtil;

/** Counts the push notifications shown, in the app's preferences. */
public final class NotifyRecorder {
    private static final String KEY_COUNT = "sp:notify:count";

    public static NotifyRecorder instance;

    private final Context context;

    public NotifyRecorder(Context context) {
        this.context = context.getApplicationContext();
    }

    public void record() {
        SharedPreferences preferences = SpUtil.getPreferences(context);
        preferences.edit().putInt(KEY_COUNT, preferences.getInt(KEY_COUNT, 0) + 1).apply();
    }
}
