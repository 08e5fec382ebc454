/*
 * Requests an interstitial through AdHelper, using the Launcher as context. Its callback calls
 * loadAds on that same launcher when the ad is closed and also when it fails.
 */
package app.listeners;

import adcallback.AdCallback;
import ads.AdHelper;

import com.game.football.Launcher;

/**
 * Launcher task that loads an interstitial ad;
 * when the ad closes or fails, the launcher's loadAds() runs.
 */
public final class LauncherAdTask implements Runnable {

    public final Launcher launcher;

    public LauncherAdTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        Launcher l = launcher;
        AdCallback listener = new AdCallback() {

            // Closing and failing take the same path, so loadAds runs whichever way the
            // interstitial ends; a successful load alone triggers nothing here.
            @Override
            public final void onAdClosed(int i, String msg) {
                Launcher ld = LauncherAdTask.this.launcher;
                int defaultCmd = Launcher.defaultCmd;
                ld.loadAds();
            }

            @Override
            public final void onAdFailed(int i, String msg) {
                Launcher ld = LauncherAdTask.this.launcher;
                int defaultCmd = Launcher.defaultCmd;
                ld.loadAds();
            }
        };
        AdHelper.loadInterstitial(l, listener, "ca-app-pub-0000000000000000/0000000000");
    }
}
