/*
 * Empty interface that adds nothing beyond MidMarker and, through it, LowerMarker.
 */
package marker;

public abstract interface AltMarker
        extends MidMarker {
}
