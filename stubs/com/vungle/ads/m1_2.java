// Stand-in for the Vungle SDK type com.vungle.ads.m1_2: called members only.
package com.vungle.ads;

import android.view.View;

public class m1_2 {
    public static void a(m1_2 target, View view) {
    }
}
