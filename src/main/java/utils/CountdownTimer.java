/*
 * A message 1 sent to handler starts a loop that reschedules itself. Each message checks
 * cancelled, then either finishes or calls onTick and posts the next message 1. All of this runs
 * under the timer's monitor, so cancelled and stopTimeInFuture are read consistently when writers
 * hold the same lock. new Handler() binds to the looper of the thread that builds the timer, so
 * onTick and onFinish run there.
 */
package utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * android.os.CountDownTimer with its state public, ticking every 10 ms. Launcher starts it inline
 * (sets stopTimeInFuture and sends message 1 to handler); cancelled set under the timer's lock
 * stops it. When the time is up, onFinish sends finishMessage, if one was given.
 */
public abstract class CountdownTimer {

    public static final long INTERVAL = 10L;

    public final long millisInFuture;
    public long stopTimeInFuture;
    public boolean cancelled = false;
    public Message finishMessage;

    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountdownTimer.this) {
                if (cancelled) {
                    return;
                }
                // Measured with elapsedRealtime, so changes to the wall clock don't move the end.
                long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                    return;
                }
                long lastTickStart = SystemClock.elapsedRealtime();
                onTick(millisLeft);
                // The time onTick took is taken off the next delay; a tick longer than the interval
                // skips to the next interval.
                long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                long delay;
                // With less than one interval left, the next message is aimed at the end itself.
                // E.g. with 6 ms left and a 2 ms tick it waits 4 ms; the next message then finds
                // no time left and finishes.
                if (millisLeft < INTERVAL) {
                    delay = Math.max(0, millisLeft - lastTickDuration);
                } else {
                    delay = INTERVAL - lastTickDuration;
                    // E.g. a 23 ms tick gives -13, then -3, then a delay of 7 ms.
                    while (delay < 0) {
                        delay += INTERVAL;
                    }
                }
                sendMessageDelayed(obtainMessage(1), delay);
            }
        }
    };

    public CountdownTimer(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public void onFinish() {
        if (finishMessage != null) {
            // sendToTarget delivers the message to the handler set as its target.
            finishMessage.sendToTarget();
        }
    }
}
