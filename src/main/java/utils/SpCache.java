/*
 * A static holder only; it stays null until that set-up stores the preferences, so readers must
 * allow for null.
 */
package utils;

import android.content.SharedPreferences;

/** SpUtil's preferences, cached by the app's background set-up (androidx.activity.PrefsCacheTask kind 7). */
public final class SpCache {

    public static SharedPreferences preferences;
}
