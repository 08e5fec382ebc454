/*
 * Stateless static helpers shared by the screens. Each forwards to a platform service or to
 * another class of the app (the analytics logger, display metrics, the permission system, the push
 * notifier) and keeps nothing between calls.
 */
package util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.game.football.job.PushNotifier;

import java.util.Map;

import utils.Analytics;

/** Small helpers of the screens; its events go to the one analytics logger, utils.Analytics. */
public final class AppUtils {

    public static void logEvent(String name) {
        Analytics.logEvent(name);
    }

    public static void logEventWithValue(String name, String value) {
        Analytics.logEventValue(name, value);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; e.g. 3 dp at
        // density 1.5 is 4.5, which gives 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whether the picture may be saved to shared storage: needs no permission from API 29, else
     * write access, which is asked for with the given request code when it is missing.
     */
    public static boolean isAllowed(Context context, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // A granted permission answers true at once. Otherwise the prompt's outcome arrives later
        // in the activity's onRequestPermissionsResult with requestCode, so the caller must ask
        // again after a grant.
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // A context that is not an activity can't show the prompt, so it just gets false.
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(new String[]{permission}, requestCode);
        }
        return false;
    }

    /** A push data message goes to the notifier. */
    public static void handlePushData(Context context, Map<String, String> data) {
        PushNotifier.instance.handleMessage(context, data);
    }
}
