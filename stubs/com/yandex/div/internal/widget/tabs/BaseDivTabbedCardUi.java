// Stand-in for the DivKit (bundled in the Yandex Mobile Ads SDK, signature-stripped) type com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi: called members only.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;
import java.util.List;

public class BaseDivTabbedCardUi {
    public interface Input {
        List getTabs();
    }

    public static int a(BaseDivTabbedCardUi target, ViewGroup group, int width, int tab) {
        return 0;
    }
}
