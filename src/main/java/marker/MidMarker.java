/*
 * Empty interface between LowerMarker and its subtypes AltMarker and ExtendedMarker.
 */
package marker;

public abstract interface MidMarker
        extends LowerMarker {
}
