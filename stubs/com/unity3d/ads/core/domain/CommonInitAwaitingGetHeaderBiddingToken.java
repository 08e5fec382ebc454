// Stand-in for the Unity Ads SDK type com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken: called members only.
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    public static void b(CommonInitAwaitingGetHeaderBiddingToken target, String token) {
    }
}
