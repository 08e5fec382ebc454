/*
 * Robolectric tests for push notifications: data messages go through PaintFirebaseMessagingService
 * or straight to PushNotifier.instance.handleMessage. Each posted Notification is read back
 * through the shadow NotificationManager, its inflated content view and its saved tap Intent.
 * setUp clears the static builder, config and recorder singletons and sets the process importance
 * before every test, since statics are not reset between tests. Replies go through
 * JobIntentService with a RemoteInput result bundle, and image tests wait in awaitPost because
 * their posts arrive later.
 */
package com.game.football.job;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.SharedState;
import androidx.core.app.RemoteInput;

import com.game.football.Launcher;
import com.game.football.R;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import push.NotifyTheme;
import stats.NotifyRecorder;
import utils.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class PushNotifierTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() {
        SharedState.notificationBuilder = null;
        NotificationConfig.SocialNotificationConfig.instance = null;
        NotifyRecorder.instance = null;
        // Importance 400 is the default for every test; foregroundPostsNothing switches it to 100.
        process(400);
    }

    private void process(int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        info.importance = importance;
        // setProcesses replaces the list with this single entry for the app's own package, so this
        // importance is what the code under test sees for its process.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(info));
    }

    private static void receive(String... kv) {
        Bundle data = new Bundle();
        // Arguments pair up as key, value; an odd count throws on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) data.putString(kv[i], kv[i + 1]);
        // A fresh service is set up for every message and given a RemoteMessage built from the
        // bundle.
        Robolectric.setupService(PaintFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    private List<Notification> posted() {
        return shadowOf(nm).getAllNotifications();
    }

    private Notification awaitPost() throws InterruptedException {
        // Polls up to 400 times with 25 ms sleeps, about 10 s, idling the main looper each time;
        // if nothing was posted, get(0) throws IndexOutOfBoundsException.
        for (int i = 0; i < 400 && posted().isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return posted().get(0);
    }

    private static List<String> events() {
        return ShadowLog.getLogsForTag("Analytics").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private TextView title(Notification n) {
        // Applying the RemoteViews into a throwaway FrameLayout inflates the custom layout so its
        // title TextView can be read.
        return n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notify_title);
    }

    private static Intent tap(Notification n) {
        // The Intent that the content PendingIntent would send when the notification is tapped.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void messageWithTitlePostsItInTheThemeColour() {
        // The title reads night, coloured with NotifyTheme night's textColor after a # prefix; the
        // post uses channel_social_1, logs notify_arrive and notify_show, and raises
        // sp:notify:count to 1.
        receive("t", "night");
        Notification n = posted().get(0);
        assertEquals("night", title(n).getText().toString());
        assertEquals(Color.parseColor("#" + new NotifyTheme("night").textColor), title(n).getCurrentTextColor());
        assertEquals("channel_social_1", n.getChannelId());
        assertTrue(events().containsAll(Arrays.asList("notify_arrive=night", "notify_show")));
        assertEquals(1, SpUtil.getPreferences(app).getInt("sp:notify:count", 0));
    }

    @Test
    public void imageThatCannotLoadStillPostsThroughTheFailurePath() throws Exception {
        // Port 1 on loopback is expected to refuse the image, yet a post still arrives, and time
        // 20 puts the night theme on its tap Intent.
        receive("time", "20", "u", "http://127.0.0.1:1/x.png");
        assertEquals("night", tap(awaitPost()).getStringExtra("dot"));
    }

    @Test
    public void foregroundPostsNothing() {
        // With importance 100, nothing is posted and a notify_app_foreground event is logged.
        process(100);
        receive("t", "night");
        assertTrue(posted().isEmpty());
        assertTrue(events().stream().anyMatch(e -> e.startsWith("notify_app_foreground=")));
    }

    @Test
    public void disabledPostsNothing() {
        shadowOf(nm).setNotificationsEnabled(false);
        receive("t", "night");
        assertTrue(posted().isEmpty());
        assertTrue(events().contains("notify_disable"));
    }

    @Test
    public void tapOpensLauncherWithSrcAndDot() {
        // Time 10 gives the morning theme: the tap Intent carries src_notify and dot morning, and
        // opening Launcher with it and idling 600 ms logs notify_open=morning.
        receive("time", "10");
        Intent tap = tap(posted().get(0));
        assertEquals("src_notify", tap.getStringExtra("src"));
        assertEquals("morning", tap.getStringExtra("dot"));
        Robolectric.buildActivity(Launcher.class, tap).setup();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(events().contains("notify_open=morning"));
    }

    private Intent reply(String text) {
        // A reply Intent as the comment action would send it, with the text stored as a
        // RemoteInput result under extra.COMMENT.
        Intent intent = new Intent(app, JobIntentService.class).setAction("action.COMMENT");
        Bundle results = new Bundle();
        results.putCharSequence("extra.COMMENT", text);
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("extra.COMMENT").build()}, intent, results);
        return intent;
    }

    @Test
    public void replyRepostsWithOnlyTheLatestLine() {
        JobIntentService service = Robolectric.setupService(JobIntentService.class);
        service.onHandleIntent(reply("first"));
        service.onHandleIntent(reply("second"));
        // Two replies leave one notification, reposted in place; its reply history holds only the
        // latest text, and its first action still takes input under extra.COMMENT.
        assertEquals(1, posted().size());
        Notification n = posted().get(0);
        assertArrayEquals(new CharSequence[]{"second"}, n.extras.getCharSequenceArray(Notification.EXTRA_REMOTE_INPUT_HISTORY));
        assertEquals("extra.COMMENT", n.actions[0].getRemoteInputs()[0].getResultKey());
    }

    @Test
    public void otherIntentIsIgnored() {
        // An Intent without the action.COMMENT action posts nothing.
        Robolectric.setupService(JobIntentService.class).onHandleIntent(new Intent(app, JobIntentService.class));
        assertTrue(posted().isEmpty());
    }

    @Test
    public void timePicksTheThemeAndEachThemeLooksItsOwn() {
        // Hour to expected theme name; hour 7 expects an empty name.
        String[][] cases = {{"10", "morning"}, {"16", "afternoon"}, {"20", "night"}, {"7", ""}};
        Set<Object> looks = new HashSet<>();
        for (String[] c : cases) {
            PushNotifier.instance.handleMessage(app, Collections.singletonMap("time", c[0]));
            NotifyTheme theme = PushNotifier.instance.currentTheme;
            assertEquals(c[1], theme.name);
            looks.add(theme.textColor);
            looks.add(theme.iconRes);
        }
        // Eight distinct values from four themes means no two themes share a text colour or an
        // icon.
        assertEquals(8, looks.size());
        // With no time key the theme is afternoon, and the title falls back to
        // notify_default_title.
        PushNotifier.instance.handleMessage(app, Collections.emptyMap());
        assertEquals("afternoon", PushNotifier.instance.currentTheme.name);
        assertEquals(app.getString(R.string.notify_default_title), title(posted().get(0)).getText().toString());
    }

    @Test
    public void loadedImageTakesTheColourWithOrWithoutHash() throws Exception {
        File png = new File(app.getCacheDir(), "p.png");
        // Writes a PNG into the cache dir from inlined Base64 bytes so that u can point at a local
        // file.
        Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg=="));
        // The same kind of colour is given with and without a leading #, and each must reach the
        // title as RED and GREEN.
        String[] colours = {"#ff0000", "00ff00"};
        int[] expected = {Color.RED, Color.GREEN};
        for (int i = 0; i < 2; i++) {
            // Cancelling first empties the posted list, so awaitPost waits for this round's
            // notification rather than returning the previous one.
            nm.cancelAll();
            receive("t", "Goal", "u", png.getPath(), "c", colours[i]);
            assertEquals(expected[i], title(awaitPost()).getCurrentTextColor());
        }
    }

    @Test
    public void badMessageIsLoggedAsUnexpected() {
        // A null data map is caught and logged as an unexpected= event rather than thrown.
        PushNotifier.instance.handleMessage(app, null);
        assertTrue(events().stream().anyMatch(e -> e.startsWith("unexpected=")));
    }

    @Test
    public void obtainKeepsTheFirstConfig() {
        // obtain returns the first instance on every later call and ignores the later arguments;
        // the text is the second argument after a fixed prefix.
        NotificationConfig.SocialNotificationConfig first = NotificationConfig.obtain("a", "b");
        assertSame(first, NotificationConfig.obtain("c", "d"));
        assertEquals("🎨 b", first.text);
    }
}
