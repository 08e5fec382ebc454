/*
 * Starts the Launcher through Robolectric's ActivityController and moves the paused main looper
 * forward by hand to step through its jobs. These jobs are app set-up, the loading countdown that
 * switches to the guide page, the privacy, exit and rating dialogs, the tab pages and a server
 * config fetch with retry. run advances looper time, until polls a condition while giving both
 * real threads and the looper time, and latest reads the newest dialog. Each test gets a fresh
 * default EventBus before it runs and destroys its activity afterwards.
 */
package com.game.football;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.SharedState;

import app.dialog.*;

import com.game.football.http.RequestRegistry;
import com.game.football.item.UINotifyEvent;
import com.game.football.tmbottomnavigation.BottomNavigation;
import com.sun.net.httpserver.HttpServer;

import config.AppState;
import db.StoreHolder;
import dialog.RateUsDialog;
import fragments.TabFragment;
import params.InitialParams;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import utils.SpCache;
import utils.SpUtil;

/** The launch screen's jobs, each from the start as the launcher icon starts it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {
    /**
     * Kept in fields so that close() tears down the activity built by the latest launch().
     */
    ActivityController<Launcher> c;
    Launcher l;

    Launcher launch() {
        c = Robolectric.buildActivity(Launcher.class).setup();
        return l = c.get();
    }

    /**
     * Only the main looper moves; work on other threads needs the real time that until adds.
     */
    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    static void until(BooleanSupplier ok) throws Exception {
        // At most 300 rounds of 10 ms real sleep plus 10 ms of looper time, about 3 s, after which
        // the condition must hold.
        for (int i = 0; i < 300 && !ok.getAsBoolean(); i++) {
            Thread.sleep(10);
            run(10);
        }
        assertTrue(ok.getAsBoolean());
    }

    static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /** Other classes' tests leave Launchers on the bus and a delivery on the reset looper. */
    @Before
    public void freshBus() throws Exception {
        // Nulling the static default instance makes EventBus.getDefault() build a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void close() {
        // privacyChoicePersists calls this in the middle of the test; launch() then replaces c, so
        // this call tears down the relaunched activity.
        c.pause().stop().destroy();
    }

    @Test
    public void appStartFillsStateAndStore() throws Exception {
        GameApp app = (GameApp) RuntimeEnvironment.getApplication();
        assertEquals(35, AppState.sdkInt);
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.dta_last_sec), AppState.baseDimension);
        assertEquals(3, AppState.buildType);
        assertNotNull(StoreHolder.boxStore);
        launch();
        run(500);
        InitialParams params = (InitialParams) com.liulishuo.filedownloader.download.c_2.a_2.a.a;
        assertEquals(15000, params.maker.connectionCreator.configuration.connectTimeout);
        // Polled rather than asserted at once, because the preferences field is set only after
        // some real time has passed.
        until(() -> SpCache.preferences == SpUtil.getPreferences(app));
    }

    @Test
    public void countdownReachesGuidePageThenMessages() throws Exception {
        launch();
        // At 9.9 s the guide page is still hidden; by 10.1 s the loading page is gone, the bar
        // reads 10000, and messages 4, 17 and 9 are queued.
        run(9900);
        assertEquals(View.GONE, l.findViewById(R.id.guide_page).getVisibility());
        run(200);
        assertEquals(View.GONE, l.findViewById(R.id.loading_page).getVisibility());
        assertEquals(View.VISIBLE, l.findViewById(R.id.guide_page).getVisibility());
        assertEquals(10000, l.progressBar.getProgress());
        assertTrue(l.handler.hasMessages(4) && l.handler.hasMessages(17) && l.handler.hasMessages(9));
        run(5000);
        // Five more seconds run those queued messages, after which the subscription value reaches
        // the preferences.
        until(() -> "s".equals(SpUtil.getString(l, "sp:firebase:sub", "")));
    }

    @Test
    public void aReadyInterstitialCutsTheCountdownAndIsShownBeforeTheTabs() {
        // With an interstitial ready, 3 s are enough to reach the guide page, and the flag has
        // been cleared by the time it is checked.
        managers.AdManager.interstitialReady = true;
        launch();
        run(3000);
        assertFalse(managers.AdManager.interstitialReady);
        assertEquals(View.VISIBLE, l.findViewById(R.id.guide_page).getVisibility());
    }

    @Test
    public void privacyChoicePersists() throws Exception {
        launch();
        // 10.1 s is just past the countdown, when the privacy dialog is the newest one.
        run(10100);
        Dialog privacy = latest();
        privacy.findViewById(R.id.action_read_policy).performClick();
        Dialog web = latest();
        assertTrue(web instanceof WebViewDialog && web.isShowing());
        web.findViewById(R.id.dialog_close).performClick();
        assertFalse(web.isShowing());
        privacy.findViewById(R.id.action_button).performClick();
        assertFalse(privacy.isShowing());
        // Accepting stores 1 under sp:privacy:show.
        assertEquals(1, SpUtil.getPreferences(l).getInt("sp:privacy:show", 0));
        close();
        launch();
        run(10100);
        // After the relaunch the newest dialog is still the old web dialog, so the stored choice
        // kept a second privacy dialog from opening.
        assertSame(web, latest());
    }

    @Test
    public void tabsOpenPicturesAndTab2ClearsBadge() throws Exception {
        launch();
        run(10100);
        TabFragment first = l.pagerAdapter.mainFragment;
        // The first tab has three entries before any server data, as the retry test also shows.
        until(() -> first.list.getCount() == 3);
        first.list.performItemClick(null, 0, 0);
        android.content.Intent play = shadowOf(l).getNextStartedActivity();
        assertEquals(PlayArea.class.getName(), play.getComponent().getClassName());
        assertEquals("ball", play.getStringExtra("picture_id"));
        BottomNavigation bar = l.bottomNavigation;
        // Text "1" makes badge 2 visible; clicking that tab hides it again and makes the tab's
        // fragment the current one.
        bar.notifications.get(2).text = "1";
        bar.updateNotification(2, false);
        bar.getChildAt(2).performClick();
        assertEquals(View.GONE, bar.badges.get(2).getVisibility());
        assertSame(l.pagerAdapter.fragments.get(2), l.currentFragment);
        // Item 1 on that tab opens a dialog whose privacy-site view starts an intent for the site.
        l.currentFragment.list.performItemClick(null, 1, 1);
        run(10);
        latest().findViewById(R.id.launcher_privacy_site).performClick();
        assertEquals("https://app-site.example/", shadowOf(l).getNextStartedActivity().getDataString());
    }

    @Test
    public void backThenBackFinishes() {
        launch();
        // The first back press opens the exit dialog and cancel closes it; a second back press
        // opens a new dialog whose back key finishes the activity.
        l.onBackPressed();
        Dialog exit = latest();
        exit.findViewById(R.id.dialog_exit_cancel).performClick();
        assertFalse(exit.isShowing());
        l.onBackPressed();
        assertNotSame(exit, latest());
        latest().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(l.isFinishing());
    }

    @Test
    public void ratingUntilRated() {
        launch();
        // Two seconds after this event the rate dialog is showing and today's date is stored; once
        // rated, the same event shows no new dialog.
        EventBus.getDefault().post(new UINotifyEvent(0));
        run(2000);
        Dialog rate = latest();
        assertTrue(rate instanceof RateUsDialog && rate.isShowing());
        assertEquals(SharedState.today(), SpUtil.getString(l, "sp:year:month:day", ""));
        rate.findViewById(R.id.launcher_rate_now).performClick();
        assertTrue(SpUtil.getBoolean(l, "p_is_rated_us", false));
        EventBus.getDefault().post(new UINotifyEvent(0));
        run(2000);
        assertSame(rate, latest());
    }

    @Test
    public void serverPicturesReachFirstTabAfterRetry() throws Exception {
        // One-element arrays let the handler lambda change these counters.
        int[] hits = {0};
        boolean[] up = {false};
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/data/config.json", x -> {
            byte[] body = "{\"themes\":[{\"tag\":0,\"datas\":[{\"itemId\":\"cup\",\"src\":1}]}]}".getBytes();
            hits[0]++;
            // Answers 503 until up is set, always with the same body.
            x.sendResponseHeaders(up[0] ? 200 : 503, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        // Pointing the app at this server before launch sends the config request here.
        SpUtil.putString(RuntimeEnvironment.getApplication(), "sp:server:url", "http://localhost:" + server.getAddress().getPort());
        launch();
        run(10100);
        // After two failed hits the config request is still registered and the list keeps its
        // three entries, so the fetch is retried.
        until(() -> hits[0] == 2 && RequestRegistry.getInstance().requests.containsKey("config"));
        assertEquals(3, l.pagerAdapter.mainFragment.list.getCount());
        up[0] = true;
        run(3000);
        // Once the server answers 200, the single cup item replaces the list and the registry
        // empties.
        until(() -> l.pagerAdapter.mainFragment.list.getCount() == 1);
        assertTrue(RequestRegistry.getInstance().requests.isEmpty());
        server.stop(0);
    }
}
