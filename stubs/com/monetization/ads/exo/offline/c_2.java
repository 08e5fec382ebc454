// Stand-in for the Yandex Mobile Ads SDK type com.monetization.ads.exo.offline.c_2: called members only.
package com.monetization.ads.exo.offline;

import com.yandex.mobile.ads.impl.y41;

public class c_2 {
    public static void b(c_2 target, y41 source, int value) {
    }
}
