/*
 * Holds one Android resource id as a compile-time int constant in a nested class.
 */
package app.buildinfo;

public final class ResourceIds {
    public static final class Values {
        public static final int resourceId = 0x7f120038;
    }
}
