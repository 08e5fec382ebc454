package com.game.football;

import static com.game.football.PlayJobsTest.events;
import static com.game.football.PlayJobsTest.open;
import static com.game.football.PlayJobsTest.palette;
import static org.junit.Assert.*;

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
        new PlayAreaColorListener(area).onColorFinished("#000000");
        assertEquals(List.of("pic_painting_40=whistle"), events());
    }

    @Test
    public void finishingTheLastOpenColourPicksTheOneBefore() {
        PlayArea area = open("shirt");
        area.colorList.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("#FDD835", area.currentColor);
        area.coloringView.fillColor();
        assertEquals(List.of("#1E88E5", "#FFFFFF*", "#FDD835+"), palette(area));
        assertEquals("#FFFFFF", area.coloringView.getPickColor());
    }

    @Test
    public void theRewardIsOfferedOnlyWhileUnderHalfIsPainted() {
        PlayArea area = open("goal");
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
        int tries = area.retryCount;
        new PlayAreaLoadCallback(area, null, false).onLoadResult(-1);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(l -> l.msg.equals("unexpected=setInputStream retry:" + tries)));
        assertEquals(tries + 1, area.retryCount);
        new PlayAreaLoadCallback(area, null, false).onLoadResult(-2);
        assertTrue(area.isFinishing());
    }

    @Test
    public void aMissingPictureClosesTheScreen() {
        assertTrue(open("nope").isFinishing());
    }

    @Test
    public void aPictureWithoutServerClosesTheScreen() throws Exception {
        PlayArea area = org.robolectric.Robolectric.buildActivity(PlayArea.class, new android.content.Intent()
                .putExtra("picture_id", "ball").putExtra("src", 1)).setup().get();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(area.isFinishing());
    }
}
