// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.i_2: called members only.
package com.applovin.impl.sdk;

public class i_2 {
    public static void d(i_2 target, String message) {
    }
}
