/*
 * Forwards download events to PlayArea's handler as messages: progress as 5001 with the percent in
 * arg1, failure as 5002 and finish as 5003. Pause and warning are ignored, and events are dropped
 * while the handler is null.
 */
package com.game.football;

import android.os.Message;

import download.DownloadListener;

public final class PlayAreaAdCallback extends DownloadListener {

    public final PlayArea playArea;

    public PlayAreaAdCallback(PlayArea owner) {
        playArea = owner;
    }

    @Override
    public final void onFinished() {
        if (playArea.handler == null) return;

        playArea.handler.sendEmptyMessage(5003);
    }

    @Override
    public final void onFailed() {
        if (playArea.handler == null) return;

        playArea.handler.sendEmptyMessage(5002);
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onWarning() {
    }

    @Override
    public final void onProgress(int progress, int max) {
        // For progress 50 of max 200, percent is 25.0 and arg1 becomes 25; values below 1 send
        // nothing.
        double percent = progress * 1.d / max * 100.d;
        if (percent < 1) return;
        if (playArea.handler == null) return;

        Message message = Message.obtain();
        message.what = 5001;
        message.arg1 = (int) percent;
        playArea.handler.sendMessage(message);
    }

}
