// Stand-in for androidx.webkit's WebViewCompat (obfuscated); b_2 = WebViewCompat.WebMessageListener.
package r1;

import android.net.Uri;
import android.webkit.WebView;

public class h_2 {
    public interface b_2 {
        void onPostMessage(WebView view, d_2 message, Uri sourceOrigin, boolean isMainFrame, a_2 replyProxy);
    }
}
