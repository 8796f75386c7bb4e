/*
 * Groups two integer resource identifiers, each as the only constant of its own nested holder
 * class.
 */
package app.config2;

public final class ResIds {
    public static final class ResourceIdsPrimary {
        public static final int resourceId = 2131886136;
    }

    public static final class ResourceIdsSecondary {
        public static final int resourceId = 2132082690;
    }
}
