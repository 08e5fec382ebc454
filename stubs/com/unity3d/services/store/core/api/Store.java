// Stand-in for the Unity Ads SDK type com.unity3d.services.store.core.api.Store: called members only.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(int code, String message) {
    }
}
