/*
 * Wraps a Target and keeps the reference it is given. The class declares nothing beyond the
 * constructor and that field.
 */
package listeners;

import app.dialog.BaseDialog;

/** The listener of VideoRewardDialog: hands the reward to the screen that offered it. */
public final class RewardResultListener implements BaseDialog.ResultListener {

    /** The screen that offers a reward; result 1 means the video was watched to the reward. */
    public interface Target {
        void onResult(int result);
    }

    public final Target target;

    public RewardResultListener(Target target) {
        this.target = target;
    }
}
