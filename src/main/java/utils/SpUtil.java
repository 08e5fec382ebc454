/*
 * Every helper opens FILE in private mode. The platform keeps one SharedPreferences object per
 * name in a process, so repeated calls share cached values and only the first reads the file from
 * disk.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preferences file; util.PrefsUtils, util.Prefs and SpCache use it too. */
public final class SpUtil {

    public static final String FILE = "football_prefs";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply returns at once; later reads see the value immediately, and it reaches disk in the
        // background.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }
}
