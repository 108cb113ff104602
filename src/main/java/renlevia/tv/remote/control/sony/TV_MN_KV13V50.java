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
public class TV_MN_KV13V50 extends Activity {

	//IR Var
		
	SparseArray<String> buttonCodes;			//Hold Array of Keys Codes
	/**
	 * Set in onCreate from the "android.hardware.consumerir" system feature, or below API 19 by
	 * initIrdaService. Both send paths check it.
	 */
	Boolean hasIrSupport;						//Checks if device has IR or not
	
	/**
	 * Looked up only on API levels below 19, where it decides IR support.
	 */
	Method writeIrsendMethod;					//Default IR Methods
	Object irdaService;
	
	/**
	 * Obtained from API 19 on.
	 */
	ConsumerIrManager mCIR;						//IR method for KitKat Users
	
	//Ads Vars
	
	int counter = 0;
	com.google.android.gms.ads.InterstitialAd interstitial;				//Interstitial Ad
	
	//KitKat Android Method Transmit IR Pattern

			@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
			private void transmitIrPattern(View v)
			{
		
	     	// The pattern is the frequency first, then the durations, all separated by commas with
	     	// a trailing comma.
	     	String pattern = buttonCodes.get(v.getId());	//Get Pattern String from Arrays
	        //convert string to usable pattern 
	     	if(pattern != null && hasIrSupport)
	     	{
	        // split drops the trailing empty piece, so every element parses as an int.
	        String irData[] = pattern.split(",");
	         
	        // Element 0 is the frequency, so the duration array is one shorter.
	        int pattern_[] = new int[irData.length-1];
	         
	        for(int i=0; i<pattern_.length; i++)
	        {
	            pattern_[i] = Integer.parseInt(irData[i+1]) ;
	            Log.d("PATTERN", Integer.toString(pattern_[i]));
	        }
	        
	        try {
	             // Patterns rejected by transmit throw IllegalArgumentException, which is only
	             // logged.
	             mCIR.transmit(Integer.parseInt(irData[0]), pattern_);
	             Log.d("FREQ", irData[0]);
	        }
	        catch(IllegalArgumentException e) {
	             e.printStackTrace();
	        }
	     	}
	     	else if(!hasIrSupport)
	     	{
	     		// Shown only when IR is missing. A button with no code while IR is present does
	     		// nothing.
	     		Toast.makeText(getApplicationContext(), "Your Android Device does not support Infrared (IR). \nPlease contact Customer Support for more information. Thanks", Toast.LENGTH_LONG).show();
	     	}
			}
			
			//Pre-kitkat Android IR using Reflection

			    private void sendIrdaCommand(View v) {
						     	
				 // The converted comma string is passed unchanged to write_irsend.
				 String irdaCommand = buttonCodes.get(v.getId());
				 
				 if(irdaCommand != null && hasIrSupport)
				 {
				 try {
				     // Reflection failures are only logged, so a failed send is silent.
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
		// The ad is shown only after it has finished loading.
		if(interstitial.a())
		{
			interstitial.b();
		}
	}
	
	//Interstitial Ad
	
	final void loadInterstitialAd() {
		// Also called from the ad listener callback, which requests the next ad.
		AdRequest interstitialAdRequest = new AdRequest.Builder().a();
		interstitial.a(interstitialAdRequest);
	}


	//PatternString Modifies and detect IR transmit type 
	    protected String convertToPattern(String s) {
	       
	    	 // Input is hex words: format, frequency, two sequence lengths, then the durations.
	    	 List<String> data = new ArrayList<String>(Arrays.asList(s.split(" ")));

	        //drop leading format word
	        data.remove(0);

	        //calculate carrier freq
	        //		    1/(freq * 0.241246)
	        int freq = Integer.parseInt(data.remove(0),16);    

	        //pop sequence
	        data.remove(0);
	        // Only the durations remain after this.
	        data.remove(0);

	        // On API 19 and 20 the values become decimal cycle counts, for example 0x0018 = 24. On
	        // API 21 and later, or on "HTC" devices, they are multiplied by 26, giving 624. Below
	        // API 19 they are left as hex text.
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
	             // 0x0030 = 48, which becomes 1248.
	             data.set(i, Integer.toString(Integer.parseInt(data.get(i),16) * 26));
	        }
	        }

	        //add carrier freq
	        data.add(0, Integer.toString(  (int)(1000000 / (freq * 0.241246))  ));
	        // Every value, including the last, is followed by a comma.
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
	        // The layout's buttons call irSend, so the ids below must match the layout.
	        setContentView(R.layout.sony_remote);
		    
	        //Check for IR Support
	        
	        hasIrSupport = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
	        
	        //FULL PAGE INTERSTITIAL AD
	        
	    	interstitial = new com.google.android.gms.ads.InterstitialAd(this);
	    	// The ad unit must be set before the first load.
	    	interstitial.a("ca-app-pub-0000000000000000/0000000000");
	    	loadInterstitialAd();
	    	// The listener triggers loading the next interstitial.
	    	interstitial.a(new TVMNKV13V50AdListener(this));
	        
	    	//Banner Ad
	    	
			AdView adView = (AdView) this.findViewById(R.id.adView2);
			adView.a(new AdRequest.Builder().a());
	        
	        // Filled before the send path is chosen.
	        buttonCodes = new SparseArray<String>();
		    
	        buttonCodes.put(R.id.powerOn, convertToPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f6"));
	    	buttonCodes.put(R.id.powerOff, convertToPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de"));
	        buttonCodes.put(R.id.mute, convertToPattern("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
	    	buttonCodes.put(R.id.enter, convertToPattern("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
	        buttonCodes.put(R.id.channelUp, convertToPattern("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
	    	buttonCodes.put(R.id.volumeDown, convertToPattern("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
	        buttonCodes.put(R.id.arrowUp, convertToPattern("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec"));
	    	buttonCodes.put(R.id.menu, convertToPattern("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec"));
	        buttonCodes.put(R.id.arrowDown, convertToPattern("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d4"));
		    buttonCodes.put(R.id.volumeUp, convertToPattern("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
	        buttonCodes.put(R.id.channelDown, convertToPattern("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
	        
	        //Check and Transmit IR accordingly 
	        //Kitkat devices and Pre-Kitkat Devices
	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
	        {
	        	// Runs whether or not IR is reported.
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
		            // Looks up write_irsend(String). If it is missing, IR is reported as unsupported.
		            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", writeIrsendParamTypes);
		        } catch (NoSuchMethodException e) {
		            e.printStackTrace();
		            hasIrSupport = false;
		        } 
		    }
		 
		    //Button handler called from the xml layout
		    public void irSend(View view) {
			
		    	// Must match the API check in onCreate.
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
		    	// The ad is requested after the back handling has begun closing the screen.
		    	super.onBackPressed();
		    	showInterstitialAd();
		    	this.finish();
		    } 
	}
