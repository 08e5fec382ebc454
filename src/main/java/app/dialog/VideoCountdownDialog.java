/*
 * A countdown dialog whose AdCountdownTimer is created and started in onCreate, with a length
 * taken from countdown in seconds. The dialog can't be cancelled by the user, so only the timer or
 * a dismiss call ends it. dismiss always cancels the timer as well, so a dialog closed early
 * leaves no timer running.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ironsource.sdk.mediation.R;

/**
 * Counts down before the video that unlocks an item; its AdCountdownTimer shows the video as
 * soon as it is ready and closes the dialog. The listener is an unlock.UnlockCountdownListener.
 */
public final class VideoCountdownDialog extends BaseDialog {
    /**
     * Receives the outcome; set by the caller before show.
     */
    public ResultListener listener;
    public boolean videoShown = false;
    /** Seconds still to show; the timer decrements it each tick. */
    public int countdown = 3;
    /**
     * Set only in onCreate; dismiss relies on it being there.
     */
    public AdCountdownTimer timer;

    public VideoCountdownDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // A ready video closes the dialog early; the timer must not then reach onFinish.
        timer.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_video_countdown_dialog);
        // Back and outside taps are ignored while the countdown runs.
        setCancelable(false);
        final TextView countdownView = findViewById(R.id.countdown_text);
        // The length is computed once here: 3 gives 3000 ms, and later changes to countdown don't
        // alter it.
        timer = new AdCountdownTimer(this, countdown * 1000L, countdownView, null);
        timer.start();
    }
}
