/*
 * Runnable that runs the 3000 ms ViewEffects animation on the dialog's actionButton. The field is
 * read only when run, so the button must exist by then.
 */
package app.dialog;

import util.ViewEffects;

/**
 * Applies the 3000 ms effect to the VideoRewardDialog action button, a second after it opens.
 */
public final class VideoRewardDelayedTask implements Runnable {
    public final VideoRewardDialog dialog;

    public VideoRewardDelayedTask(VideoRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ViewEffects.animate(3000, dialog.actionButton);
    }
}
