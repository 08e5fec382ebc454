/*
 * Overrides only onAdEvent: every event code other than 1 is ignored, and msg is never read.
 */
package unlock;

import adsdk.VideoAdCallback;

/** Unlocks the item when the unlock video gives its reward (event 1). */
public final class UnlockRewardCallback extends VideoAdCallback {
    public final UnlockController controller;
    public final Object key;
    public final Object data;

    public UnlockRewardCallback(UnlockController controller, Object key, Object data) {
        this.controller = controller;
        this.key = key;
        this.data = data;
    }

    @Override
    public void onAdEvent(int i, String msg) {
        // Each event 1 calls onUnlocked once, with the key and data given at construction.
        if (i == 1) {
            controller.target.onUnlocked(key, data);
        }
    }
}
