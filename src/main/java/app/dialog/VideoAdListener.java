/*
 * Video ad callback for VideoRewardDialog: event code 1 marks the dialog rewarded and dismisses
 * it, which then reports the reward. Impressions are logged with the position id.
 */
package app.dialog;

import adsdk.VideoAdCallback;
import util.EventLogger;

public final class VideoAdListener extends VideoAdCallback {
    public final VideoRewardDialog dialog;

    public VideoAdListener(VideoRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdEvent(int i, String msg) {
        // Other event codes are ignored.
        if (i == 1) {
            dialog.rewarded = true;
            dialog.dismiss();
        }
    }

    @Override
    public void onAdImpression(String posId) {
        EventLogger.logEvent("video_impression", posId);
    }
}
