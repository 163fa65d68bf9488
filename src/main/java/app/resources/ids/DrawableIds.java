/*
 * Holds four int constants, compile-time values that Java inlines at each use site.
 */
package app.resources.ids;

public final class DrawableIds {

    public static final int firstDrawableId = 2131165350;
    public static final int secondDrawableId=2131165351;
    public static final int thirdDrawableId=2131165352;
    public static final int fourthDrawableId=2131165361;
}
