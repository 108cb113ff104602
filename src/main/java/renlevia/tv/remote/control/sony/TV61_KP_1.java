/*
 * Acts as an IR remote screen. onCreate inflates the layout, starts interstitial and banner ad
 * loads, turns eleven hex code strings into comma-separated number text keyed by button view id,
 * and prepares one of two IR back ends by SDK level. A press goes to irSend, which looks up the
 * view's id in buttonCodes. From SDK 19 the text goes to ConsumerIrManager as parsed integers;
 * below 19 it goes unchanged to a reflected write_irsend method. Both paths share hasIrSupport,
 * which comes from the consumer IR feature flag and, below SDK 19, is replaced by the reflection
 * result.
 */
package renlevia.tv.remote.control.sony;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mad.memedoappsir.remote.control.R;

public class TV61_KP_1 extends Activity {

	/**
	 * Maps a button's view id to the string built by buildPatternString. It is a raw SparseArray,
	 * so reads cast the Object back to String, and an id with no entry gives null.
	 */
	SparseArray buttonCodes;
	ConsumerIrManager consumerIr;
	com.google.android.gms.ads.InterstitialAd interstitialAd;
	
	Method writeIrsendMethod;
	Object irdaService;
	

	/**
	 * Boxed flag that both send paths auto-unbox, so it must be assigned before any press or the
	 * check throws NullPointerException; onCreate assigns it first thing.
	 */
	Boolean hasIrSupport;
	int counter = 0;
	
	/**
	 * Sends the stored pattern through ConsumerIrManager; only irSend calls this, and only from SDK
	 * 19, after onCreate has set consumerIr.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
	private void sendIrPattern(View v) {

		// A view whose id was never put into buttonCodes yields null here. With IR present,
		// nothing is then sent and no message is shown.
		int buttonCode = v.getId();
		String code = (String) buttonCodes.get(buttonCode);
		
		if (code != null && hasIrSupport) {
			// String.split drops trailing empty strings, so the final comma from
			// buildPatternString adds no field. For example "40244,2496,624," gives frequency
			// 40244 and pattern {2496, 624}.
			String[] fields = code.split(",");
			int[] pattern = new int[fields.length - 1];
			for (int i = 0; i < pattern.length; i++) {
				// This parse sits outside the try, so a non-numeric duration is not caught in this
				// method.
				pattern[i] = Integer.parseInt(fields[i + 1]);
				Log.d("PATTERN", Integer.toString(pattern[i]));
			}
			// The parseInt of fields[0] is inside the try, and NumberFormatException extends
			// IllegalArgumentException, so a bad frequency is printed here the same way as a
			// rejection from transmit.
			try {
				consumerIr.transmit(Integer.parseInt(fields[0]), pattern);
				Log.d("FREQ", fields[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}

		} else if (!this.hasIrSupport) {
			// Reached only when hasIrSupport is false, whatever button was pressed; a supported
			// device pressing an unmapped button falls through silently.
			Toast.makeText(getApplicationContext(), "Your Android Device does not support Infrared (IR). \n"
					+ "Please contact Customer Support for more information. Thanks", Toast.LENGTH_LONG).show();
		}
	}



	/**
	 * Sender used by irSend below SDK 19. The whole comma-separated text from buttonCodes is
	 * passed as the single String argument, with none of the integer parsing sendIrPattern does.
	 */
	private void sendIrReflective(View v) {

		int buttonCode = v.getId();
		String code = (String) buttonCodes.get(buttonCode);

		if (code != null && hasIrSupport) {
			try {
				// invoke needs writeIrsendMethod and irdaService; below SDK 19 hasIrSupport is true
				// only when initIrdaReflection found both.
				writeIrsendMethod.invoke(irdaService, code);

			} catch (IllegalArgumentException e) {
				// Every reflection failure is only printed, so the press is dropped with no
				// message to the user.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (!this.hasIrSupport) {
			Toast.makeText(getApplicationContext(), "Your Android Device does not support Infrared (IR). \n"
					+ "Please contact Customer Support for more information. Thanks", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Only onBackPressed calls this, and it starts no load itself, so it depends on the request
	 * loadAdRequest began in onCreate.
	 */
	private void showInterstitialAd() {

		if (interstitialAd.a()) {
			interstitialAd.b();
		}
	}

	final void loadAdRequest() {
		// Initiate an AdRequest
		AdRequest adRequest = new AdRequest.Builder().a();
		// Load AdRequest into InterstitialAd
		interstitialAd.a(adRequest);
	}

	// Converts a Pronto hex code into "frequency,duration,duration,..." form
	protected String buildPatternString(String s) {
		String patternString = "";
		List<String> list = new ArrayList<String>(Arrays.asList(s.split(" ")));
		// The input needs at least four space-separated words, or a remove(0) throws
		// IndexOutOfBoundsException. The first, third and fourth words are dropped and the second
		// is read as hex: "0000 0067 0000 000d 0060 0018 ..." keeps 103 from "0067", and the list
		// then starts at "0060".
		list.remove(0);
		int frequency = Integer.parseInt(list.remove(0), 16);
		list.remove(0);
		list.remove(0);
		// Each remaining word is rewritten by SDK. On 19 and 20 it becomes plain decimal ("0018"
		// becomes 24). On 21 and up, or on an HTC device below 19, it is multiplied by 26 ("0018"
		// becomes 624, "0060" becomes 2496). On other devices below 19 it stays as hex text.
		for (int i = 0; i < list.size(); i++) {
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
				list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));

			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
			}
		}
		// The frequency goes first: 1000000 / (103 * 0.241246) = 1000000 / 24.848 is about
		// 40244.1, which the int cast truncates to 40244. A frequency word of "0000" gives a
		// double division by zero, Infinity, which the cast turns into Integer.MAX_VALUE.
		list.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
		// Every value, the last included, gets a trailing comma, so the result always ends in ",".
		for (String str : list) {
			patternString += str + ",";
		}
		return patternString;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
	public void initConsumerIr() {
		// Called from onCreate only on SDK 19 and up; sendIrPattern reads this field on every
		// press.
		consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	// Looks up the vendor "irda" service's write_irsend method by reflection
	public void initIrdaReflection() {

		irdaService = getSystemService("irda");
		// Below SDK 19 there is no feature flag: the service and its method tell whether IR works.
		hasIrSupport = irdaService != null;
		if (!hasIrSupport) return;

		Class<?> irdaClass = irdaService.getClass();

		Class<?>[] paramString = new Class[1];
		paramString[0] = String.class;
		try {
			// getMethod finds only a public write_irsend(String), inherited ones included. The
			// Method found is reused for every press.
			writeIrsendMethod = irdaClass.getMethod("write_irsend", paramString);

		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			// Clearing the flag makes sendIrReflective show the unsupported message instead of
			// invoking a null Method.
			hasIrSupport = false;
		}
	}

	/**
	 * Has the public void (View) shape a layout onClick attribute needs. It splits on SDK 19
	 * exactly as onCreate did, so each sender finds the fields that its back end set up.
	 */
	public void irSend(View v) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			sendIrPattern(v);
		} else {
			sendIrReflective(v);
		}
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first, then the interstitial helper, then finish.
		super.onBackPressed();
		showInterstitialAd();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sony_remote);
		
		// On SDK 19 and up this is the value the send path checks; below 19, initIrdaReflection
		// later overwrites it.
		hasIrSupport = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
		
		
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		// Set the AdUnitId for the InterstitialAd
		interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// interstitialAd must be assigned before this call, since loadAdRequest uses it directly.
		loadAdRequest();
		interstitialAd.a(new TV61KP1AdListener(this));
		
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) findViewById(R.id.adView2);
		adView.a(new AdRequest.Builder().a());
		
		buttonCodes = new SparseArray();

		// Each code is converted once, at creation, so a press only reads a ready string, and the
		// SDK and manufacturer choice inside buildPatternString is fixed from here on.
		buttonCodes.put(R.id.powerOn, buildPatternString("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f6"));
		buttonCodes.put(R.id.powerOff, buildPatternString("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de"));
		buttonCodes.put(R.id.mute, buildPatternString("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
		buttonCodes.put(R.id.enter, buildPatternString("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
		buttonCodes.put(R.id.channelUp, buildPatternString("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
		buttonCodes.put(R.id.volumeDown, buildPatternString("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
		buttonCodes.put(R.id.arrowUp, buildPatternString("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec"));
		buttonCodes.put(R.id.menu, buildPatternString("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
		buttonCodes.put(R.id.arrowDown, buildPatternString("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d4"));
		buttonCodes.put(R.id.volumeUp, buildPatternString("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
		buttonCodes.put(R.id.channelDown, buildPatternString("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041b"));
		
		
		// Only one IR back end is set up: ConsumerIrManager from SDK 19, the irda service below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else {
			initIrdaReflection();
		}
	}
}
