package renlevia.tv.remote.control.sony;

import android.content.Intent;

/**
 * Background thread that waits about 2000 ms in 100 ms steps, then replaces LogoScreen with
 * FirstScreen.
 */
class LogoScreenTimer extends Thread {

	//Declare variables
	final LogoScreen logoScreen;
	long elapsedMillis = 0;
	long durationMillis = 2000L;

	LogoScreenTimer(LogoScreen logoScreen) {
		super();
		this.logoScreen = logoScreen;
	}

	//Wait for the duration, then open FirstScreen
	
	@Override
	public void run() {
		
		try {
			super.run();
			while (elapsedMillis < durationMillis) {
				sleep(100);
				elapsedMillis = elapsedMillis + 100;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			// Runs even when interrupted, so FirstScreen still opens early, but not once back has
			// closed the splash.
			if (!logoScreen.isFinishing()) {
				Intent intent = new Intent(logoScreen, FirstScreen.class);
				logoScreen.startActivity(intent);
				logoScreen.finish();
			}
		}

	}

}
