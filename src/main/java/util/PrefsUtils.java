/*
 * Both methods forward unchanged to SpUtil, so they read and write the same file and keys as the
 * rest of the app.
 */
package util;

import android.content.Context;

import utils.SpUtil;

/** The colouring screen's name for the app's one preferences file, utils.SpUtil. */
public final class PrefsUtils {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return SpUtil.getBoolean(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        SpUtil.putString(context, key, value);
    }
}
