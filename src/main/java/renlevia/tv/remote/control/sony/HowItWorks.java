/*
 * Static help screen whose interstitial ad is requested in onCreate and offered when the user
 * presses back.
 */
package renlevia.tv.remote.control.sony;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import mad.memedoappsir.remote.control.R;

public class HowItWorks extends Activity {

    InterstitialAd interstitialAd;
    /**
     * Never read or changed in this class.
     */
    int adAttempts = 0;

    private void showInterstitial() {
        if (interstitialAd.a()) {
            interstitialAd.b();
        }
    }

    final void loadInterstitial() {

        /* Requests an ad from AdMob and load the ad into the interstitial object . */
        AdRequest adRequest = new AdRequest.Builder().a();
        interstitialAd.a(adRequest);

    }





    @Override
    public void onBackPressed() {
        // super starts finishing first, then b() runs only if a() is true, and finish() is called
        // again explicitly.
        super.onBackPressed();
        showInterstitial();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_it_works);

        interstitialAd = new InterstitialAd(this);
        // Set Ad Unit ID for Interstitial ad.
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
        loadInterstitial();


        interstitialAd.a(new HowItWorksAdListener(this));

    }


}
