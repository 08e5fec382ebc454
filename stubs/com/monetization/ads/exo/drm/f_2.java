// Stand-in for the Yandex Mobile Ads SDK type com.monetization.ads.exo.drm.f_2: called members only.
package com.monetization.ads.exo.drm;

public class f_2 {
    public static class a_2 {
        public static void b(a_2 target, f_2 value) {
        }
    }
}
