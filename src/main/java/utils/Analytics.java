/*
 * Writes events with Log.i only. The other methods build strings for events or answer a country
 * check from the telephony service and the locale.
 */
package utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * The app's one analytics logger. Every event goes to the log under the tag "Analytics", as
 * "name" or "name=value"; stats.Analytics, util.EventLogger, util.AppUtils and tracking.Tracker
 * hand their events here.
 */
public final class Analytics {

    public static final String TAG = "Analytics";

    public static void logEvent(String name) {
        Log.i(TAG, name);
    }

    public static void logEventValue(String name, String value) {
        Log.i(TAG, name + "=" + value);
    }

    public static void logAction(int actionId) {
        // E.g. actionId 5 is logged as action=5.
        logEventValue("action", String.valueOf(actionId));
    }

    public static String stackTraceOf(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // Prints into a StringWriter, so the whole trace, causes included, comes back as one
        // string.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** An install is overseas unless its SIM country, or else its locale, is China. */
    public static boolean checkOverseas(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service or an empty SIM country, the locale's country is used instead;
        // e.g. a device without a SIM and set to zh_CN gives CN.
        String country = telephony == null ? null : telephony.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // equalsIgnoreCase covers both the SIM's lower-case code and the locale's upper-case one;
        // an empty locale country counts as overseas.
        return !"cn".equalsIgnoreCase(country);
    }
}
