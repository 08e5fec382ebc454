// Stand-in for the ad library's interstitial listener callback.AdEventListener: a close is the exit.
package callback;

public class AdEventListener extends adcallback.AdCallback {
    public void onInterstitialExit(int code, String placement) {
    }

    @Override
    public void onAdClosed(int code, String placement) {
        onInterstitialExit(code, placement);
    }
}
