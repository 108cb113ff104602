/*
 * Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not served here): a load has an
 * ad at once; showing it shows nothing, uses the ad up and tells the listener that it closed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;
    private a_2 listener;

    public InterstitialAd(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdRequest request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }
}
