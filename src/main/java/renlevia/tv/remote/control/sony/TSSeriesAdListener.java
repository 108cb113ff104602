package renlevia.tv.remote.control.sony;

import com.google.android.gms.ads.a_2;

/**
 * An ad callback that tells TS_Series to load another interstitial.
 */
class TSSeriesAdListener extends a_2 {
	//Declare Variables
	final TS_Series tsSeries;

	//Define Variables
	TSSeriesAdListener(TS_Series tsSeries) {
		super();
		this.tsSeries = tsSeries;
	}

	/*Load a new interstitial*/
	@Override
	public void a() {
		tsSeries.loadInterstitial();
	}
	
}
