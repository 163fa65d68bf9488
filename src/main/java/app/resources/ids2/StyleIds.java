/*
 * Holds two style resource ids as compile-time int constants.
 */
package app.resources.ids2;

public final class StyleIds {

    public static final int firstStyle = 2132017894;
    public static final int secondStyle = 2132017895;

}
