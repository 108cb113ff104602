package renlevia.tv.remote.control.sony;

import com.google.android.gms.ads.a_2;

/**
 * An ad callback that tells HowItWorks to load another interstitial.
 */
class HowItWorksAdListener extends a_2 {
	
	//Declare Variables
	
	final HowItWorks howItWorks;

	//Define Variables
	
	HowItWorksAdListener(HowItWorks howItWorks) {
		super();
		this.howItWorks = howItWorks;
	}

	//Load a new ad
	
	@Override
	public void a() {
		howItWorks.loadInterstitial();
	}
}
