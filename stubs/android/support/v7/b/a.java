/*
 * Stand-in for the support library's action mode base class (bundled support internals, not
 * served under this name): it keeps the title-optional hint.
 */
package android.support.v7.b;

public class a {

    private boolean titleOptionalHint;

    public void a(boolean titleOptional) {
        titleOptionalHint = titleOptional;
    }
}
