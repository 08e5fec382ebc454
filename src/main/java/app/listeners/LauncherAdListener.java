package app.listeners;

import adcallback.AdCallback;

import com.game.football.Launcher;

/**
 * Ad callback for Launcher: marks the ad as loaded.
 */
public final class LauncherAdListener extends AdCallback {

    public final Launcher launcher;

    public LauncherAdListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onAdLoaded(String msg) {
        // Only a successful load sets the flag. Nothing in this class ever clears it.
        launcher.yandexAdLoaded = true;
    }
}
