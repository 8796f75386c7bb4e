/*
 * Empty interface under RootMarker that nests ScopedChildMarker, which also extends RootMarker
 * directly.
 */
package marker;

public abstract interface ScopedMarker
        extends RootMarker {

    public static abstract interface ScopedChildMarker
            extends RootMarker {
    }
}
