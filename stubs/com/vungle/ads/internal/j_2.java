// Stand-in for the Vungle SDK type com.vungle.ads.internal.j_2: called members only.
package com.vungle.ads.internal;

import com.vungle.ads.b0_2;

public class j_2 {
    public static void c(j_2 target, b0_2 value) {
    }
}
