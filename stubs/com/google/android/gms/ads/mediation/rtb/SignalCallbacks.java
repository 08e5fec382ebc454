// Stand-in for the Google Mobile Ads SDK type com.google.android.gms.ads.mediation.rtb.SignalCallbacks: called members only.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
}
