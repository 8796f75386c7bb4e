/*
 * Empty interface with no members; implementing it also makes a type a MidMarker.
 */
package marker;

public abstract interface ExtendedMarker
        extends MidMarker {
}
