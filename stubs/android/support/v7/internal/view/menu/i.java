/*
 * Stand-in for the support library's menu builder (bundled support internals, not served under
 * this name): the menu work is handed on to the framework's MenuBuilder.
 */
package android.support.v7.internal.view.menu;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

public class i extends MenuBuilder {

    public i(Context context) {
        super(context);
    }

    public i a(int showAsAction) {
        setDefaultShowAsAction(showAsAction);
        return this;
    }

    public void a(final j callback) {
        setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return callback.onMenuItemSelected(i.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                callback.onMenuModeChange(i.this);
            }
        });
    }

    public void g() {
        stopDispatchingItemsChanged();
    }

    public void h() {
        startDispatchingItemsChanged();
    }
}
