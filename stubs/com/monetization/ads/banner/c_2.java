// Stand-in for the Yandex Mobile Ads SDK type com.monetization.ads.banner.c_2: called members only.
package com.monetization.ads.banner;

import com.monetization.ads.common.AdImpressionData;

public class c_2 {
    public static void c(c_2 target, AdImpressionData data) {
    }
}
