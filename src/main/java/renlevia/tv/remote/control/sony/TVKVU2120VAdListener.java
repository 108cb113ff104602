package renlevia.tv.remote.control.sony;

import com.google.android.gms.ads.a_2;

/**
 * An ad callback that tells TV_KVU2120V to load another interstitial.
 */
class TVKVU2120VAdListener extends a_2 {

	//Declare Variables
	final TV_KVU2120V tvKvu2120v;

	//Define Variables
	TVKVU2120VAdListener(TV_KVU2120V tvKvu2120v) {
		super();
		this.tvKvu2120v = tvKvu2120v;
	}

	//Load a new ad
	
	@Override
	public void a() {
		tvKvu2120v.loadInterstitialAd();
	}
}
