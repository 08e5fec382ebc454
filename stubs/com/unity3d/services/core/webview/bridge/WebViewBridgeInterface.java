// Stand-in for the Unity Ads SDK type com.unity3d.services.core.webview.bridge.WebViewBridgeInterface: called members only.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

public class WebViewBridgeInterface {
    public void onHandleCallback(WebView view, r1.d_2 port, Uri origin, boolean isMainFrame, r1.a_2 reply) {
    }
}
