package renlevia.tv.remote.control.sony;

import com.google.android.gms.ads.a_2;

/**
 * An ad callback that makes TV_61_KP_2 load another ad.
 */
class TV61KP2AdListener extends a_2 {

	//Declare Variables
	
	final TV_61_KP_2 tv61Kp2;

	//Define Variables
	
	TV61KP2AdListener(TV_61_KP_2 tv61Kp2) {
		super();
		this.tv61Kp2 = tv61Kp2;
	}

	//Load a new ad
	
	@Override
	public void a() {
		tv61Kp2.loadAdRequest();
	}
}
