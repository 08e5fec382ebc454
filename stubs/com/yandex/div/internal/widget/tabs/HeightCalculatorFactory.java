// Stand-in for the DivKit (bundled in the Yandex Mobile Ads SDK, signature-stripped) type com.yandex.div.internal.widget.tabs.HeightCalculatorFactory: called members only.
package com.yandex.div.internal.widget.tabs;

import android.view.ViewGroup;

public interface HeightCalculatorFactory {
    interface MeasureTabHeightFn {
        int b(ViewGroup group, int width, int tab);
    }
}
