/*
 * Dialog button handler that closes FirstScreen by calling finish, ignoring which button was
 * pressed.
 */
package renlevia.tv.remote.control.sony;

import android.content.DialogInterface;

class FirstScreenExitDialogListener implements DialogInterface.OnClickListener {

	//Declare Variables
	
	final FirstScreen firstScreen;

	//Define Variables
	
	FirstScreenExitDialogListener(FirstScreen firstScreen) {
		// Kept so onClick finishes this exact screen.
		this.firstScreen = firstScreen;
	}

	//Close the screen
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		firstScreen.finish();
	}
}
