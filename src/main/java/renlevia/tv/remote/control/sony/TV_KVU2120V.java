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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import mad.memedoappsir.remote.control.R;

/**
 * One remote screen: each button id maps to a comma-separated IR pattern that is sent through
 * ConsumerIrManager from API 19, or otherwise through the reflected "irda" service.
 */
public class TV_KVU2120V extends Activity {

	//IR Var
		
	SparseArray<String> buttonCodes;			//Hold Array of Keys Codes
	/**
	 * Set in onCreate from the "android.hardware.consumerir" system feature, or below API 19 by
	 * initIrdaService. Both send paths check it before sending.
	 */
	Boolean hasIrSupport;						//Checks if device has IR or not
	
	/**
	 * Looked up only on API levels below 19, where it decides IR support.
	 */
	Method writeIrsendMethod;					//Default IR Methods
	Object irdaService;
	
	/**
	 * Obtained from API 19 on. It is not set on older levels.
	 */
	ConsumerIrManager mCIR;						//IR method for KitKat Users
	
	//Ads Vars
	
	int counter = 0;
	com.google.android.gms.ads.InterstitialAd interstitial;				//Interstitial Ad
	
	//KitKat Android Method Transmit IR Pattern

			@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
			private void transmitIrPattern(View v)
			{
		
	     	// The pattern looks like "40244,24,24,...,": the carrier frequency first, then the
	     	// durations.
	     	String pattern = buttonCodes.get(v.getId());	//Get Pattern String from Arrays
	        //convert string to usable pattern 
	     	if(pattern != null && hasIrSupport)
	     	{
	        // String.split drops the trailing empty piece left by the final comma, so every
	        // element parses as an int.
	        String irData[] = pattern.split(",");
	         
	        // Element 0 is the frequency, so the duration array is one shorter than irData.
	        int pattern_[] = new int[irData.length-1];
	         
	        for(int i=0; i<pattern_.length; i++)
	        {
	            pattern_[i] = Integer.parseInt(irData[i+1]) ;
	            Log.d("PATTERN", Integer.toString(pattern_[i]));
	        }
	        
	        try {
	             // ConsumerIrManager.transmit throws IllegalArgumentException for patterns it
	             // rejects. That is logged here, not shown to the user.
	             mCIR.transmit(Integer.parseInt(irData[0]), pattern_);
	             Log.d("FREQ", irData[0]);
	        }
	        catch(IllegalArgumentException e) {
	             e.printStackTrace();
	        }
	     	}
	     	else if(!hasIrSupport)
	     	{
	     		// This toast is shown only when IR is missing. A button with no code while IR is
	     		// present does nothing.
	     		Toast.makeText(getApplicationContext(), "Your Android Device does not support Infrared (IR). \nPlease contact Customer Support for more information. Thanks", Toast.LENGTH_LONG).show();
	     	}
			}
			
			//Pre-kitkat Android IR using Reflection

			    private void sendIrdaCommand(View v) {
						     	
				 // The same converted comma string is passed unchanged to write_irsend.
				 String irdaCommand = buttonCodes.get(v.getId());
				 
				 if(irdaCommand != null && hasIrSupport)
				 {
				 try {
				     // All three reflection failures are only logged, so a failed send is silent.
				     writeIrsendMethod.invoke(irdaService, irdaCommand);
				 	} catch (IllegalArgumentException e) {
				     e.printStackTrace();
				 	} catch (IllegalAccessException e) {
				     e.printStackTrace();
				 	} catch (InvocationTargetException e) {
				     e.printStackTrace();
				 		}
				 }
				 else if(!hasIrSupport)
				 {
					 Toast.makeText(getApplicationContext(), "Your Android Device does not support Infrared (IR). \nPlease contact Customer Support for more information. Thanks", Toast.LENGTH_LONG).show();
				 }
			    }
	
	
	//Shows Interstitial Ad
	
	private void showInterstitialAd() {
		// The ad is shown only once it has finished loading. Otherwise nothing is shown.
		if(interstitial.a())
		{
			interstitial.b();
		}
	}
	
	//Interstitial Ad
	
	final void loadInterstitialAd() {
		// Used both on create and from the ad listener callback, so another request follows each
		// callback.
		AdRequest interstitialAdRequest = new AdRequest.Builder().a();
		interstitial.a(interstitialAdRequest);
	}


	//PatternString Modifies and detect IR transmit type 
	    protected String convertToPattern(String s) {
	       
	    	 // Input is space-separated hex words: a format word, a frequency word, two
	    	 // sequence-length words, then the durations.
	    	 List<String> data = new ArrayList<String>(Arrays.asList(s.split(" ")));

	        //drop leading format word
	        data.remove(0);

	        //calculate carrier freq
	        //		    1/(freq * 0.241246)
	        int freq = Integer.parseInt(data.remove(0),16);    

	        //pop sequence
	        data.remove(0);
	        // After these removals, only the durations remain in the list.
	        data.remove(0);

	        // Durations are converted in place. On API 19 and 20 they stay as raw cycle counts,
	        // for example 0x0018 = 24. From API 21, or when the manufacturer is "HTC", they
	        // are multiplied by 26, for example 24 * 26 = 624. Below API 19 the hex text is
	        // left unconverted.
	        for(int i=0; i<data.size(); i++)
	        {
	        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH)
	        {
	            //for api 19 and 20
	            data.set(i, Integer.toString(Integer.parseInt(data.get(i),16)));
	        }
	        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ||
	         Build.MANUFACTURER.equalsIgnoreCase("HTC"))
	        {
	             // 0x0030 = 48, which becomes 48 * 26 = 1248.
	             data.set(i, Integer.toString(Integer.parseInt(data.get(i),16) * 26));
	        }
	        }

	        //add carrier freq
	        data.add(0, Integer.toString(  (int)(1000000 / (freq * 0.241246))  ));
	        // Each value is followed by a comma, including the last one.
	        String pattern = "";

	        //convert array to comma separated string
	        Iterator<String> sI = data.iterator();
	        while(sI.hasNext()) {
	          pattern += sI.next() + ",";
	        }
	        return pattern;
	    }
		//General Body Of Application
		
	    @Override
	    protected void onCreate(Bundle savedInstanceState)
	    {
	    	//Initial Layout
	    	
	    	super.onCreate(savedInstanceState);
	        // The layout's buttons call irSend by name, so the ids below must match it.
	        setContentView(R.layout.sony_remote);
		    
	        //Check for IR Support
	        
	        hasIrSupport = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
	        
	        //FULL PAGE INTERSTITIAL AD
	        
	    	interstitial = new com.google.android.gms.ads.InterstitialAd(this);
	    	// The ad unit must be set before the first load request.
	    	interstitial.a("ca-app-pub-0000000000000000/0000000000");
	    	loadInterstitialAd();
	    	// The listener asks this activity to load another interstitial.
	    	interstitial.a(new TVKVU2120VAdListener(this));
	        
	    	//Banner Ad
	    	
			AdView adView = (AdView) this.findViewById(R.id.adView2);
			adView.a(new AdRequest.Builder().a());
			
	        // Built before the send path is chosen. Conversion depends on the API level at run
	        // time.
	        buttonCodes = new SparseArray<String>();
		    	
	        buttonCodes.put(R.id.powerOn, convertToPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f6"));
	    	buttonCodes.put(R.id.powerOff, convertToPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de"));
	        buttonCodes.put(R.id.mute, convertToPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
	    	buttonCodes.put(R.id.enter, convertToPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d7"));
	        buttonCodes.put(R.id.channelUp, convertToPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
	    	buttonCodes.put(R.id.volumeDown, convertToPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));
	        buttonCodes.put(R.id.arrowUp, convertToPattern("0000 0067 0000 000d 0060 0017 0018 0017 0018 0017 0030 0017 0018 0017 0030 0017 0030 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 03d7"));
	    	buttonCodes.put(R.id.menu, convertToPattern("0000 0067 0000 000d 0060 0017 0018 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));
	        buttonCodes.put(R.id.arrowDown, convertToPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03c0"));
		    buttonCodes.put(R.id.volumeUp, convertToPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));
	        buttonCodes.put(R.id.channelDown, convertToPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
		  	        
	        //Check and Transmit IR accordingly 
	        //Kitkat devices and Pre-Kitkat Devices
	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
	        {
	        	// This runs whether or not IR is reported, unlike the branch below.
	        	initConsumerIr();
	        }
	        else
	        {
	        	// With no IR feature flag below 19, initIrdaService sets hasIrSupport from the irda
	        	// service it finds.
	        	initIrdaService();
	        	
	        }
	    }


		    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
			public void initConsumerIr() {
			        mCIR = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

		    }

		    public void initIrdaService() {

		        irdaService = getSystemService("irda");
		        // Below API 19 there is no feature flag: the service and its method decide support.
		        hasIrSupport = irdaService != null;
		        if(!hasIrSupport) return;
		 
		        final Class<?> irdaServiceClass = irdaService.getClass(); 
		        final Class<?>[] writeIrsendParamTypes = new Class<?>[] { String.class };
		        try {
		            // Looks up a public method write_irsend(String). If it is missing, it is
		            // logged and IR is reported as unsupported.
		            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", writeIrsendParamTypes);
		        } catch (NoSuchMethodException e) {
		            e.printStackTrace();
		            hasIrSupport = false;
		        } 
		    }
		 
		    //Button handler called from the xml layout
		    public void irSend(View view) {
			
		    	// Must use the same API check as onCreate, so that it matches what was initialized
		    	// there.
		    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		        {
		    		transmitIrPattern(view);
		        }
		    	else
		    	{
		    		sendIrdaCommand(view); 
		    		}
		    }
	    
	    //OnBackPressed 
	    
		    @Override
		    public void onBackPressed()
		    {
		    	// The interstitial is requested after the activity starts closing. finish is then
		    	// called again.
		    	super.onBackPressed();
		    	showInterstitialAd();
		    	this.finish();
		    } 
	}
