package position;

/**
 * Remembers a position per key (e.g. the scroll position of each horizontal list by its row), for
 * the view model of a list whose rows are rebuilt.
 */
public interface PositionStore {

    void clearPositions();

    int getPosition(int position);

    void putPosition(int key, int value);
}
