// Stand-in for the ad library's AdMob holder admob.AdManager: one interstitial provider.
package admob;

public final class AdManager {
    public static AdManager instance;
    public final InterstitialProvider provider = new InterstitialProvider();
}
