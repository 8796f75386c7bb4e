/*
 * Holds one hard-coded drawable resource id as a constant.
 */
package app.core;

public final class ResourceIds {
    public static final class Drawables {
        public static final int ICON = 2131232260;
    }
}
