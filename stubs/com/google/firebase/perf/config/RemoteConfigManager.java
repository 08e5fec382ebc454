// Stand-in for Firebase Performance's RemoteConfigManager; a and b are its success/failure listener bodies. Plain.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public static void a(RemoteConfigManager manager, Boolean activated) {
    }

    public static void b(RemoteConfigManager manager, Exception e) {
    }
}
