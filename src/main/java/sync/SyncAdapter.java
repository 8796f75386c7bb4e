package sync;

import kotlin.Pair;

/**
 * An adapter whose items can receive SyncManager entries: for a position, the item's sync id and
 * the object whose @SyncField fields are written, or null when the item takes no sync data.
 */
public interface SyncAdapter {
    Pair<String, Object> getSyncData(int position);
}
