/*
 * Runs showResult on the held Completed screen; any Exception it throws is printed and swallowed
 * so the calling thread keeps going.
 */
package app.listeners;

import com.game.football.Completed;

/**
 * Calls Completed.showResult(), printing any exception.
 */
public final class CompletedRunnable implements Runnable {

    public final Completed completed;

    public CompletedRunnable(Completed completed) {
        this.completed = completed;
    }

    @Override
    public final void run() {
        try {
            completed.showResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
