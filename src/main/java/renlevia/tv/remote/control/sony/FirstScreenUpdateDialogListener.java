/*
 * Dialog button handler that sends the user to another app's market details page, ignoring which
 * button was pressed.
 */
package renlevia.tv.remote.control.sony;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class FirstScreenUpdateDialogListener implements DialogInterface.OnClickListener {
	
	//Declare variables
	final FirstScreen firstScreen;

	//Define Variables
	
	FirstScreenUpdateDialogListener(FirstScreen firstScreen) {
		this.firstScreen = firstScreen;
	}

	//Open the other app's Play Store page
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The id parameter names the other app; ACTION_VIEW lets whichever app handles the market
		// scheme open it.
		Uri uri = Uri.parse("market://details?id=com.tvvreeemotetvv.UniversalRemoteControlTVPro");
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		firstScreen.startActivity(goToMarket);
	}
}
