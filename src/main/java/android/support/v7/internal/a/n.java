/*
 * Implements an action mode for an owner of type j: title, subtitle, custom view and
 * title-optional flag are forwarded to the owner's p field, and the menu is a builder made in the
 * constructor with this object as its callback. e() runs onCreateActionMode and d() runs
 * onPrepareActionMode with that builder, while item clicks and menu mode changes come back through
 * the two callback methods. c() finishes the mode and clears the stored callback, after which d(),
 * onMenuModeChange and onMenuItemSelected do nothing.
 */
package android.support.v7.internal.a;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

public class n extends android.support.v7.b.a
    implements android.support.v7.internal.view.menu.j
{

    /**
     * Client callback; it is null once c() has finished the mode, which is what the null checks
     * below test.
     */
    private android.support.v7.b.b d;
    private final Context b;
    final j a;
    private final android.support.v7.internal.view.menu.i c;
    /**
     * Weak so this mode does not keep the custom view alive; i() returns null once it is gone or
     * if none was set.
     */
    private WeakReference e;

    public n(j owner, Context context, android.support.v7.b.b callback)
    {
        super();
        a = owner;
        b = context;
        d = callback;
        // The builder shows items as action buttons if there is room and registers this as its
        // callback, so menu item selection and mode changes come back here.
        c = new android.support.v7.internal.view.menu.i(context).a(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        c.a(this);
    }

    public MenuInflater a()
    {
        return new android.support.v7.internal.view.e(b);
    }

    /**
     * Sets the title by calling b(CharSequence); b(int) below crosses over the same way and sets
     * the subtitle.
     */
    public void a(int resId)
    {
        b(a.j.getResources().getString(resId));
    }

    public void a(View view)
    {
        a.p.setCustomView(view);
        e = new WeakReference(view);
    }

    public void a(CharSequence subtitle)
    {
        a.p.setSubtitle(subtitle);
    }

    public void a(boolean titleOptional)
    {
        super.a(titleOptional);
        a.p.setTitleOptional(titleOptional);
    }

    public Menu b()
    {
        return c;
    }

    public void b(int resId)
    {
        a(a.j.getResources().getString(resId));
    }

    public void b(CharSequence title)
    {
        a.p.setTitle(title);
    }

    public void c()
    {
        // Only the owner's current mode can finish, so a second call finds a_3 already null and
        // does nothing. When j.b returns false the callback is handed to the owner's b_3 and c
        // fields instead of getting onDestroyActionMode now.
        if(a.a_3 == this)
        {
            if(!j.b(a.D, a.E, false))
            {
                a.b_3 = this;
                a.c = d;
            } else
            {
                d.onDestroyActionMode(this);
            }
            d = null;
            a.d(false);
            a.p.b();
            a.o.a().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            a.m.setHideOnContentScrollEnabled(a.d);
            a.a_3 = null;
        }
    }

    public void d()
    {
        // A finished mode has a null callback and has nothing to prepare.
        if(d == null)
        {
            return;
        }
        c.g();
        try
        {
            d.onPrepareActionMode(this, c);
        } finally
        {
            c.h();
        }
    }

    /**
     * Unlike d(), there is no null check, so this must run before c() sets d to null; the finally
     * makes h() run even if the callback throws.
     */
    public boolean e()
    {
        c.g();
        try
        {
            return d.onCreateActionMode(this, c);
        } finally
        {
            c.h();
        }
    }

    public CharSequence f()
    {
        return a.p.getTitle();
    }

    public CharSequence g()
    {
        return a.p.getSubtitle();
    }

    public boolean h()
    {
        return a.p.d();
    }

    public View i()
    {
        return e != null?(View)e.get():null;
    }

    public void onMenuModeChange(android.support.v7.internal.view.menu.i menu)
    {
        if(d != null)
        {
            d();
            a.p.a();
        }
    }

    public boolean onMenuItemSelected(android.support.v7.internal.view.menu.i menu, MenuItem item)
    {
        return d != null? d.onActionItemClicked(this, item): false;
    }
}
