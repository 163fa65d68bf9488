/*
 * Holds one drawable resource id as a compile-time int constant.
 */
package app.resources.ids2;

public final class DrawableIds {

    public static final int drawableResId = 2131230886;

}
