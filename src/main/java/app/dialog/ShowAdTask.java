/*
 * Runnable that applies ViewEffects.animate with 3000 to the WebPageDialog's action button when it
 * runs.
 */
package app.dialog;

import util.ViewEffects;

public final class ShowAdTask implements Runnable {
    public final WebPageDialog dialog;

    public ShowAdTask(WebPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ViewEffects.animate(3000, dialog.actionButton);
    }
}
