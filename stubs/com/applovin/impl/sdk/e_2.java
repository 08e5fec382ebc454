// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.e_2: called members only.
package com.applovin.impl.sdk;

public class e_2 {
    public static class b_2 {
    }
}
