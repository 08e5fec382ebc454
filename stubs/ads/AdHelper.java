// Stand-in for the ad library's facade ads.AdHelper: delegates to managers.AdManager.
package ads;

import adcallback.AdCallback;
import android.app.Activity;
import managers.AdManager;

public final class AdHelper {
    public static boolean isRewardedReady() {
        return AdManager.isVideoReady();
    }

    public static void showRewarded(Activity activity, AdCallback callback, String placement) {
        AdManager.showVideo(activity, callback, placement);
    }

    public static void loadRewarded(int type, Activity activity, String placement) {
        AdManager.loadVideo(type, activity, placement);
    }

    /** A ready interstitial is shown (impression, then closed); with none ready the load reports failed. */
    public static void loadInterstitial(Activity activity, AdCallback callback, String placement) {
        if (AdManager.interstitialReady) AdManager.showInterstitial(activity, callback, placement);
        else AdManager.loadInterstitial(activity, callback, placement);
    }
}
