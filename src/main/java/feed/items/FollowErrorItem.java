/*
 * Shared error row for the feed, view type -2, with no data and no comparison overrides.
 */
package feed.items;

import org.jetbrains.annotations.NotNull;

public final class FollowErrorItem extends FeedItem {

    @NotNull
    public static final FollowErrorItem INSTANCE = new FollowErrorItem();

    @Override
    public int getViewType() {
        return -2;
    }
}
