/*
 * Animator listener for PlayArea. When an animation ends, it runs the adapter's default handling
 * and then calls onAnimationFinished on the screen. The start callback adds nothing beyond the
 * default.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.game.football.PlayArea;

/**
 * Animation listener that notifies PlayArea when the animation ends.
 */
public final class PlayAreaAnimListener extends AnimatorListenerAdapter {

    public final PlayArea area;

    public PlayAreaAnimListener(PlayArea playArea) {
        this.area = playArea;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        area.onAnimationFinished();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
