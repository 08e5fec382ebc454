// Stand-in for the Vungle SDK type com.vungle.ads.internal.ui.e_2: called members only.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public class e_2 {
    public static void b(e_2 target, WebView webView) {
    }
}
