// Stand-in for the Unity Ads SDK type com.unity3d.services.ads.gmascar.managers.BiddingBaseManager: called members only.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public static void c(BiddingBaseManager target, BiddingSignals signals) {
    }
}
