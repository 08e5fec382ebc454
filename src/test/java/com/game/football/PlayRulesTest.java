/*
 * Robolectric tests for PlayArea's edge rules, reusing PlayJobsTest's open, palette and events
 * helpers. They cover milestones logged once, taps that paint only in the picked colour, the
 * reward offer, load retries, missing or unreachable pictures, and a callback arriving after the
 * screen is destroyed. Listener and callback classes are constructed directly against the
 * activity, and each delivers a single event.
 */
package com.game.football;

import static com.game.football.PlayJobsTest.events;
import static com.game.football.PlayJobsTest.open;
import static com.game.football.PlayJobsTest.palette;
import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import app.listeners.PlayAreaColorListener;
import app.listeners.PlayAreaLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The rules under the colouring screen's jobs. */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {

    @Test
    public void eachMilestoneIsLoggedOnce() {
        PlayArea area = open("whistle");
        area.coloringView.fillColor();
        // A second finish reported straight to a fresh PlayAreaColorListener must not log the 40
        // milestone again.
        new PlayAreaColorListener(area).onColorFinished("#000000");
        assertEquals(List.of("pic_painting_40=whistle"), events());
    }

    @Test
    public void aTapPaintsOnlyInThePickedColourAndTheLastOpenColourPicksTheOneBefore() {
        PlayArea area = open("shirt");
        View v = area.coloringView;
        // s is the view's short side over 100, so the tap below is point (50, 57) of a 100-unit
        // square centred in the view; for a 1000x600 view, s = 6 and the tap lands at (500, 342).
        float s = Math.min(v.getWidth(), v.getHeight()) / 100f;
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                (v.getWidth() - 100 * s) / 2 + 50 * s, (v.getHeight() - 100 * s) / 2 + 57 * s, 0);
        // With the initially picked colour the tap paints nothing.
        v.dispatchTouchEvent(tap);
        assertEquals(0, area.coloringView.getPaintedPathCount());
        // Clicking palette position 2 picks #FDD835, after which the same tap paints one path.
        area.colorList.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("#FDD835", area.currentColor);
        v.dispatchTouchEvent(tap);
        assertEquals(1, area.coloringView.getPaintedPathCount());
        // #FDD835 goes to the end as done, and the pick moves to #FFFFFF, the colour before it,
        // rather than to #1E88E5 at the front.
        assertEquals(List.of("#1E88E5", "#FFFFFF*", "#FDD835+"), palette(area));
        assertEquals("#FFFFFF", area.coloringView.getPickColor());
    }

    @Test
    public void theRewardIsOfferedOnlyWhileUnderHalfIsPainted() {
        PlayArea area = open("goal");
        // Three fills leave the reward button shown; onResult(1) then brings the painted paths to
        // 6 and hides it.
        area.coloringView.fillColor();
        area.coloringView.fillColor();
        area.coloringView.fillColor();
        assertEquals(View.VISIBLE, area.rewardButton.getVisibility());
        area.onResult(1);
        assertEquals(6, area.coloringView.getPaintedPathCount());
        assertEquals(View.INVISIBLE, area.rewardButton.getVisibility());
    }

    @Test
    public void aFailedLoadIsRetriedThenGivenUp() {
        PlayArea area = open("ball");
        // The logged line carries the retry count read before the failure, and afterwards the
        // count is one higher.
        int tries = area.retryCount;
        new PlayAreaLoadCallback(area, null, false).onLoadResult(-1);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(l -> l.msg.equals("unexpected=setInputStream retry:" + tries)));
        assertEquals(tries + 1, area.retryCount);
        // A result of -2 gives up and finishes the screen.
        new PlayAreaLoadCallback(area, null, false).onLoadResult(-2);
        assertTrue(area.isFinishing());
    }

    @Test
    public void aMissingPictureClosesTheScreen() {
        // An id with no picture closes the screen during open.
        assertTrue(open("nope").isFinishing());
    }

    @Test
    public void aPictureWithoutServerClosesTheScreen() throws Exception {
        // Nothing in this test stores sp:server:url, and the src 1 screen must be finishing after
        // a 300 ms sleep and an idle.
        PlayArea area = org.robolectric.Robolectric.buildActivity(PlayArea.class, new android.content.Intent()
                .putExtra("picture_id", "ball").putExtra("src", 1)).setup().get();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(area.isFinishing());
    }

    @Test
    public void aLeftScreenIgnoresALateDownloadFailure() {
        org.robolectric.android.controller.ActivityController<PlayArea> screen = org.robolectric.Robolectric
                .buildActivity(PlayArea.class, new android.content.Intent().putExtra("picture_id", "ball")).setup();
        // Destroying first means onFailed arrives on a dead screen, which must show no toast.
        screen.destroy();
        new PlayAreaAdCallback(screen.get()).onFailed();
        ShadowLooper.idleMainLooper();
        assertNull(org.robolectric.shadows.ShadowToast.getLatestToast());
    }
}
