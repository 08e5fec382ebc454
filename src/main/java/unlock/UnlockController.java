/*
 * show builds a new countdown dialog on each call and gives it an UnlockCountdownListener that
 * carries this controller, the key and the data. UnlockRewardCallback carries the same three
 * values and, on the reward event, calls target.onUnlocked with them. So the key and data passed
 * to show come back unchanged, through that reward path only.
 */
package unlock;

import android.app.Activity;

import app.dialog.VideoCountdownDialog;

/**
 * Unlocks a locked item with a rewarded video: a countdown dialog, then the video; the target
 * is told when the video was watched to its reward.
 */
public final class UnlockController {

    /** The screen that holds the locked item. */
    public interface Target {
        void onUnlocked(Object key, Object data);
    }

    public final Activity activity;
    public final Target target;

    public UnlockController(Activity activity, Target target) {
        this.activity = activity;
        this.target = target;
    }

    /** Opens the countdown for the item key; data comes back with the unlock. */
    public void show(Object key, Object data) {
        final VideoCountdownDialog dialog = new VideoCountdownDialog(activity);
        // Set before show, so the dialog already has its listener when it appears.
        dialog.listener = new UnlockCountdownListener(this, key, data);
        dialog.show();
    }
}
