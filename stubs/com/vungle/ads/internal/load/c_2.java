// Stand-in for the Vungle SDK type com.vungle.ads.internal.load.c_2: called members only.
package com.vungle.ads.internal.load;

public class c_2 {
    public static class c {
        public static void b(c_2 target, com.vungle.ads.internal.downloader.c_2 download) {
        }
    }
}
