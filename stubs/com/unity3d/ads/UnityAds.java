// Stand-in for the Unity Ads SDK type com.unity3d.ads.UnityAds: called members only.
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsShowCompletionState {
        COMPLETED
    }
}
