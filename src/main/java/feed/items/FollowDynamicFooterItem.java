/*
 * Shared footer row of view type -1; with no fields it keeps the base comparison defaults.
 */
package feed.items;

import org.jetbrains.annotations.NotNull;

public final class FollowDynamicFooterItem extends FollowDynamicItem {

    @NotNull
    public static final FollowDynamicFooterItem INSTANCE = new FollowDynamicFooterItem();

    @Override
    public int getViewType() {
        return TYPE_FOOTER;
    }
}
