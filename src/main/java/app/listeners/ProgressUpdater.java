/*
 * Drives PlayArea's progress bar from a painted count, against a total fixed at construction.
 */
package app.listeners;

import com.game.football.PlayArea;

/** Moves PlayArea's progress bar as shapes get painted. */
public final class ProgressUpdater {

    public final PlayArea area;
    public final int total;

    public ProgressUpdater(PlayArea area, int total) {
        this.area = area;
        this.total = total;
    }

    public void onProgress(int painted) {
        // The maximum is set on every call: total 200 and painted 50 fill a quarter of the bar.
        area.progressBar.setMax(total);
        area.progressBar.setProgress(painted);
    }
}
