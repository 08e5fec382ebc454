/*
 * Touch listener that reports every event as handled, so the view's own touch handling never runs.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Consumes every touch event
        return true;
    }
}
