/*
 * Infrared remote screen that onCreate fills with a table of Pronto-style hex codes, converted by
 * buildPattern into comma-separated strings keyed by button view id. onCreate also picks the
 * transmitter by API level: ConsumerIrManager from API 19, or otherwise an "irda" system service
 * whose write_irsend method is found by reflection. irSend, given the clicked view, routes to
 * transmitPattern or sendViaIrda by the same test; each looks up the string and sends it, or shows
 * a toast when irSupported is false. Banner and interstitial ads are requested in onCreate, and
 * the interstitial is offered on back.
 */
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

public class TU_1041 extends Activity {
    ConsumerIrManager consumerIrManager;
    Object irService;
    Method irWriteMethod;
    /**
     * Starts as the consumerir feature flag in onCreate, and below API 19 initIrda overwrites it.
     * The send methods unbox it, so it must be set before any send.
     */
    Boolean irSupported;
    /**
     * Maps a button view id to the string from buildPattern: carrier frequency first, then the
     * durations, each value followed by a comma.
     */
    SparseArray irCodes;
    InterstitialAd interstitialAd;
    int adAttempts = 0;

    // This method sends IR signals
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void transmitPattern(View v) {
        String pattern = (String) irCodes.get(v.getId());
        // A view id with no code while irSupported is true matches neither branch, so the press
        // does nothing.
        if (pattern != null && irSupported == true) {
            // split drops the empty piece after the final comma, so nums holds the frequency plus
            // the durations: 27 entries for a 13-pair code, leaving 26 in the array.
            String[] nums = pattern.split(",");
            int[] pattern2transmit = new int[nums.length - 1];
            for (int i = 0; i < pattern2transmit.length; i++) {
                // Parsed as decimal because this is reached only from API 19 up, where
                // buildPattern has already made every duration decimal (plain on 19 and 20, times
                // 26 from 21).
                pattern2transmit[i] = Integer.parseInt(nums[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern2transmit[i]));
            }
            try {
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
        // Below API 19 the stored string is passed as is; unless the maker is HTC its durations
        // are still hex text, while the frequency is decimal.
        if (pattern != null && irSupported == true) {
            try {
                // irSupported is true here only if initIrda found irWriteMethod.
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
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException.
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
        // Every remaining word, the lead-in pair and the trailing gap alike, is converted; the
        // frequency is added only after the loop, so it is never rewritten.
        for (int i = 0; i < pattern.size(); i++) {
            // Traced for powerOn on API 19: 0060 becomes 96, 0018 becomes 24 and the final 03f6
            // becomes 1014.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));

            }
            // API 21 and later and HTC devices take the durations scaled by 26
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // ×26 here, e.g. 0x0030 becomes 1248; other devices below API 19 keep the hex text.
                pattern.set(i,
                        Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));

            }
        }

        // insert freq to beginning of string
        pattern.add(0, Integer.toString(freq));
        // Adds a comma after every value, giving "40244,96,24,...,1014," on API 19;
        // transmitPattern relies on split discarding the empty piece after the last comma.
        for (String number : pattern)
            durations += number + ",";
        return durations;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void initConsumerIr() {
        // Only called from API 19 up; below that consumerIrManager stays null, and transmitPattern
        // is never reached there.
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Returns null where no such service exists; below API 19 that, not the feature flag,
        // tells whether IR can be sent.
        irService = getSystemService("irda");
        irSupported = irService != null;
        if (!irSupported) return;
        // Looks up a public write_irsend(String) on the service's runtime class. If it is missing,
        // irSupported becomes false, so sendViaIrda shows the toast and never invokes a null
        // method.
        Class irclass = irService.getClass();
        Class[] c = {String.class};
        try {
            irWriteMethod = irclass.getMethod("write_irsend", c);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            irSupported = false;
        }
    }

    /**
     * Uses the same API 19 test as onCreate, so each path finds the object its init method set.
     */
    public void irSend(View v) {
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

        // From API 19 this flag alone decides whether transmitPattern sends or shows the toast.
        irSupported = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        interstitialAd = new InterstitialAd(this);
        // Set Ad Unit ID for Interstitial ad.
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");

        loadInterstitial();

        interstitialAd.a(new TU1041AdListener(this));

        // Loads the banner ad
        AdView mAdView = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().a();
        mAdView.a(adRequest);


        // Rebuilt each time the activity is created; buildPattern reads the API level and maker,
        // so the stored strings differ from device to device.
        irCodes = new SparseArray();
        irCodes.put(R.id.powerOn, buildPattern(
                "0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f6"));
        irCodes.put(R.id.powerOff, buildPattern(
                "0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de"));

        irCodes.put(R.id.mute, buildPattern(
                "0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 041e"));

        irCodes.put(R.id.enter, buildPattern(
                "0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ef"));

        irCodes.put(R.id.channelUp, buildPattern(
                "0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0017 0019 0017 0018 0018 0018 0018 0018 0436"));

        irCodes.put(R.id.volumeDown, buildPattern(
                "0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 0406"));


        irCodes.put(R.id.arrowUp, buildPattern(
                "0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 002f 0018 0030 0018 0030 0018 0018 0018 0018 0017 0019 0017 0019 03ee"));

        irCodes.put(R.id.menu, buildPattern(
                "0000 0067 0000 000d 0061 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 041e"));

        irCodes.put(R.id.arrowDown, buildPattern(
                "0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0017 0019 0017 0019 0017 0018 0018 0018 03d7"));


        irCodes.put(R.id.volumeUp, buildPattern(
                "0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 041e"));

        irCodes.put(R.id.channelDown, buildPattern(
                "0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0018 041f"));


        // Older devices have no consumer IR feature flag: initIrda looks for the irda service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else
            initIrda();
    }
}
