package renlevia.tv.remote.control.sony;

import com.google.android.gms.ads.a_2;

/**
 * An ad callback that shows FirstScreen's interstitial instead of loading another one.
 */
class MainActivityAdListener extends a_2 {
	
	//Declare Variables
	
	final FirstScreen firstScreen;

	//Define Variables
	
	MainActivityAdListener(FirstScreen firstScreen) {
		super();
		this.firstScreen = firstScreen;
	}

	@Override
	public void a() {
		firstScreen.showInterstitial();
	}
}
