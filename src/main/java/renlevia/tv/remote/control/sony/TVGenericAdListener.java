package renlevia.tv.remote.control.sony;

import com.google.android.gms.ads.a_2;

/**
 * An ad callback that makes TV_GENERIC request another ad.
 */
class TVGenericAdListener extends a_2 {

	//Declare Variables
	
	final TV_GENERIC tvGeneric;

	//Define Variables
	
	TVGenericAdListener(TV_GENERIC tvGeneric) {
		super();
		this.tvGeneric = tvGeneric;
	}

	//Load a new ad
	
	@Override
	public void a() {
		tvGeneric.loadAdRequest();
	}
}
