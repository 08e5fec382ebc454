// Stand-in for Crashlytics' Logger (obfuscated): b = the default logger, J = debug, u0 = warn; tag "FirebaseCrashlytics".
package a8;

import android.util.Log;

public class e_2 {
    public static final e_2 b = new e_2();

    public void J(String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message);
        }
    }

    /**
     * Unlike Crashlytics' logger, warnings here also need isLoggable.
     */
    public void u0(String message, Throwable e) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, e);
        }
    }
}
