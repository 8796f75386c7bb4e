/*
 * Shared loading row for the feed, view type -3, with no data of its own.
 */
package feed.items;

import org.jetbrains.annotations.NotNull;

public final class FollowLoadingItem extends FeedItem {

    @NotNull
    public static final FollowLoadingItem INSTANCE = new FollowLoadingItem();

    @Override
    public int getViewType() {
        return -3;
    }
}
