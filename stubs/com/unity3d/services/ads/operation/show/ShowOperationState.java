// Stand-in for the Unity Ads SDK type com.unity3d.services.ads.operation.show.ShowOperationState: called members only.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void a(ShowOperationState target, UnityAds.UnityAdsShowCompletionState state) {
    }
}
