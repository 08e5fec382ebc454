// Stand-in for the AppLovin SDK type com.applovin.impl.l0_2: called members only.
package com.applovin.impl;

import android.content.Context;

public class l0_2 {
    public static Object b(Context context) {
        return null;
    }
}
