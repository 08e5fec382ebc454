// Stand-in for the Vungle SDK type com.vungle.ads.l0_2: called members only.
package com.vungle.ads;

import android.view.View;

public class l0_2 {
    public static void c(l0_2 target, View view) {
    }
}
