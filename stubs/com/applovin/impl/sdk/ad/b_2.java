// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.ad.b_2: called members only.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public class b_2 {
    public static Object z(mapping.Mapper mapper, tl input) {
        return null;
    }
}
