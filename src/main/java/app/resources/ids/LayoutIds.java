/*
 * Holds one int constant, a compile-time value inlined wherever used.
 */
package app.resources.ids;

public final class LayoutIds {

    public static final int layoutId = 2130969334;
}
