// Stand-in for Play services' AppSet (play-services-appset is not here): the ID is unavailable.
package com.google.android.gms.appset;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public final class AppSet {
    public static AppSetIdClient getClient(Context context) {
        // Always fails, unlike Play services' client.
        return () -> Tasks.forException(new IllegalStateException("AppSet is not available"));
    }
}
