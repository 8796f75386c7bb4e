/*
 * Shared footer row for the feed, view type -4, the value unmapped common-content layouts also
 * get.
 */
package feed.items;

import org.jetbrains.annotations.NotNull;

public final class FollowFooterItem extends FeedItem {
    @NotNull
    public static final FollowFooterItem INSTANCE = new FollowFooterItem();

    @Override
    public int getViewType() {
        return -4;
    }
}
