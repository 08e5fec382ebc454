/*
 * Turns a push data map into a custom-layout notification. handleMessage picks a NotifyTheme from
 * the "t" key or from the "time" slot. checkAndShow then skips posting while the app's process is
 * in front, and otherwise calls showNotification. showNotification fills a RemoteViews layout and,
 * when "u" names an image, loads it with Glide before posting. Both the image path and the
 * no-image path end by posting id 1 and calling NotifyRecorder.record. The notificationManager
 * field is set only in checkAndShow, so the posting code needs that call to have run first.
 */
package com.game.football.job;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.activity.SharedState;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.game.football.Launcher;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import push.NotifyTheme;
import stats.Analytics;
import stats.NotifyRecorder;

public final class PushNotifier {
    /**
     * Maps a time-slot key to a prebuilt theme, and the same NotifyTheme object is reused for
     * every message with that key.
     */
    public static final HashMap themeCache;
    public static final PushNotifier instance;

    /**
     * Set by handleMessage and read once at the start of showNotification.
     */
    public NotifyTheme currentTheme;
    public NotificationManagerCompat notificationManager;

    static {
        instance = new PushNotifier();

        themeCache = new HashMap<>();
        themeCache.put("10", new NotifyTheme("morning"));
        themeCache.put("16", new NotifyTheme("afternoon"));
        themeCache.put("20", new NotifyTheme("night"));
    }

    public PushNotifier() {
        this.currentTheme = new NotifyTheme("");
    }

    public final void handleMessage(Context context, Map<String, String> map) {
        try {
            String title = "";
            // With "t", the title becomes both the theme name and the analytics label. Without it,
            // the title stays empty and "time" picks a slot, defaulting to "16". {"time": "20"}
            // selects the night theme, while {"time": "9"} has no entry and gets a new NotifyTheme
            // built from an empty string.
            if (map.containsKey("t")) {
                title = map.get("t");
                this.currentTheme = new NotifyTheme(title);
                Analytics.logEvent("notify_arrive", title);
            } else {
                String time = "16";
                if (map.containsKey("time")) {
                    time = map.get("time");
                }

                if (!PushNotifier.themeCache.containsKey(time)) {
                    this.currentTheme = new NotifyTheme("");
                } else {
                    this.currentTheme = (NotifyTheme) PushNotifier.themeCache.get(time);
                }

                Analytics.logEvent("notify_arrive", this.currentTheme.name);
            }

            this.checkAndShow(context, title, map);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Failures are reported to analytics with their message and stack trace instead of
            // reaching the messaging service.
            Analytics.logEvent("unexpected", exception.getMessage() + ":" + Analytics.getStackTraceString(exception));
        }
    }

    @SuppressLint({"WrongConstant"})
    public final void showNotification(final Context context, final String title, final Map<String, String> data) {
        // Because obtain keeps its first instance, title only reaches the config on the first
        // notification. The priority set below comes from config.color, which the constructor sets
        // to 1.
        NotificationConfig.SocialNotificationConfig config = NotificationConfig.obtain(title, title);
        String channelId = NotificationChannelHelper.createChannel(context, config);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // Storing the builder here means a later reply reposts with this notification's layout and
        // content intent.
        SharedState.notificationBuilder = builder;
        final Intent intent = new Intent(context, Launcher.class);
        intent.putExtra("src", "src_notify");
        // NEW_TASK is needed to start an activity from a non-activity context. SINGLE_TOP with
        // CLEAR_TOP brings an existing Launcher forward instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setSmallIcon(2131689472);
        // All defaults; their lights part also sets FLAG_SHOW_LIGHTS (1).
        builder.setDefaults(-1);
        builder.setCategory("social");
        builder.setPriority(config.color);
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);

        // This local copy styles the layout and the image-failure path, so a later message does
        // not change the theme of this one.
        final NotifyTheme currentTheme = this.currentTheme;
        String packageName = context.getPackageName();
        final RemoteViews views = new RemoteViews(packageName, 2131558431);
        // An empty title leaves the layout's own text. Otherwise the title is parsed as HTML,
        // using HtmlCompat with flags 0 from N onward and Html.fromHtml before N.
        if (!"".equals(title)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                views.setTextViewText(2131362391, HtmlCompat.fromHtml(title, 0));
            } else {
                views.setTextViewText(2131362391, Html.fromHtml(title));
            }
        }

        if (currentTheme != null) {
            // textColor is expected without a leading #, since the code prepends one. An invalid
            // value makes parseColor throw, and checkAndShow catches that exception.
            views.setTextColor(2131362391, Color.parseColor("#" + currentTheme.textColor));
            views.setImageViewResource(2131362390, currentTheme.iconRes);
        }

        // Only a non-empty "u" triggers a download. Otherwise the notification is posted at once
        // with the theme icon.
        if (data.containsKey("u") && !"".equals(data.get("u"))) {
            Glide.with(context).asBitmap().load(data.get("u")).into(new CustomTarget<Bitmap>() {
                @Override
                public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    views.setImageViewBitmap(2131362390, bitmap);
                    if (data.containsKey("c") && !"".equals(data.get("c"))) {
                        String textColor = data.get("c");

                        String colorString;
                        if (textColor.startsWith("#")) {
                            colorString = textColor;
                        } else {
                            colorString = "#" + textColor;
                        }

                        views.setTextColor(2131362391, Color.parseColor(colorString));
                    }

                    // On this path the click extra carries the title, whereas postNotification
                    // uses the theme name.
                    intent.putExtra("dot", title);
                    // The fixed request code 1111 with FLAG_UPDATE_CURRENT makes each new
                    // notification overwrite the extras of the same pending intent, so a tap
                    // reports the latest dot.
                    PendingIntent activity = PendingIntent.getActivity(context, 1111, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContent(views);
                    builder.setContentIntent(activity);
                    Notification notification = builder.build();
                    // This assignment replaces every flag that build set, including the lights
                    // flag from setDefaults.
                    notification.flags = 16;
                    // Uses the field set in checkAndShow, and id 1 replaces any earlier push or
                    // reply notification.
                    PushNotifier.this.notificationManager.notify(1, notification);
                    // NotifyRecorder is created lazily on first use, and record then runs after
                    // each post.
                    if (NotifyRecorder.instance == null) {
                        NotifyRecorder.instance = new NotifyRecorder(context);
                    }

                    NotifyRecorder.instance.record();
                }

                @Override
                public final void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public final void onLoadFailed(Drawable drawable) {
                    PushNotifier.this.postNotification(context, builder, currentTheme, intent, views);
                }
            });

        } else {
            this.postNotification(context, builder, currentTheme, intent, views);
        }
    }

    public final void checkAndShow(Context context, String title, Map<String, String> data) {
        // Scans the running processes for one named like this package with importance 100, and a
        // match counts as the app being in front.
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses();
        boolean isActive = false;

        // A null process list leaves isActive false, so the notification path is taken.
        if (processes != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                if (processInfo.processName.equals(context.getPackageName()) && processInfo.importance == 100) {
                    isActive = true;
                    break;
                }
            }
        }

        if (isActive) {
            // While the app is active, nothing is posted, and only calendar field 11, stored as
            // hour, is logged.
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(11);
            Analytics.logEvent("notify_app_foreground", "" + hour);
        } else {
            // This is the only place the manager field is set, and it must run before
            // showNotification, whose posting paths read it.
            notificationManager = NotificationManagerCompat.from(context);
            boolean isOpenNotify = this.notificationManager.areNotificationsEnabled();
            // When notifications are turned off for the app, only notify_disable is logged.
            if (!isOpenNotify) {
                Analytics.logEvent("notify_disable");
            } else {
                try {
                    showNotification(context, title, data);
                    // notify_show is logged as soon as showNotification returns. With an image
                    // URL, that happens before the download finishes and before the notification
                    // appears.
                    Analytics.logEvent("notify_show");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared final step for the no-image and failed-image paths, which use the theme name as the
     * dot extra. itemTheme must be non-null here, because its name is read first.
     */
    public final void postNotification(Context context, NotificationCompat.Builder builder, NotifyTheme itemTheme, Intent intent, RemoteViews remoteViews) {
        intent.putExtra("dot", itemTheme.name);
        PendingIntent activity = PendingIntent.getActivity(context, 1111, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContent(remoteViews);
        builder.setContentIntent(activity);
        Notification notification = builder.build();
        notification.flags = 16;

        notificationManager.notify(1, notification);
        if (NotifyRecorder.instance == null) {
            NotifyRecorder.instance = new NotifyRecorder(context);
        }

        NotifyRecorder.instance.record();
    }
}
