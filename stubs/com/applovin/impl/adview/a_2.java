// Stand-in for the AppLovin SDK type com.applovin.impl.adview.a_2: called members only.
package com.applovin.impl.adview;

import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void r(a_2 target, AppLovinAd ad) {
    }

    public static void n(a_2 target, WebView webView) {
    }
}
