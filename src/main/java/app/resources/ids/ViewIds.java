/*
 * Holds one int constant, a compile-time value inlined wherever used.
 */
package app.resources.ids;

public final class ViewIds {

    public static final int viewId = 2131362410;
}
