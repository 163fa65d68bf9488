package resources;

/**
 * Raw id of a view in the app's resources.
 */
public final class ResourceIds {
    public static final int resId;

    static {
        // The value is set in a static block, so it is not a compile-time constant and is not
        // inlined into callers.
        resId = 0x7f0a01c8;
    }
}
