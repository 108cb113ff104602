/*
 * Stand-in for the support library's action bar (bundled support internals, not served under
 * this name): the owner of an action mode n, holding the bar's views and the mode bookkeeping
 * that n reads and writes. Its context bar, toolbar and overlay are small plain views.
 */
package android.support.v7.internal.a;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class j {

    public final Context j;
    public final ContextBar p;
    public final Toolbar o;
    public final Overlay m;
    /** The current action mode. */
    public android.support.v7.b.a a_3;
    /** A finished mode and its callback, parked until the bar may show again. */
    public android.support.v7.b.a b_3;
    public android.support.v7.b.b c;
    /** Hidden by the app, hidden by the system. */
    public boolean D;
    public boolean E;
    /** Hide on content scroll. */
    public boolean d;

    public j(Context context) {
        j = context;
        p = new ContextBar(context);
        o = new Toolbar(context);
        m = new Overlay(context);
        m.addView(o.a());
        m.addView(p);
    }

    /** Whether the bar may show: always for a mode, otherwise only when nobody hides it. */
    static boolean b(boolean hiddenByApp, boolean hiddenBySystem, boolean showingForMode) {
        return showingForMode || !(hiddenByApp || hiddenBySystem);
    }

    /** Switches the bar to the context bar of a mode, or back to the toolbar. */
    public void d(boolean toActionMode) {
        p.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
        o.a().setVisibility(toActionMode ? View.GONE : View.VISIBLE);
    }

    /** The bar shown while a mode is on: title, subtitle and a custom view. */
    public static class ContextBar extends LinearLayout {

        private final TextView titleView;
        private final TextView subtitleView;
        private CharSequence title;
        private CharSequence subtitle;
        private View customView;
        private boolean titleOptional;

        ContextBar(Context context) {
            super(context);
            setOrientation(VERTICAL);
            titleView = new TextView(context);
            subtitleView = new TextView(context);
            addView(titleView);
            addView(subtitleView);
            setVisibility(GONE);
        }

        public void setTitle(CharSequence title) {
            this.title = title;
            a();
        }

        public void setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
            a();
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getSubtitle() {
            return subtitle;
        }

        public void setCustomView(View view) {
            removeView(customView);
            customView = view;
            if (view != null) {
                addView(view);
            }
        }

        public void setTitleOptional(boolean titleOptional) {
            this.titleOptional = titleOptional;
        }

        public boolean d() {
            return titleOptional;
        }

        /** Shows the current texts. */
        public void a() {
            titleView.setText(title);
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        }

        /** Closes the mode on this bar. */
        public void b() {
            setCustomView(null);
            title = null;
            subtitle = null;
            a();
        }
    }

    /** The bar shown while no mode is on. */
    public static class Toolbar {

        private final TextView view;

        Toolbar(Context context) {
            view = new TextView(context);
        }

        public View a() {
            return view;
        }
    }

    /** The layout that holds the bar over the content. */
    public static class Overlay extends FrameLayout {

        private boolean hideOnContentScroll;

        Overlay(Context context) {
            super(context);
        }

        public void setHideOnContentScrollEnabled(boolean enabled) {
            hideOnContentScroll = enabled;
        }
    }
}
