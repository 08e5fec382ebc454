/*
 * Runs one ObjectAnimator on both scale axes with the same five keyframes, so the view grows
 * evenly about its pivot, by default its centre, and always ends at scale 1.
 */
package util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/** The attention effect of the dialogs' buttons: the view swells and settles twice. */
public final class ViewEffects {

    public static void animate(int millis, View view) {
        // A dialog closed before its delayed effect has already dropped the view.
        if (view == null) {
            return;
        }
        // The four steps share the duration evenly; e.g. millis 800 makes each swell or settle
        // take 200 ms.
        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.15f, 1f, 1.15f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.15f, 1f, 1.15f, 1f))
                .setDuration(millis)
                .start();
    }
}
