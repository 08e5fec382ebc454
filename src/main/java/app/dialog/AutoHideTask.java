/*
 * Runnable that, when posted, applies ViewEffects.animate with 2500 to the view it holds.
 */
package app.dialog;

import android.view.View;

import util.ViewEffects;

public final class AutoHideTask implements Runnable {
    public final View view;

    public AutoHideTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        ViewEffects.animate(2500, view);
    }
}
