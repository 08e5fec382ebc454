// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.k_2: called members only.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class k_2 {
    public static void a(Object value) {
    }

    public static void b(k_2 target, AppLovinBidTokenCollectionListener listener) {
    }
}
