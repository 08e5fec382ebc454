// Stand-in for datatransport's runtime Logging (renamed package): tags are "TRuntime." + tag.
package logging;

import android.util.Log;

public final class Logging {
    public static String tagFor(String tag) {
        return "TRuntime." + tag;
    }

    public static void debug(String tag, String format, Object arg) {
        String t = tagFor(tag);
        if (Log.isLoggable(t, Log.DEBUG)) {
            Log.d(t, String.format(format, arg));
        }
    }

    public static void error(String tag, String message, Throwable e) {
        String t = tagFor(tag);
        if (Log.isLoggable(t, Log.ERROR)) {
            Log.e(t, message, e);
        }
    }
}
