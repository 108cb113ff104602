package renlevia.tv.remote.control.sony;

import com.google.android.gms.ads.a_2;

/**
 * An ad callback that tells TV_MN_KV13V50 to request another interstitial.
 */
class TVMNKV13V50AdListener extends a_2 {

	//Declare Variables
	final TV_MN_KV13V50 tvMnKv13v50;

	//Define Variables
	TVMNKV13V50AdListener(TV_MN_KV13V50 tvMnKv13v50) {
		super();
		this.tvMnKv13v50 = tvMnKv13v50;
	}

	//Load a new ad
	
	@Override
	public void a() {
		tvMnKv13v50.loadInterstitialAd();
	}
}
