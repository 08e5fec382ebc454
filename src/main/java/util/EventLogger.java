/*
 * Static forwarders only: a bare name goes to logEvent, and a name with a value goes to
 * logEventValue.
 */
package util;

import utils.Analytics;

/** The dialogs' name for the one analytics logger, utils.Analytics. */
public final class EventLogger {

    public static void logEvent(String name) {
        Analytics.logEvent(name);
    }

    public static void logEvent(String name, String value) {
        Analytics.logEventValue(name, value);
    }
}
