/*
 * Stand-in for Google Mobile Ads' ad listener base class (an ad service, not served here):
 * a() is called when a shown interstitial closes, and does nothing by default.
 */
package com.google.android.gms.ads;

public class a_2 {

    public void a() {
    }
}
