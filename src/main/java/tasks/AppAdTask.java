/*
 * Wraps the launch ad step as a Runnable so it can be queued; run casts the stored activity, so it
 * must be a Launcher or run throws ClassCastException.
 */
package tasks;

import android.app.Activity;

import app.listeners.LauncherAdTask;

import com.game.football.Launcher;

/** Runs the launch screen's ad task; its ad's close or failure goes on with Launcher.loadAds. */
public final class AppAdTask implements Runnable {

    public final Activity activity;

    public AppAdTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new LauncherAdTask((Launcher) activity).run();
    }
}
