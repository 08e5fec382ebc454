// Stand-in for the ad library's facade managers.AdManager, the one ad state: nothing loads; only a test marks an ad ready.
package managers;

import adcallback.AdCallback;
import android.app.Activity;
import android.widget.LinearLayout;

public final class AdManager {
    public static boolean videoReady;
    public static boolean interstitialReady;

    public static boolean isVideoReady() {
        return videoReady;
    }

    /** A ready video reports impression, reward (event 1), then closed; one that is not ready only closed. */
    public static void showVideo(Activity activity, AdCallback callback, String placement) {
        boolean ready = videoReady;
        videoReady = false;
        if (callback == null) return;
        if (ready) {
            callback.onAdImpression(placement);
            callback.onAdEvent(1, placement);
        }
        callback.onAdClosed(0, placement);
    }

    public static void showInterstitial(Activity activity, AdCallback callback, String placement) {
        boolean ready = interstitialReady;
        interstitialReady = false;
        if (callback == null) return;
        if (ready) callback.onAdImpression(placement);
        callback.onAdClosed(0, placement);
    }

    public static void loadVideo(int type, Activity activity, String placement) {
    }

    public static void loadInterstitial(Activity activity, AdCallback callback, String placement) {
        if (callback == null) return;
        if (interstitialReady) callback.onAdLoaded(placement);
        else callback.onAdFailed(0, placement);
    }

    public static void showBanner(Activity activity, LinearLayout container) {
    }
}
