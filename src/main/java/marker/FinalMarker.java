/*
 * Empty interface with no members, extending only SourceMarker.
 */
package marker;

public abstract interface FinalMarker
        extends SourceMarker {
}
