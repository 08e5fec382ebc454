// Stand-in for Google UMP's ConsentRequestParameters (not served): plain.
package com.google.android.ump;

public class ConsentRequestParameters {
    /**
     * Setters ignore their arguments, unlike UMP's builder.
     */
    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
