// Stand-in for core's ViewCompat under its obfuscated name: m = performReceiveContent (through core 1.5.0's ViewCompat).
package androidx.core.view;

import android.view.View;

public class i0_2 {
    /** What the view did not take, or null. */
    public static f_2 m(View view, f_2 content) {
        ContentInfoCompat rest = ViewCompat.performReceiveContent(view, content.info);
        return rest == null ? null : new f_2(rest);
    }
}
