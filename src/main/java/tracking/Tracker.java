/*
 * One shared instance whose track passes the name unchanged to utils.Analytics.logEvent.
 */
package tracking;

import utils.Analytics;

/** The privacy dialog's name for the one analytics logger, utils.Analytics. */
public final class Tracker {

    public static final Tracker instance = new Tracker();

    public void track(String name) {
        Analytics.logEvent(name);
    }
}
