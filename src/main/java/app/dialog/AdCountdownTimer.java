/*
 * Drives the countdown shown before a rewarded video. Once a second it writes the owner dialog's
 * countdown number into a text view. As soon as the ad manager reports a video ready, it shows the
 * video with an unlock reward callback built from the owner's listener and closes the dialog. When
 * the timer runs out it tries once more, or else logs the failure, warns the user and requests a
 * new load. The owner's listener must be an UnlockCountdownListener whenever it is non-null.
 */
package app.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import com.ironsource.sdk.mediation.R;

import managers.AdManager;
import unlock.UnlockController;
import unlock.UnlockCountdownListener;
import unlock.UnlockRewardCallback;
import util.EventLogger;

public final class AdCountdownTimer extends CountDownTimer {
    public final VideoCountdownDialog owner;
    public final TextView countdownView;

    public AdCountdownTimer(VideoCountdownDialog owner, long millis, TextView countdownView, String msg) {
        // The 1000 ms interval gives one countdown step per second until millis has elapsed.
        super(millis, 1000L);
        this.owner = owner;
        this.countdownView = countdownView;
    }

    @Override
    public void onFinish() {
        if (owner.listener != null) {
            if (AdManager.isVideoReady()) {
                // Marks the video as shown before control passes to the ad manager.
                owner.videoShown = true;
                final UnlockCountdownListener listener = (UnlockCountdownListener) owner.listener;
                final UnlockController controller = listener.controller;
                final String placement = androidx.activity.SharedState.videoPlacement;
                // The callback gets the controller plus the listener's key and data, so the unlock
                // it performs matches the item that started the countdown.
                final UnlockRewardCallback callback = new UnlockRewardCallback(controller, listener.key, listener.data);
                AdManager.showVideo(controller.activity, callback, placement);
            } else {
                final UnlockController controller = ((UnlockCountdownListener) owner.listener).controller;
                EventLogger.logEvent("pic_video_fail", "ad load failed:".concat(androidx.activity.SharedState.videoPlacement));
                Toast.makeText(controller.activity, R.string.video_not_ready, Toast.LENGTH_LONG).show();
                // Requests a fresh load for the same placement so a later attempt may find a video
                // ready.
                AdManager.loadVideo(0, controller.activity, androidx.activity.SharedState.videoPlacement);
            }
        }
        // Runs whether or not a listener is set, so the dialog always closes when the countdown
        // ends.
        owner.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows the current value, then decrements it. With countdown 3, three ticks show 3, 2 and
        // 1, and later ticks leave the text unchanged once it reaches 0.
        if (owner.countdown != 0) {
            final int cd = owner.countdown;
            countdownView.setText(String.valueOf(cd));
            owner.countdown--;
        }
        // Checked on every tick, so the video can start before the countdown ends; the dialog is
        // dismissed right after.
        if (owner.listener != null && AdManager.isVideoReady()) {
            owner.videoShown = true;
            final UnlockCountdownListener listener = (UnlockCountdownListener) owner.listener;
            final UnlockController controller = listener.controller;
            final String placement = androidx.activity.SharedState.videoPlacement;
            final UnlockRewardCallback callback = new UnlockRewardCallback(controller, listener.key, listener.data);
            AdManager.showVideo(controller.activity, callback, placement);
            owner.dismiss();
        }
    }
}
