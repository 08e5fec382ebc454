/*
 * setup must run when the launch screen is created. The weak reference lets that activity be
 * collected, after which isBlocked sees null and blocks.
 */
package utils;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/** Keeps the launch screen so that its ad is shown only while the screen is in front. */
public final class LaunchHelper {

    public static WeakReference<Activity> launcher = new WeakReference<>(null);

    public static void setup(Activity activity) {
        launcher = new WeakReference<>(activity);
    }

    /** True when the launch screen is gone or not resumed: then no ad may cover it. */
    public static boolean isBlocked() {
        Activity activity = launcher.get();
        // Before setup, after collection, or for an activity that is not a LifecycleOwner, the
        // instanceof test fails and the answer is blocked. Otherwise any state below RESUMED, such
        // as STARTED while paused, blocks.
        return !(activity instanceof LifecycleOwner) || activity.isFinishing()
                || !((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
