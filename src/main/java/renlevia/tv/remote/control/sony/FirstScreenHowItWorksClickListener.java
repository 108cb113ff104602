/*
 * Click handler that opens the HowItWorks screen, with FirstScreen as both the Intent's context
 * and the activity that starts it.
 */
package renlevia.tv.remote.control.sony;

import android.content.Intent;
import android.view.View;

class FirstScreenHowItWorksClickListener implements View.OnClickListener {

	//Declare Variables
	
	final FirstScreen firstScreen;

	//Define Variables
	
	FirstScreenHowItWorksClickListener(FirstScreen firstScreen) {
		this.firstScreen = firstScreen;
	}

	//Call HowItWorks Activity
	
	@Override
	public void onClick(View v) {
		// An explicit intent naming the target class.
		Intent intent = new Intent(firstScreen, HowItWorks.class);
		firstScreen.startActivity(intent);
	}
}
