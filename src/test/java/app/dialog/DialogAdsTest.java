/*
 * Drives the rewarded-video offer and the unlock countdown, setting AdManager.videoReady by hand.
 * openOffer starts a PlayArea for picture ball, attaches a RewardResultListener that adds each
 * result code to results, shows the dialog and runs the main looper for one second. The tests
 * check that a ready video reports 1 and closes the dialog, that an unready one toasts and keeps
 * the dialog open until its container is tapped, and that UnlockController's countdown logs a
 * failure and closes without calling its callback.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.game.football.PlayArea;
import com.game.football.R;

import listeners.RewardResultListener;
import managers.AdManager;
import unlock.UnlockController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DialogAdsTest {
    /**
     * JUnit makes a new instance for every test method, so results starts empty in each test.
     */
    final List<Integer> results = new ArrayList<>();

    VideoRewardDialog openOffer() {
        PlayArea area = Robolectric.buildActivity(PlayArea.class,
                new Intent().putExtra("picture_id", "ball")).setup().get();
        VideoRewardDialog d = new VideoRewardDialog(area);
        d.listener = new RewardResultListener(results::add);
        d.show();
        // Idling runs the work posted by show() before any button is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return d;
    }

    @Test
    public void readyVideoRewardsAndCloses() {
        VideoRewardDialog d = openOffer();
        // Set after show and before the click; what the click does follows this value.
        AdManager.videoReady = true;
        d.findViewById(R.id.action_button).performClick();
        assertEquals(Collections.singletonList(1), results);
        assertFalse(d.isShowing());
    }

    @Test
    public void videoNotReadyToastsAndTheContainerCloses() {
        VideoRewardDialog d = openOffer();
        AdManager.videoReady = false;
        d.findViewById(R.id.action_button).performClick();
        assertEquals(d.getContext().getString(R.string.reward_video_not_ready), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        d.findViewById(R.id.reward_container).performClick();
        assertFalse(d.isShowing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void countdownEndsWithoutVideo() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdManager.videoReady = false;
        // The callback fails the test if it is called, so the countdown has to end without an
        // unlock.
        new UnlockController(a, (key, data) -> fail()).show("ball", null);
        Dialog d = ShadowDialog.getLatestDialog();
        // Four seconds of looper time let the countdown run out.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(e -> e.msg.equals("pic_video_fail=ad load failed:video")));
        assertEquals(a.getString(R.string.video_not_ready), ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
    }
}
