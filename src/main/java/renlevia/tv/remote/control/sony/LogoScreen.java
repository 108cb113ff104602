/*
 * Splash screen: shows the logo layout and starts a LogoScreenTimer given this activity, so what
 * comes next is up to that timer.
 */
package renlevia.tv.remote.control.sony;

import android.app.Activity;
import android.os.Bundle;

import mad.memedoappsir.remote.control.R;

public class LogoScreen extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_screen);

        LogoScreenTimer logoTimer = new LogoScreenTimer(this);
        logoTimer.start();


    }
}
