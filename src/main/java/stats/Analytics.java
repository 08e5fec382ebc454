/*
 * Static forwarders only; the two-argument logEvent maps to logEventValue, so its events reach the
 * log as name=value.
 */
package stats;

/** The push code's name for the one analytics logger, utils.Analytics. */
public final class Analytics {

    public static void logEvent(String name) {
        utils.Analytics.logEvent(name);
    }

    public static void logEvent(String name, String value) {
        utils.Analytics.logEventValue(name, value);
    }

    public static String getStackTraceString(Throwable throwable) {
        return utils.Analytics.stackTraceOf(throwable);
    }
}
