// Stand-in for the Vungle SDK type com.vungle.ads.internal.executor.f_2: called members only.
package com.vungle.ads.internal.executor;

public class f_2 {
    public static void a() {
    }
}
