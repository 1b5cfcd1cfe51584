/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest, which is not served here: a request that
 * carries nothing, since the stand-in ad views reach no server.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
