package renlevia.tv.remote.control.sony;

import com.google.android.gms.ads.a_2;

/**
 * An ad callback that shows MainActivity's interstitial instead of loading another one.
 */
class MainActivityAdListener extends a_2 {
	
	//Declare Variables
	
	final FirstScreen mainActivity;

	//Define Variables
	
	MainActivityAdListener(FirstScreen mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}

	@Override
	public void a() {
		mainActivity.showInterstitial();
	}
}
