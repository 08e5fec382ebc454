// Stand-in for the Unity Ads SDK type com.unity3d.services.ads.gmascar.models.BiddingSignals: called members only.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
