/*
 * Click handler that starts the RemoteModels screen and then asks FirstScreen to show its
 * interstitial.
 */
package renlevia.tv.remote.control.sony;

import android.content.Intent;
import android.view.View;

class FirstScreenRemoteModelsClickListener implements View.OnClickListener {

	//Declare Variables
	
	final FirstScreen firstScreen;

	//Define Variables
	
	FirstScreenRemoteModelsClickListener(FirstScreen firstScreen) {
		this.firstScreen = firstScreen;
	}

	//Call RemoteModels Activity
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(firstScreen, RemoteModels.class);
		firstScreen.startActivity(intent);
		// Runs after startActivity, so the ad request comes while the new screen is launching.
		firstScreen.showInterstitial();
	}
}
