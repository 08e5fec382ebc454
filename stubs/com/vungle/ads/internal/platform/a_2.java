// Stand-in for the Vungle SDK type com.vungle.ads.internal.platform.a_2: called members only.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class a_2 {
    public static void b(a_2 target, AppSetIdInfo info) {
    }
}
