/*
 * Holds process-wide static state and helpers for the screens. The premium flag and saved pictures
 * live in StoreHolder.boxStore as map rows: the single UserProperty row keyed 1 and one MyArt row
 * per picture. Every store helper returns quietly when boxStore is still null, so reads then say
 * "not premium" and writes are dropped. applyConfig moves theme lists from AppConfig into
 * ThemesFactory and announces the change on the default EventBus. createIdUid writes a fixed
 * struct into a FlatBufferBuilder.
 */
package androidx.activity;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.game.football.item.AppConfig;
import com.game.football.item.DataResponseEvent;
import com.game.football.item.Themes;
import com.game.football.item.ThemesFactory;

import db.StoreHolder;

import flatbuffers.FlatBufferBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Static members that the screens share: the no-ads (premium) state, the saved work, the ad
 * placements and the notification builder that PushNotifier and JobIntentService share.
 */
public final class SharedState {

    /** Placements: the video and interstitial of the launch screen, the rewarded video. */
    public static String videoPlacement = "video";
    public static String interstitialPlacement = "interstitial";
    public static String rewardedPlacement = "rewarded";

    /**
     * Static and null until assigned; whoever sets it replaces it for every reader.
     */
    public static NotificationCompat.Builder notificationBuilder;

    /** UserProperty's one row holds vip = 1 once "premium" was bought or restored. */
    private static final long USER_ID = 1L;

    /** True only when premium was bought or restored (grantPremium): then the app shows no ads. */
    public static boolean isPremium(Context context) {
        // With no store yet, the answer is "not premium".
        if (StoreHolder.boxStore == null) {
            return false;
        }
        Map<String, Object> user = StoreHolder.boxStore.get("UserProperty", USER_ID);
        // Only a numeric vip equal to 1 counts: a missing row, a missing field, a non-number or
        // any other value gives false.
        return user != null && user.get("vip") instanceof Number && ((Number) user.get("vip")).intValue() == 1;
    }

    /** Grants premium after a purchase or restore of "premium". */
    public static void grantPremium(Context context) {
        if (StoreHolder.boxStore == null) {
            return;
        }
        // The existing row is kept so its other fields survive; without one, a new row with id 1
        // is made.
        Map<String, Object> user = StoreHolder.boxStore.get("UserProperty", USER_ID);
        if (user == null) {
            user = new HashMap<>();
            user.put("id", USER_ID);
        }
        user.put("vip", 1);
        // Written back under the same id 1, so there is only ever one UserProperty row to read.
        StoreHolder.boxStore.put("UserProperty", user);
    }

    /** Applies AppConfig: its picture lists become the tabs' themes, and the tabs hear of a change. */
    public static void applyConfig() {
        List<Themes> themes = AppConfig.getIns().getThemes();
        ThemesFactory factory = ThemesFactory.getInstance();
        // The lists are compared by reference, so a second call with the same list object posts
        // nothing; a null list is ignored.
        if (themes != null && themes != factory.getThemes()) {
            factory.setThemes(themes);
            // Subscribers find out about new themes only through this event.
            EventBus.getDefault().post(new DataResponseEvent(0));
        }
    }

    /** Today as yymmdd. */
    public static String today() {
        // Locale.US keeps the digits ASCII whatever the device language; the day is taken from the
        // device clock and time zone.
        return new SimpleDateFormat("yyMMdd", Locale.US).format(new Date());
    }

    /** Saves the work on a picture as its MyArt entity, one per picture. */
    public static void saveArt(String status, String itemId, String filledIds, String pickColor, String allSortColor, int percent) {
        if (StoreHolder.boxStore == null) {
            return;
        }
        // An existing row for the picture is reused and overwritten, which keeps one MyArt per
        // itemId.
        Map<String, Object> art = StoreHolder.findArt(itemId);
        if (art == null) {
            art = new HashMap<>();
        }
        art.put("status", status);
        art.put("itemId", itemId);
        art.put("filledIds", filledIds);
        art.put("pickColor", pickColor);
        art.put("allSortColor", allSortColor);
        art.put("percent", percent);
        // Each save restamps the row with the current time.
        art.put("date", System.currentTimeMillis());
        StoreHolder.boxStore.put("MyArt", art);
    }

    /** The model's IdUid struct: id and uid, 16 bytes aligned to 8; returns its offset. */
    public static int createIdUid(FlatBufferBuilder builder, int id, long uid) {
        // 4 bytes of id, 4 of padding and 8 of uid make the 16 reserved here, aligned to 8 so the
        // long sits on an 8 byte boundary.
        builder.prep(8, 16);
        // The builder fills from the end, so fields are written in reverse: uid first, then
        // padding, then id.
        builder.putLong(uid);
        builder.pad(4);
        builder.putInt(id);
        return builder.offset();
    }
}
