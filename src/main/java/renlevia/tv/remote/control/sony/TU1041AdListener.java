package renlevia.tv.remote.control.sony;

import com.google.android.gms.ads.a_2;

/**
 * An ad callback that makes TU_1041 load another ad.
 */
class TU1041AdListener extends a_2 {

	//Declare Variables
	final TU_1041 tu1041;

	//Define Variables
	TU1041AdListener(TU_1041 tu1041) {
		super();
		this.tu1041 = tu1041;
	}

	//Load a new ad
	
	@Override
	public void a() {
		tu1041.loadInterstitial();
	}
}
