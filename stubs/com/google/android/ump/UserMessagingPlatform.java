// Stand-in for Google UMP's UserMessagingPlatform (not served): the update succeeds, posted to the main looper.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        // Always succeeds; UMP's real request can fail.
        return (activity, params, success, failure) ->
                new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }
}
