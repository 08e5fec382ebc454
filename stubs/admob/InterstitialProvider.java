// Stand-in for the ad library's AdMob interstitial admob.InterstitialProvider: shows through managers.AdManager.
package admob;

import adcallback.AdCallback;
import android.app.Activity;

public final class InterstitialProvider {
    public void show(Activity activity, AdCallback callback, String unitId) {
        managers.AdManager.showInterstitial(activity, callback, unitId);
    }
}
