/*
 * Stand-in for Google Mobile Ads' AdRequest (an ad service, not served here): a request that
 * carries nothing; Builder.a() builds one.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
