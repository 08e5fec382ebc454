/*
 * Runs one setup routine, either on a new thread or on the caller's thread; it hands l0_2.b's
 * result to k_2.a, then requests the AppSet ID with an f5_2$a listener.
 */
package com.applovin.impl;

import android.content.Context;

import com.applovin.impl.sdk.k_2;
import com.google.android.gms.appset.AppSet;

public abstract class f5_2 {

    public static void a(final Context context) {
        // The thread is started but not joined, so a returns before b finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                b(context);
            }
        }).start();
    }

    private static void b(Context context) {
        k_2.a(l0_2.b(context));
        // Returns before the AppSet request when yp.a is false for this class name.
        if (!yp.a("com.google.android.gms.appset.AppSet")) return;

        try {
            AppSet.getClient(context)
                    .getAppSetIdInfo()
                    .addOnSuccessListener(new f5_2$a());
        } catch (Throwable ignored) {
            // The AppSet API may be unavailable at runtime; skip it.
        }
    }

    public static void c(Context context) {
        b(context);
    }

}
