/*
 * Entry screen: requests an interstitial ad, hides the rate button when the device lacks the
 * consumer IR feature, and hands the three buttons to click listener classes that receive this
 * activity. Back opens a dialog whose two buttons go to further listener classes, so leaving the
 * screen is up to them. showInterstitial is not called within this class.
 */
package renlevia.tv.remote.control.sony;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import mad.memedoappsir.remote.control.R;

public class FirstScreen extends Activity{

    InterstitialAd interstitialAd;
    Boolean hasIrBlaster;
    /**
     * Counter that nothing reads or changes.
     */
    int adAttempts = 0;

    /**
     * Calls b() only when a() returns true; otherwise nothing happens.
     */
    final void showInterstitial() {
        if (interstitialAd.a()) {
            interstitialAd.b();
        }
    }


    final void loadInterstitial() {

        /* Requests an ad from AdMob and load the ad into the interstitial object . */
        AdRequest adRequest = new AdRequest.Builder().a();
        interstitialAd.a(adRequest);

    }


    /**
     * super.onBackPressed is not called, so back alone never closes this screen; only the dialog's
     * buttons act.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogStyle);
        builder.setTitle("PRO Version is available...");
        builder.setMessage(">  Fully functional,\n>  Support multiple Brands,\n>  No annoying Ads...")
                .setPositiveButton("Get PRO Version", new FirstScreenUpdateDialogListener(this))
                .setNeutralButton("Quit", new FirstScreenExitDialogListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen);


        interstitialAd = new InterstitialAd(this);
        // Set Ad Unit ID for Interstitial ad.
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");

        loadInterstitial();

        interstitialAd.a(new FirstScreenAdListener(this));



        // Decided by the system feature flag alone. Without the feature the rate button becomes
        // INVISIBLE, which keeps its space in the layout, and its listener is still attached.
        hasIrBlaster = this.getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");

        final Button goToRemoteModels = (Button) findViewById(R.id.button_firstscreen1);
        final Button goToHowItWorks = (Button) findViewById(R.id.button_firstscreen2);
        final Button rateAndShare = (Button) findViewById(R.id.rate_us);

        if (!hasIrBlaster) rateAndShare.setVisibility(View.INVISIBLE);


        goToRemoteModels.setOnClickListener(new FirstScreenRemoteModelsClickListener(this));

        goToHowItWorks.setOnClickListener(new FirstScreenHowItWorksClickListener(this));

        rateAndShare.setOnClickListener(new FirstScreenRateClickListener(this));



    }

}
