/*
 * Logs a failed consent-info update as an analytics event with the error message, and does nothing
 * else.
 */
package com.applovin.impl.sdk.ad;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import utils.Analytics;

/** Kind 2: the launch screen's consent-info failure, which is logged; the app goes on. */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final int kind;

    public ConsentFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // A null error logs an empty value, so the event is still recorded.
        Analytics.logEventValue("consent_info_failed", error == null ? "" : error.getMessage());
    }
}
