/*
 * Drives action mode n against its owner j the way an action bar does: start() builds the mode,
 * asks its callback to create the menu, makes it the owner's current mode, swaps in the context
 * bar and invalidates. Each test then finishes the mode through c() and reads the owner's
 * bookkeeping and the recorded callback calls. Every callback method appends one entry to calls,
 * so the list's order shows which mode methods reach the callback and which are ignored.
 */
package android.support.v7.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.b.a;
import android.support.v7.b.b;
import android.support.v7.internal.view.menu.i;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import mad.memedoappsir.remote.control.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The action mode n over its owner j, driven as an action bar drives it. */
@RunWith(RobolectricTestRunner.class)
public class nTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final j owner = new j(app);
    private final List<String> calls = new ArrayList<String>();
    private final b callback = new b() {
        @Override
        public boolean onCreateActionMode(a mode, Menu menu) {
            calls.add("create");
            // The one item added here is what clickFirstItem presses, so its title shows up as
            // "clicked Copy".
            menu.add("Copy");
            return true;
        }

        @Override
        public boolean onPrepareActionMode(a mode, Menu menu) {
            calls.add("prepare");
            return true;
        }

        @Override
        public boolean onActionItemClicked(a mode, MenuItem item) {
            calls.add("clicked " + item.getTitle());
            return true;
        }

        @Override
        public void onDestroyActionMode(a mode) {
            calls.add("destroy");
        }
    };

    private n start() {
        n mode = new n(owner, app, callback);
        // Between them e() and d() must record exactly one create and one prepare, as the first
        // test's expected list shows.
        assertTrue(mode.e());
        // The mode counts as current only while the owner's a_3 holds it; the stale test relies on
        // a second start() overwriting this.
        owner.a_3 = mode;
        owner.d(true);
        mode.d();
        return mode;
    }

    private static boolean clickFirstItem(n mode) {
        // Returns the menu's answer for the "Copy" item: true while the mode is live and the
        // callback handles it, false once the mode is finished.
        return ((i) mode.b()).performItemAction(mode.b().getItem(0), 0);
    }

    @Test
    public void modeIsStartedTitledAnsweredAndFinished() {
        n mode = start();
        mode.a(R.string.app_name);
        mode.b(R.string.how_it_works);
        View custom = new View(app);
        mode.a(custom);
        mode.a(true);
        assertEquals("TV Remote Control", mode.f());
        assertEquals("How It Works", mode.g());
        assertSame(custom, mode.i());
        assertTrue(mode.h());

        assertTrue(clickFirstItem(mode));
        mode.c();
        assertEquals(Arrays.asList("create", "prepare", "clicked Copy", "destroy"), calls);
        assertNull(owner.a_3);
        assertNull(owner.p.getTitle());
    }

    @Test
    public void finishWhileTheBarIsHiddenParksTheModeInsteadOfDestroyingIt() {
        n mode = start();
        // D is the hidden-by-app flag, and with it set j.b(...) lets the bar show only for a mode,
        // so finishing parks mode and callback in b_3 and c instead of calling
        // onDestroyActionMode.
        owner.D = true;
        mode.c();
        assertSame(mode, owner.b_3);
        assertSame(callback, owner.c);
        assertFalse(calls.contains("destroy"));
        assertNull(owner.a_3);
    }

    @Test
    public void menuEventsAndInvalidateAfterFinishAreIgnored() {
        n mode = start();
        mode.c();
        calls.clear();
        assertFalse(clickFirstItem(mode));
        ((i) mode.b()).changeMenuMode();
        mode.d();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void aStaleModeFinishingDoesNothing() {
        n stale = start();
        n current = start();
        calls.clear();
        stale.c();
        assertSame(current, owner.a_3);
        assertTrue(calls.isEmpty());
    }
}
