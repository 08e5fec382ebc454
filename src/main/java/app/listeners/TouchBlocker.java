package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.game.football.PlayArea;

/**
 * Returning true consumes every event, so the view's own touch and click handling never runs.
 */
public final class TouchBlocker implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = PlayArea.DEFAULT_CODE;
        // Consumes every touch event
        return true;
    }
}
