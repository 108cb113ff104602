package renlevia.tv.remote.control.sony;

import android.annotation.TargetApi;
import android.app.Activity;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mad.memedoappsir.remote.control.R;

/**
 * Remote screen that sends codes from a Pronto-style hex table through ConsumerIrManager from API
 * 19, or through the reflected "irda" service on older devices.
 */
public class TS_Series extends Activity {
    ConsumerIrManager consumerIrManager;
    Object irService;
    Method irWriteMethod;
    Boolean irSupported;
    SparseArray irCodes;
    InterstitialAd interstitialAd;
    int adAttempts = 0;

    // This method sends IR signals
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void transmitPattern(View v) {
        String pattern = (String) irCodes.get(v.getId());
        // irSupported is a Boolean read only after onCreate has set it; an unmapped button gives a
        // null pattern and sends nothing.
        if (pattern != null && irSupported == true) {
            String[] nums = pattern.split(",");
            // The first entry is the carrier frequency; the rest are the on/off durations.
            int[] pattern2transmit = new int[nums.length - 1];
            for (int i = 0; i < pattern2transmit.length; i++) {
                // The trailing comma added by buildPattern produces no empty entry, since split
                // drops trailing empties.
                pattern2transmit[i] = Integer.parseInt(nums[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern2transmit[i]));
            }
            try {
                // transmit throws IllegalArgumentException on a bad pattern; it is logged and the
                // press is dropped.
                consumerIrManager.transmit(Integer.parseInt(nums[0]), pattern2transmit);
                Log.d("FREQ", nums[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        } else if (irSupported == false) Toast.makeText(getApplicationContext(),
                "Your Android Device does not support Infrared (IR). \nPlease contact Customer Support for more information. Thanks",
                Toast.LENGTH_LONG).show();
    }

    // This method sends IR signals
    private void sendViaIrda(View v) {
        String pattern = (String) irCodes.get(v.getId());
        if (pattern != null && irSupported == true) {
            try {
                // The raw comma string is passed on; irSupported is true here only if initIrda
                // found the method.
                irWriteMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (irSupported == false) Toast.makeText(getApplicationContext(),
                "Your Android Device does not support Infrared (IR). \nPlease contact Customer Support for more information. Thanks",
                Toast.LENGTH_LONG).show();
    }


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


    // This method converts the hex string for an IR code to the array format
    // needed by ConsumerIrManager.transmit
    protected String buildPattern(String hexString) {
        // Expects space-separated hex words: format, frequency code, two sequence counts, then
        // durations.
        List<String> pattern = new ArrayList<String>(
                Arrays.asList(hexString.split(" ")));
        // chop off the format word
        pattern.remove(0);

        // get carrier freq
        int freq = (int) (1000000 / (Integer.parseInt(pattern.remove(0), 16) * .241246));

        // drop the seq1 & seq2 counts
        pattern.remove(0);
        pattern.remove(0);

        // convert durations to decimal where the device needs it;
        // other devices keep the hex values
        String durations = "";
        for (int i = 0; i < pattern.size(); i++) {
            // API 19/20 get the durations as plain decimal counts, e.g. 0x0018 becomes 24.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));

            }
            // API 21 and later and HTC devices take the durations scaled by 26
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Scaled by 26, e.g. 0x0018 becomes 624; any other device below API 19 keeps the
                // hex text unchanged.
                pattern.set(i,
                        Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));

            }
        }

        // insert freq to beginning of string
        pattern.add(0, Integer.toString(freq));
        for (String number : pattern)
            durations += number + ",";
        // Result looks like "40244,96,24,…," with a trailing comma.
        return durations;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Vendor service looked up by name; below API 19 it, not the feature flag, tells whether
        // IR can be sent.
        irService = getSystemService("irda");
        irSupported = irService != null;
        if (!irSupported) return;
        Class irclass = irService.getClass();
        Class[] c = {String.class};
        try {
            irWriteMethod = irclass.getMethod("write_irsend", c);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            irSupported = false;
        }
    }

    public void irSend(View v) {
        // The same API range as initConsumerIr, so transmitPattern never sees an uninitialised
        // manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            transmitPattern(v);
        else
            sendViaIrda(v);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitial();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sony_remote);

        irSupported = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        interstitialAd = new InterstitialAd(this);
        // Set Ad Unit ID for Interstitial ad.
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");

        loadInterstitial();

        interstitialAd.a(new TSSeriesAdListener(this));

        // Loads the banner ad
        AdView mAdView = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().a();
        mAdView.a(adRequest);


        irCodes = new SparseArray();
        // The button ids must match views in sony_remote that call irSend.
        irCodes.put(R.id.powerOn, buildPattern(
                "0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f6"));
        irCodes.put(R.id.powerOff, buildPattern(
                "0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de"));

        irCodes.put(R.id.mute, buildPattern(
                "0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));

        irCodes.put(R.id.enter, buildPattern(
                "0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));

        irCodes.put(R.id.channelUp, buildPattern(
                "0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));

        irCodes.put(R.id.volumeDown, buildPattern(
                "0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));


        irCodes.put(R.id.arrowUp, buildPattern(
                "0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));

        irCodes.put(R.id.menu, buildPattern(
                "0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));

        irCodes.put(R.id.arrowDown, buildPattern(
                "0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));


        irCodes.put(R.id.volumeUp, buildPattern(
                "0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));

        irCodes.put(R.id.channelDown, buildPattern(
                "0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));




        // Below API 19 initIrda decides irSupported; without the service or its method sendViaIrda
        // shows the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else
            initIrda();
    }
}
