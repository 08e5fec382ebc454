// Stand-in for the ad library's callback base adcallback.AdCallback (also the base of VideoAdCallback and AdEventListener): no-op events.
package adcallback;

public class AdCallback {
    public void onAdLoaded(String placement) {
    }

    public void onAdFailed(int code, String placement) {
    }

    public void onAdImpression(String placement) {
    }

    public void onAdEvent(int event, String placement) {
    }

    public void onAdClosed(int code, String placement) {
    }
}
