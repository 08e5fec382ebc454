/*
 * Robolectric tests for rules the launch flow depends on: the launcher's premium path,
 * once-per-period checks in WorkRegistry, config loading where a written config.dat overrides the
 * values read without it, and CountdownTimer's ticks and finish. The launcher tests build Launcher
 * with ActivityController and end it with pause, stop and destroy before building another. The
 * timer test starts CountdownTimer by hand, setting its fields and sending its handler a message,
 * then uses LaunchJobsTest.run to move it along.
 */
package com.game.football;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.SharedState;

import app.listeners.LauncherInitTask;

import com.game.football.http.WorkRegistry;
import com.game.football.item.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import util.FileUtils;
import utils.CountdownTimer;
import utils.SpCache;
import utils.SpUtil;

/** The rules the launch screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRulesTest {

    @Test
    public void premiumOnlyAfterQ0ShortensTheCountdown() {
        ActivityController<Launcher> c = Robolectric.buildActivity(Launcher.class).setup();
        // A first launch without premium has a progress bar max of 10000.
        Launcher free = c.get();
        assertFalse(SharedState.isPremium(free));
        assertEquals(10000, free.progressBar.getMax());
        // Premium is granted on the live activity and read back before the second Launcher below
        // is built, which is the one expected to behave differently.
        SharedState.grantPremium(free);
        assertTrue(SharedState.isPremium(free));
        c.pause().stop().destroy();
        c = Robolectric.buildActivity(Launcher.class).setup();
        // After run(5100) the relaunched screen must already show the guide page and have no
        // message 4 left in its handler.
        LaunchJobsTest.run(5100);
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.guide_page).getVisibility());
        assertFalse(c.get().handler.hasMessages(4));
        c.pause().stop().destroy();
    }

    @Test
    public void workIsDueOncePerPeriod() {
        WorkRegistry registry = WorkRegistry.getInstance();
        // With no preferences, isDue answers false even for a period of 0, so nothing is ever due
        // before SpCache has preferences.
        SpCache.preferences = null;
        assertFalse(registry.isDue("w", 0));
        SpCache.preferences = SpUtil.getPreferences(RuntimeEnvironment.getApplication());
        // The first call with a 60000 period is due, the immediate repeat falls inside that period
        // and is not, and a period of 0 is due again at once.
        assertTrue(registry.isDue("w", 60000));
        assertFalse(registry.isDue("w", 60000));
        assertTrue(registry.isDue("w", 0));
    }

    @Test
    public void configFallsBackToTheAsset() throws Exception {
        // Only create() runs here; LauncherInitTask is then invoked directly, once before and once
        // after config.dat is written.
        ActivityController<Launcher> c = Robolectric.buildActivity(Launcher.class).create();
        Launcher launcher = c.get();
        new LauncherInitTask(launcher).run();
        // Without a config.dat the values are launcher 1 and two themes.
        assertEquals(1, AppConfig.getIns().getLauncher());
        assertEquals(2, AppConfig.getIns().getThemes().size());
        // Writing config.dat before the second run changes launcher to 0, so the file wins over
        // the values read without it.
        FileUtils.writeFile(launcher, "config.dat", "{\"launcher\":0}");
        new LauncherInitTask(launcher).run();
        assertEquals(0, AppConfig.getIns().getLauncher());
        c.destroy();
    }

    @Test
    public void countdownFinishesWithItsMessageUnlessCancelled() {
        // A one-element array lets the finish lambda set the flag, since a lambda can only capture
        // effectively final locals.
        boolean[] finished = {false};
        List<Long> ticks = new ArrayList<>();
        CountdownTimer timer = new CountdownTimer(100) {
            @Override
            public void onTick(long left) {
                ticks.add(left);
            }
        };
        // Finishing is seen only through this Runnable, attached to a message for a main-looper
        // Handler.
        timer.finishMessage = Message.obtain(new Handler(Looper.getMainLooper()), () -> finished[0] = true);
        // Setting stopTimeInFuture relative to elapsedRealtime and then sending message 1 is what
        // starts the countdown in this test.
        timer.stopTimeInFuture = SystemClock.elapsedRealtime() + 100;
        timer.handler.sendEmptyMessage(1);
        LaunchJobsTest.run(95);
        // Ten ticks arrive by run(95) but no finish; the finish comes only within the next 10.
        assertEquals(10, ticks.size());
        assertFalse(finished[0]);
        LaunchJobsTest.run(10);
        assertTrue(finished[0]);
        // Second run: run(50), then cancel, then run(100); the whole second run adds six ticks (10
        // to 16) and the finish Runnable never runs.
        timer.stopTimeInFuture = SystemClock.elapsedRealtime() + 100;
        timer.handler.sendEmptyMessage(1);
        LaunchJobsTest.run(50);
        timer.cancelled = true;
        finished[0] = false;
        LaunchJobsTest.run(100);
        assertEquals(16, ticks.size());
        assertFalse(finished[0]);
    }
}
