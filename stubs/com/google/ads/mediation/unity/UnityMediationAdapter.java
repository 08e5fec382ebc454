// Stand-in for the AdMob Unity mediation adapter type com.google.ads.mediation.unity.UnityMediationAdapter: called members only.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

public class UnityMediationAdapter {
    public static void a(SignalCallbacks callbacks, String token) {
    }
}
