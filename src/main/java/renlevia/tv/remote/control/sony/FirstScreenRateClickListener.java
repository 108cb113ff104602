/*
 * Click handler that builds a market details URI for this app's package id and starts a view
 * intent for it from FirstScreen.
 */
package renlevia.tv.remote.control.sony;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FirstScreenRateClickListener implements View.OnClickListener {

	//Declare Variables
	final FirstScreen firstScreen;

	//Define Variables
	FirstScreenRateClickListener(FirstScreen firstScreen) {
		this.firstScreen = firstScreen;
	}

	//Open this app's Play Store page
	
	@Override
	public void onClick(View v) {
		
		// The id query parameter picks which app's page the market handler shows.
		Uri uri = Uri.parse("market://details?id=renlevia.tv.remote.control.sony");
      	Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
      	firstScreen.startActivity(goToMarket);      
	}
}
