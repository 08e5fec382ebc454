// Stand-in for the DivKit (bundled in the Yandex Mobile Ads SDK, signature-stripped) type com.yandex.div.core.view2.divs.tabs.DivTabsBinder: called members only.
package com.yandex.div.core.view2.divs.tabs;

import java.util.List;

public class DivTabsBinder {
    public static List a(List tabs) {
        return tabs;
    }
}
