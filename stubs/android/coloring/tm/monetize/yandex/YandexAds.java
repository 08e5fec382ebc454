// Stand-in for the ad library's Yandex loader android.coloring.tm.monetize.yandex.YandexAds: nothing loads.
package android.coloring.tm.monetize.yandex;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class YandexAds {
    public static final List<Object> loadedAds = new ArrayList<>();

    public static void load(Activity activity, String unitId) {
    }
}
