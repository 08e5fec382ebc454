/*
 * Robolectric tests for PlayArea, the colouring screen, and the Completed screen it opens, each
 * started from an Intent carrying picture_id, plus src 1 for a server picture. Shared static
 * helpers open a screen and idle the main looper, render the palette as strings and collect
 * Analytics log lines; PlayRulesTest imports the same helpers. Tests paint through
 * coloringView.fillColor and read results back from the progress bar, the palette, StoreHolder and
 * the logged events.
 */
package com.game.football;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.dialog.ProgressDialog;
import com.sun.net.httpserver.HttpServer;
import db.StoreHolder;
import model.PictureData.ColorItem;
import utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The colouring screen's jobs, each from the intent a tab sends. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {

    static PlayArea open(String id) {
        // Builds and sets up the screen, then idles the main looper for one second so work posted
        // while loading has run before the caller asserts.
        PlayArea area = Robolectric.buildActivity(PlayArea.class,
                new Intent().putExtra("picture_id", id)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return area;
    }

    static List<String> palette(PlayArea area) {
        // Each entry is the colour, then * if selected and + if done, so #90CAF9* is selected and
        // not done; the cast to List<ColorItem> is unchecked.
        return ((List<ColorItem>) area.colorAdapter.items).stream()
                .map(i -> i.color + (i.selected ? "*" : "") + (i.done ? "+" : "")).collect(Collectors.toList());
    }

    static List<String> events() {
        // Keeps only Analytics lines starting with pic_painting, in logged order, so milestone
        // events can be compared as a list.
        return ShadowLog.getLogsForTag("Analytics").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("pic_painting")).collect(Collectors.toList());
    }

    @Test
    public void opensABundledPicture() {
        PlayArea area = open("ball");
        // The bundled ball picture opens with four colours, the first selected, and a progress bar
        // at 0 of 7.
        assertEquals(List.of("#90CAF9*", "#43A047", "#FFFFFF", "#212121"), palette(area));
        assertEquals(View.VISIBLE, area.progressBar.getVisibility());
        assertEquals(7, area.progressBar.getMax());
        assertEquals(0, area.progressBar.getProgress());
        assertEquals(View.VISIBLE, area.rewardButton.getVisibility());
    }

    @Test
    public void aFinishedColourMovesToTheEndAndTheNextIsPicked() {
        PlayArea area = open("shirt");
        // One fill completes the picked colour: it is marked + and moved to the end, the following
        // colour becomes selected and picked, progress goes to 1 and the 20 milestone is logged.
        area.coloringView.fillColor();
        assertEquals(List.of("#FFFFFF*", "#FDD835", "#1E88E5+"), palette(area));
        assertEquals("#FFFFFF", area.coloringView.getPickColor());
        assertEquals(1, area.progressBar.getProgress());
        assertEquals(List.of("pic_painting_20=shirt"), events());
    }

    @Test
    public void aFinishedPictureIsSavedAndTheResultOpens() throws Exception {
        PlayArea area = open("whistle");
        // Loops until getColorsNotPaint reports 0.
        while (area.coloringView.getColorsNotPaint() > 0) {
            area.coloringView.fillColor();
        }
        // The sleep lets work on other threads finish, and idling then runs what it posted to the
        // main looper, before the store and the next activity are read.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        Map<String, Object> art = StoreHolder.findArt("whistle");
        assertEquals("completed", art.get("status"));
        // The stored art lists every filled id, and only the 40, 80 and 100 milestones are logged,
        // each once.
        assertEquals("1,2,3,4,5", art.get("filledIds"));
        assertEquals(List.of("pic_painting_40=whistle", "pic_painting_80=whistle", "pic_painting_100=whistle"), events());
        // The finished screen starts Completed with the same picture_id and finishes itself.
        Intent next = shadowOf(area).getNextStartedActivity();
        assertEquals(Completed.class.getName(), next.getComponent().getClassName());
        assertEquals("whistle", next.getStringExtra("picture_id"));
        assertTrue(area.isFinishing());
    }

    @Test
    public void aLeftPictureReopensWhereItWas() {
        PlayArea area = open("ball");
        area.coloringView.fillColor();
        // Leaving midway closes the screen and stores the art with status painting.
        area.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(area.isFinishing());
        assertEquals("painting", StoreHolder.findArt("ball").get("status"));

        // Reopening restores the one painted path and progress 1, and the palette returns in its
        // order after the fill: finished #90CAF9 last, #43A047 selected and picked.
        PlayArea again = open("ball");
        assertEquals(1, again.coloringView.getPaintedPathCount());
        assertEquals(1, again.progressBar.getProgress());
        assertEquals(List.of("#43A047*", "#FFFFFF", "#212121", "#90CAF9+"), palette(again));
        assertEquals("#43A047", again.coloringView.getPickColor());
    }

    @Test
    public void theResultShowsItsPanelWhenTheAnimationEnds() {
        ActivityController<Completed> controller = Robolectric.buildActivity(Completed.class,
                new Intent().putExtra("picture_id", "goal")).create();
        Completed completed = controller.get();
        // After create() alone the button panel is INVISIBLE; it becomes VISIBLE only after start,
        // resume, visible and a one-second idle.
        assertEquals(View.INVISIBLE, completed.buttonPanel.getVisibility());
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, completed.buttonPanel.getVisibility());
    }

    @Test
    public void aServerPictureIsDownloadedAfterASlowStart() throws Exception {
        CountDownLatch go = new CountDownLatch(1);
        // Port 0 lets the server take a free port, read back below to build the server URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/pictures/boots.svg", x -> {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("bin/pictures/boots.svg")) {
                byte[] body = in.readAllBytes();
                // The handler blocks on the latch before answering, so the download stays pending
                // while the test checks that the progress dialog is up.
                go.await();
                x.sendResponseHeaders(200, body.length);
                x.getResponseBody().write(body);
            } catch (InterruptedException e) {
                // HttpHandler.handle may only throw IOException, so the interrupt is wrapped in
                // one.
                throw new IOException(e);
            }
            x.close();
        });
        server.start();
        // The server's base URL goes into the sp:server:url preference before the screen is built
        // with src 1.
        SpUtil.putString(RuntimeEnvironment.getApplication(), "sp:server:url", "http://localhost:" + server.getAddress().getPort());
        PlayArea area = Robolectric.buildActivity(PlayArea.class,
                new Intent().putExtra("picture_id", "boots").putExtra("src", 1)).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // After 3 s of looper time with the response held back, the latest dialog must be a
        // showing ProgressDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        go.countDown();
        // Polls up to 50 times with 20 ms sleeps, about one second, idling the looper each time,
        // until loaded is set.
        for (int i = 0; i < 50 && !area.loaded; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The server is stopped before the asserts, so it is shut down even when loaded never
        // turned true.
        server.stop(0);
        // The downloaded boots picture yields four palette colours, and the dialog is dismissed.
        assertEquals(4, area.colorAdapter.getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theBrushRunsTheHintEffect() {
        PlayArea area = open("goal");
        area.brush.performClick();
        // Clicking the brush must leave paintView with a paintThread.
        assertNotNull(area.paintView.paintThread);
    }
}
