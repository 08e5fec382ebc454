// Stand-in for Firebase Remote Config's ConfigFetchHandler (obfuscated); a_2 = its FetchResponse. Plain.
package com.google.firebase.remoteconfig.internal;

public class b_2 {
    public static class a_2 {
    }
}
