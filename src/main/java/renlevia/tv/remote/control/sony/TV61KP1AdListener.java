package renlevia.tv.remote.control.sony;

import com.google.android.gms.ads.a_2;

/**
 * An ad callback that makes TV61_KP_1 load another ad.
 */
class TV61KP1AdListener extends a_2 {

	//Declare Variables
	final TV61_KP_1 tv61Kp1;

	//Define Variables
	TV61KP1AdListener(TV61_KP_1 tv61Kp1) {
		super();
		this.tv61Kp1 = tv61Kp1;
	}

	//Load a new ad
	
	@Override
	public void a() {
		tv61Kp1.loadAdRequest();
	}
}
