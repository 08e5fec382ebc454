// Stand-in for Firebase Remote Config's RemoteConfigRegistrar; a = its component factory body. Plain: builds nothing.
package com.google.firebase.remoteconfig;

import components.ComponentScope;
import components.QualifiedKey;

public class RemoteConfigRegistrar {
    public static Object a(QualifiedKey executorKey, ComponentScope scope) {
        return null;
    }
}
