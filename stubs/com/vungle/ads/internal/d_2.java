// Stand-in for the Vungle SDK type com.vungle.ads.internal.d_2: called members only.
package com.vungle.ads.internal;

import com.vungle.ads.n1_2;

public class d_2 {
    public static class a {
        public static void e(d_2 target, n1_2 value) {
        }
    }
}
