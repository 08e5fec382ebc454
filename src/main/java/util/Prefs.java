/*
 * Each call starts its own edit; apply updates the in-memory values at once and writes the file in
 * the background.
 */
package util;

import android.content.Context;

import utils.SpUtil;

/** Writes an int, value before key, into the app's one preferences file, utils.SpUtil. */
public final class Prefs {

    public static void putInt(Context context, int value, String key) {
        SpUtil.getPreferences(context).edit().putInt(key, value).apply();
    }
}
