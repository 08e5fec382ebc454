/*
 * Runnable that ends a finished picture: it may open Completed with the picture's id and source,
 * and it finishes PlayArea unless told to stay. All work is moved to the UI thread, so run may be
 * called from any thread.
 */
package app.listeners;

import android.content.Intent;

import com.game.football.Completed;
import com.game.football.PlayArea;

/** After a picture is finished: opens the result screen if asked, and closes PlayArea unless asked to stay. */
public final class CompletionTask implements Runnable {

    public final PlayArea area;
    public final boolean stay;
    public final boolean openResult;

    public CompletionTask(PlayArea area, boolean stay, boolean openResult) {
        this.area = area;
        this.stay = stay;
        this.openResult = openResult;
    }

    @Override
    public void run() {
        // Starting and finishing activities must happen on the UI thread.
        area.runOnUiThread(() -> {
            if (openResult) {
                // The extras copy PlayArea's, so Completed reopens the same picture from the same
                // place, asset or download.
                area.startActivity(new Intent(area, Completed.class)
                        .putExtra("picture_id", area.pictureId).putExtra("src", area.src));
            }
            if (!stay) {
                // Finishing after the start call lets the result screen open over the colouring
                // screen.
                area.finish();
            }
        });
    }
}
