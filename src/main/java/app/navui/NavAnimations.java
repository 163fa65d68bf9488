/*
 * Holds the four animation resource ids NavigationUi applies when a menu item targets an activity
 * destination.
 */
package app.navui;

public final class NavAnimations {
    public static final int enterAnim = 2130772000;
    public static final int exitAnim = 2130772001;
    public static final int popEnterAnim = 2130772002;
    public static final int popExitAnim = 2130772003;
}
