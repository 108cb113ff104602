/*
 * Walks the screens around the remotes: the launcher's logo screen handing over to FirstScreen,
 * FirstScreen's buttons, back dialog and interstitial, the help screen, and the model list. Each
 * test builds an activity with Robolectric and reads the intents it started from its shadow.
 * assertStarted and assertMarket each consume the next started intent, so their calls must follow
 * the order in which the activity started them.
 */
package renlevia.tv.remote.control.sony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import mad.memedoappsir.remote.control.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The launcher, FirstScreen, HowItWorks and RemoteModels. The launcher test is also the app's
 * start: it opens the manifest's launcher activity and follows it to FirstScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity through create, start and resume and returns it ready for clicks.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static Intent assertStarted(Activity from, Class<? extends Activity> screen) {
        // Consumes the intent; if the screen started nothing this is null and the next line fails
        // with a NullPointerException.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static void assertMarket(Activity from, String appId) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + appId, started.getDataString());
    }

    @Test
    public void launcherShowsTheLogoThenHandsOverToFirstScreen() throws Exception {
        // Resolves the manifest's launcher activity the way a home screen would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LogoScreen.class.getName(), launch.getComponent().getClassName());
        LogoScreen logo = Robolectric.buildActivity(LogoScreen.class, launch).setup().get();
        assertFalse(logo.isFinishing());
        // The logo screen finishes from another thread, so this polls every 50 ms and gives up
        // after 10 seconds, which is 200 polls.
        for (int waited = 0; waited < 10000 && !logo.isFinishing(); waited += 50) {
            Thread.sleep(50);
        }
        assertTrue(logo.isFinishing());
        Intent next = assertStarted(logo, FirstScreen.class);
        FirstScreen first = Robolectric.buildActivity(FirstScreen.class, next).setup().get();
        // Prints which screen the launch ended on and the label of its first button.
        System.out.println("Started " + launch.getComponent().getShortClassName() + ", now showing "
                + first.getLocalClassName() + ": " + ((Button) first.findViewById(R.id.button_firstscreen1)).getText());
    }

    @Test
    public void backDuringTheLogoOpensNothingAfterwards() throws Exception {
        LogoScreen logo = open(LogoScreen.class);
        logo.onBackPressed();
        // Joins every LogoScreenTimer thread alive at this moment, so whatever the timer does
        // after back has happened before the checks.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof LogoScreenTimer) {
                thread.join();
            }
        }
        assertTrue(logo.isFinishing());
        assertNull(shadowOf(logo).getNextStartedActivity());
    }

    @Test
    public void remoteModelsButtonOpensTheModelsThenShowsAndReloadsTheInterstitial() {
        FirstScreen first = open(FirstScreen.class);
        final int[] closed = {0};
        // The subclass counts how often the close callback runs and keeps the screen's own
        // handling through super.a().
        first.interstitialAd.a(new FirstScreenAdListener(first) {
            @Override
            public void a() {
                closed[0]++;
                super.a();
            }
        });
        first.findViewById(R.id.button_firstscreen1).performClick();
        assertStarted(first, RemoteModels.class);
        // One click shows the interstitial exactly once.
        assertEquals(1, closed[0]);
        // The ad reports loaded only after a load, and showing it clears that, so true here means
        // a new ad was loaded after the close.
        assertTrue(first.interstitialAd.a());
    }

    @Test
    public void howItWorksButtonOpensTheHelp() {
        FirstScreen first = open(FirstScreen.class);
        first.findViewById(R.id.button_firstscreen2).performClick();
        assertStarted(first, HowItWorks.class);
    }

    @Test
    public void rateButtonIsHiddenWithoutIrAndOpensThisAppsStorePageWithIt() {
        // The consumer IR feature is not set yet, so the rate button starts hidden.
        assertEquals(View.INVISIBLE, open(FirstScreen.class).findViewById(R.id.rate_us).getVisibility());

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, true);
        FirstScreen first = open(FirstScreen.class);
        View rate = first.findViewById(R.id.rate_us);
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();
        assertMarket(first, "renlevia.tv.remote.control.sony");
    }

    @Test
    public void backOffersTheProVersionOrQuits() {
        FirstScreen first = open(FirstScreen.class);
        first.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's click handling runs through the main looper, so it is idled before the
        // result is checked.
        ShadowLooper.idleMainLooper();
        assertMarket(first, "com.tvvreeemotetvv.UniversalRemoteControlTVPro");
        // Opening the store page leaves FirstScreen open; only the neutral button finishes it.
        assertFalse(first.isFinishing());

        first.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(first.isFinishing());
    }

    @Test
    public void backClosesTheHelp() {
        HowItWorks help = open(HowItWorks.class);
        help.onBackPressed();
        assertTrue(help.isFinishing());
    }

    @Test
    public void eachModelButtonOpensItsRemoteAndTurnsGreen() {
        RemoteModels models = open(RemoteModels.class);
        // The i-th button must open the i-th remote, and the order differs from the remotes'
        // names, for example button11 opens TV_MN_KV13V50.
        int[] buttons = {R.id.button, R.id.button10, R.id.button11, R.id.button12, R.id.button13,
                R.id.button14, R.id.button15};
        Class<?>[] remotes = {TS_Series.class, TU_1041.class, TV_MN_KV13V50.class, TV61_KP_1.class,
                TV_61_KP_2.class, TV_KVU2120V.class, TV_GENERIC.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = (Button) models.findViewById(buttons[i]);
            button.performClick();
            assertStarted(models, remotes[i].asSubclass(Activity.class));
            // Clicking a model button colors its own text green.
            assertEquals(Color.GREEN, button.getCurrentTextColor());
        }
    }
}
