// Stand-in for the AppLovin SDK type com.applovin.impl.yp: called members only.
package com.applovin.impl;

public class yp {
    /** Whether the named class is on the class path. */
    public static boolean a(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
