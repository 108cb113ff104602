package renlevia.tv.remote.control.sony;

import com.google.android.gms.ads.a_2;

/**
 * An ad callback that tells FirstScreen to load another interstitial.
 */
class FirstScreenAdListener extends a_2 {
	
	//Declare Variables
	
	final FirstScreen firstScreen;

	//Define Variables
	
	FirstScreenAdListener(FirstScreen firstScreen) {
		super();
		this.firstScreen = firstScreen;
	}

	//Load a new ad
	
	@Override
	public void a() {
		// Keeps an interstitial ready for the next show.
		firstScreen.loadInterstitial();
	}
}
