/*
 * Application.getProcessName exists from API 28 on; @TargetApi only quiets lint, so callers must
 * check the SDK level before calling.
 */
package utils;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

/** The name of the process the app runs in. */
public final class ProcessUtil {

    @TargetApi(Build.VERSION_CODES.P)
    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }
}
