/*
 * Stand-in for the support library's menu inflater (bundled support internals, not served under
 * this name): the framework's MenuInflater for a Context.
 */
package android.support.v7.internal.view;

import android.content.Context;
import android.view.MenuInflater;

public class e extends MenuInflater {

    public e(Context context) {
        super(context);
    }
}
