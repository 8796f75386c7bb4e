package marker;

/**
 * Root of the marker interfaces (LowerMarker, ScopedMarker and its ScopedChildMarker extend it);
 * it has no members.
 */
public interface RootMarker {
}
