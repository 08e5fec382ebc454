/*
 * When an interstitial closes, logs ad_interstitial_exit and sends PlayArea's handler message 8006
 * with arg1 1101.
 */
package com.game.football;

import android.os.Message;

import callback.AdEventListener;

import utils.Analytics;

public final class PlayAreaExitCallback extends AdEventListener {

    public final PlayArea playArea;

    public PlayAreaExitCallback(PlayArea owner) {
        playArea = owner;
    }

    @Override
    public final void onInterstitialExit(int type, String message) {

        Analytics.logEvent("ad_interstitial_exit");

        Message exitMessage = Message.obtain();
        exitMessage.arg1 = 1101;
        exitMessage.what = 8006;
        playArea.handler.sendMessage(exitMessage);
    }
}
