/*
 * Empty interface extending RootMarker; MidMarker builds on it.
 */
package marker;

public abstract interface LowerMarker
        extends RootMarker {
}
