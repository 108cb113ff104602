/*
 * Checks that every remote screen turns a key press into the right infrared output on three kinds
 * of phone: ones with the consumer IR feature, older ones reached through the "irda" system
 * service, and ones with neither. Before each test the emitter and irda objects are published so
 * the framework's ConsumerIrManager and the screens' "irda" lookup reach them, and both keep what
 * they receive for the assertions. phone() sets the feature flag and a faked
 * Build.VERSION.SDK_INT, which the @After method puts back.
 */
package renlevia.tv.remote.control.sony;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.IConsumerIrService;
import android.os.Build;
import android.view.View;

import irhardware.ConsumerIrService;
import irhardware.IrdaService;
import mad.memedoappsir.remote.control.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class RemoteScreensTest {

    /**
     * Read once at class load, before any test rewrites SDK_INT, so it keeps the runtime's real
     * level for restoring and for the current-level cases.
     */
    private static final int API_LEVEL = Build.VERSION.SDK_INT;
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(TS_Series.class,
            TU_1041.class, TV_GENERIC.class, TV61_KP_1.class, TV_61_KP_2.class, TV_KVU2120V.class,
            TV_MN_KV13V50.class);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new instance per test, so the recorded frequencies and patterns start empty in each test.
     */
    private final ConsumerIrService emitter = new ConsumerIrService();
    private final IrdaService irda = new IrdaService();

    @Before
    public void publishIrHardware() {
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        shadowOf(app).setSystemService("irda", irda);
    }

    @After
    public void restoreApiLevel() {
        // SDK_INT is set by reflection in phone(); restoring it keeps a faked level from leaking
        // into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", API_LEVEL);
    }

    private void phone(boolean hasIr, int apiLevel) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, hasIr);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", apiLevel);
    }

    private void press(Class<? extends Activity> screen, int key) {
        // setup() takes the activity through create, start and resume so its click listeners are
        // wired before the press.
        Robolectric.buildActivity(screen).setup().get().findViewById(key).performClick();
    }

    private void assertSent(Class<? extends Activity> screen, int key, int frequency, int... durations) {
        // One press at 21, one at 23 and one at the runtime's own level, so exactly three
        // transmits are expected, all with the same carrier and pattern.
        for (int level : new int[] {21, 23, API_LEVEL}) {
            phone(true, level);
            press(screen, key);
        }
        assertEquals(Arrays.asList(frequency, frequency, frequency), emitter.frequencies);
        // durations leaves out the carrier, since the emitter receives the frequency and the
        // on/off times separately.
        for (int[] pattern : emitter.patterns) {
            assertArrayEquals(durations, pattern);
        }
    }

    @Test
    public void tsSeriesSendsMute() {
        assertSent(TS_Series.class, R.id.mute, 40244, 2496, 624, 650, 598, 650, 598, 1274, 598, 650, 598,
                1274, 598, 650, 598, 650, 598, 1274, 598, 650, 598, 650, 598, 650, 598, 650, 27144);
    }

    @Test
    public void tu1041SendsArrowUp() {
        assertSent(TU_1041.class, R.id.arrowUp, 40244, 2496, 624, 624, 624, 624, 624, 1248, 624, 624, 624,
                1248, 624, 1222, 624, 1248, 624, 1248, 624, 624, 624, 624, 598, 650, 598, 650, 26156);
    }

    @Test
    public void tvGenericSendsEnter() {
        assertSent(TV_GENERIC.class, R.id.enter, 40244, 2496, 624, 1274, 598, 1274, 598, 650, 598, 1274, 598,
                650, 598, 650, 598, 650, 598, 1274, 598, 650, 598, 650, 598, 650, 598, 650, 26520);
    }

    @Test
    public void tv61Kp1SendsChannelUp() {
        assertSent(TV61_KP_1.class, R.id.channelUp, 40244, 2522, 624, 624, 624, 624, 624, 624, 624, 624, 624,
                1248, 624, 624, 624, 624, 624, 1248, 624, 624, 624, 624, 624, 624, 624, 624, 27924);
    }

    @Test
    public void tv61Kp2SendsItsLongerArrowUp() {
        assertSent(TV_61_KP_2.class, R.id.arrowUp, 40244, 2496, 624, 1248, 624, 624, 624, 1248, 624, 624, 624,
                1248, 624, 624, 624, 1248, 624, 1248, 624, 1248, 624, 1248, 624, 624, 624, 1248, 624, 1248, 624,
                1248, 624, 624, 19344);
    }

    @Test
    public void tvKvu2120vSendsVolumeUp() {
        assertSent(TV_KVU2120V.class, R.id.volumeUp, 40244, 2496, 598, 624, 598, 1248, 598, 624, 598, 624, 598,
                1248, 598, 624, 598, 624, 598, 1248, 598, 624, 598, 624, 598, 624, 598, 624, 26806);
    }

    @Test
    public void tvMnKv13v50SendsMenuOnItsOwnCarrier() {
        // The only screen whose carrier is 39857 instead of 40244.
        assertSent(TV_MN_KV13V50.class, R.id.menu, 39857, 2496, 624, 624, 624, 1248, 624, 624, 624, 1248, 624,
                1248, 624, 1248, 624, 624, 624, 1248, 624, 624, 624, 624, 624, 624, 624, 624, 26104);
    }

    @Test
    public void durationsFollowApiLevelAndMakerInEveryScreen() {
        // The seven screens name their converter three ways; method references bring them under
        // one Function so one code runs through all of them.
        List<Function<String, String>> converters = Arrays.asList(new TS_Series()::buildPattern,
                new TU_1041()::buildPattern, new TV_GENERIC()::buildPatternString,
                new TV61_KP_1()::buildPatternString, new TV_61_KP_2()::buildPatternString,
                new TV_KVU2120V()::convertToPattern, new TV_MN_KV13V50()::convertToPattern);
        // In every expected string this code yields the carrier 39857, and only its last two
        // words, 0018 and 0031, become durations.
        String code = "0000 0068 0000 0001 0018 0031";
        for (Function<String, String> converter : converters) {
            for (int level : new int[] {19, 20}) {
                phone(true, level);
                // At 19 and 20 the words come out as plain decimal, 24 and 49; from the second
                // converter on, the Samsung maker set at the end of the previous pass is still in
                // force here, and the result is the same.
                assertEquals("39857,24,49,", converter.apply(code));
            }
            for (int level : new int[] {21, 22, 23, API_LEVEL}) {
                phone(true, level);
                // From API 21 each count is scaled to microseconds: 24 × 26 = 624 and 49 × 26 =
                // 1274.
                assertEquals("39857,624,1274,", converter.apply(code));
            }
            phone(true, 18);
            // At API 18 the maker decides: htc gets the same microsecond form as API 21, Samsung
            // keeps the hex words as written.
            ShadowBuild.setManufacturer("htc");
            assertEquals("39857,624,1274,", converter.apply(code));
            ShadowBuild.setManufacturer("Samsung");
            assertEquals("39857,0018,0031,", converter.apply(code));
        }
    }

    @Test
    public void belowApi19TheWholePatternReachesIrdaWithOrWithoutTheFeatureFlag() {
        for (boolean flag : new boolean[] {true, false}) {
            // The flag is tried both ways to show that below API 19 it does not matter: every
            // press goes to irda.
            phone(flag, 18);
            for (Class<? extends Activity> screen : SCREENS) {
                press(screen, R.id.powerOn);
            }
        }
        String powerOn = "40244,0060,0018,0018,0018,0030,0018,0030,0018,0030,0018,0018,0018,0030,0018,"
                + "0018,0018,0030,0018,0018,0018,0018,0018,0018,0018,0018,03f6,";
        // Seven screens times two flag values gives 14 strings, each the carrier followed by the
        // whole pattern in hex words.
        assertEquals(2 * SCREENS.size(), irda.sent.size());
        for (String sent : irda.sent) {
            assertEquals(powerOn, sent);
        }
        // At API 18 nothing reaches ConsumerIrManager.
        assertTrue(emitter.frequencies.isEmpty());
    }

    @Test
    public void withoutIrFeatureOrIrdaAKeyShowsTheToastAndSendsNothing() {
        // With irda removed and the feature off, neither output path is available at 21 or at 18.
        shadowOf(app).setSystemService("irda", null);
        int presses = 0;
        for (int level : new int[] {21, 18}) {
            phone(false, level);
            for (Class<? extends Activity> screen : SCREENS) {
                press(screen, R.id.powerOn);
                // Each press adds one toast, so the count tracks the running total of presses, 14
                // after both levels.
                assertEquals(++presses, ShadowToast.shownToastCount());
                assertTrue(ShadowToast.getTextOfLatestToast().startsWith(
                        "Your Android Device does not support Infrared (IR)."));
            }
        }
        assertTrue(emitter.frequencies.isEmpty());
        assertTrue(irda.sent.isEmpty());
    }

    @Test
    public void aViewWithNoCodeSendsNothing() throws Exception {
        for (int level : new int[] {21, 18}) {
            phone(true, level);
            for (Class<? extends Activity> screen : SCREENS) {
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                // A bare View carries no key code, so irSend must return without sending anything
                // or showing the no-IR toast; reflection finds irSend by name on each screen
                // class.
                screen.getMethod("irSend", View.class).invoke(activity, new View(activity));
            }
        }
        assertTrue(emitter.frequencies.isEmpty());
        assertTrue(irda.sent.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
