package app.listeners;

import adcallback.AdCallback;

import com.game.football.PlayArea;

import util.AppUtils;

/**
 * Ad callback for PlayArea: logs the interstitial event and continues.
 */
public final class PlayAreaAdListener extends AdCallback {

    public final PlayArea area;

    public PlayAreaAdListener(PlayArea playArea) {
        this.area = playArea;
    }

    @Override
    public final void onAdClosed(int i, String s) {
        // Only a closed ad leads to continueAfterAd, and the event is logged before continuing.
        AppUtils.logEvent("ad_interstitial_enter");
        area.continueAfterAd();
    }
}
