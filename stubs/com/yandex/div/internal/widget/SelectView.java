// Stand-in for the DivKit (bundled in the Yandex Mobile Ads SDK, signature-stripped) type com.yandex.div.internal.widget.SelectView: called members only.
package com.yandex.div.internal.widget;

import android.view.View;

public class SelectView {
    public static void e(SelectView target, View view) {
    }
}
