package marker;

/**
 * Marker with no members; FinalMarker extends it.
 */
public interface SourceMarker {
}
