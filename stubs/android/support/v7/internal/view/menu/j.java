/*
 * Stand-in for the support library's menu callback (bundled support internals, not served under
 * this name): hears item selection and mode changes of an i.
 */
package android.support.v7.internal.view.menu;

import android.view.MenuItem;

public interface j {

    boolean onMenuItemSelected(i menu, MenuItem item);

    void onMenuModeChange(i menu);
}
