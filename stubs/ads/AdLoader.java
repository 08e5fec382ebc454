// Stand-in for the ad library's loader ads.AdLoader: delegates to managers.AdManager.
package ads;

import adcallback.AdCallback;
import android.app.Activity;
import managers.AdManager;

public final class AdLoader {
    public static void init(Activity activity) {
    }

    public static void load(Activity activity, AdCallback callback, String placement) {
        AdManager.loadInterstitial(activity, callback, placement);
    }

    public static void preload(int type, Activity activity, String placement) {
        AdManager.loadVideo(type, activity, placement);
    }
}
