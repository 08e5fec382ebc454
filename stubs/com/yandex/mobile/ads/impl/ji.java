// Stand-in for the Yandex Mobile Ads SDK type com.yandex.mobile.ads.impl.ji: called members only.
package com.yandex.mobile.ads.impl;

public class ji {
    public interface a_2 {
        void a(long requestLength, long bytesCached, long newBytesCached);
    }
}
