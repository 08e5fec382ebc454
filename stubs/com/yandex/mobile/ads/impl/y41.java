// Stand-in for the Yandex Mobile Ads SDK type com.yandex.mobile.ads.impl.y41: called members only.
package com.yandex.mobile.ads.impl;

public class y41 {
    public interface b_2 {
        void a(y41 source, int value);
    }
}
