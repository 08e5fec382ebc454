// Stand-in for the Yandex Mobile Ads SDK type com.monetization.ads.exo.offline.e_2: called members only.
package com.monetization.ads.exo.offline;

public class e_2 {
    public static void a(e_2 target, long requestLength, long bytesCached, long newBytesCached) {
    }
}
