// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.NativeCrashReporter: called members only.
package com.applovin.impl.sdk;

public class NativeCrashReporter {
    public static void a(NativeCrashReporter target, e_2.b_2 report) {
    }
}
