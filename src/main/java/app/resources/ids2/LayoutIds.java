/*
 * Holds four layout resource ids as compile-time int constants for other classes to reference.
 */
package app.resources.ids2;

public final class LayoutIds {

    public static final int firstLayout = 2131558435;
    public static final int secondLayout = 2131558436;
    public static final int thirdLayout = 2131558437;
    public static final int fourthLayout = 2131558438;

}
