// Stand-in for the Vungle SDK type com.vungle.ads.l_2: called members only.
package com.vungle.ads;

public class l_2 {
    public static void a() {
    }
}
