/*
 * Feed row wrapping a FollowCommonContentCollection whose linked entry decides both matching and
 * layout. Identity needs equal non-null titles and equal linked entries, content needs only equal
 * linked ids, and getViewType maps the linked entry's layout to a view type.
 */
package feed.items;

import com.gh.gamecenter.entity.FollowCommonContentCollection;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FollowCommonContentItem extends FeedItem {

    @NotNull
    public final FollowCommonContentCollection collection;

    public FollowCommonContentItem(@NotNull FollowCommonContentCollection data) {
        this.collection = data;
    }

    @Override
    public boolean matchesIdentity(@NotNull FeedItem other) {
        Intrinsics.checkNotNullParameter(other, "other");

        // Both the title and the linked entry must be equal by equals, so a change inside the
        // entry breaks identity even when its id is unchanged.
        return other instanceof FollowCommonContentItem &&
                Intrinsics.areEqual(
                        this.collection.getNonNullTitle(),
                        ((FollowCommonContentItem) other).collection.getNonNullTitle()
                ) &&
                Intrinsics.areEqual(
                        this.collection.getNonNullLinkSolvaTia(),
                        ((FollowCommonContentItem) other).collection.getNonNullLinkSolvaTia()
                );
    }

    @Override
    public boolean matchesContent(@NotNull FeedItem other) {
        Intrinsics.checkNotNullParameter(other, "other");

        return other instanceof FollowCommonContentItem && Intrinsics.areEqual(
                this.collection.getNonNullLinkSolvaTia().getId(),
                ((FollowCommonContentItem) other).collection.getNonNullLinkSolvaTia().getId()
        );
    }

    @Override
    public int getViewType() {
        int type = this.collection.getNonNullLinkSolvaTia().getLayout();
        // Layout 0 picks 2, or 1 when the linked data has fewer than 2 elements; e.g. one element
        // gives 1, three give 2.
        int viewType = 2;
        if (type == 0) {
            if (this.collection.getNonNullLinkSolvaTia().getData().size() < 2) {
                viewType = 1;
            }
        } else {
            // Unmapped types fall back to -4
            Integer mapped = (Integer) FeedItem.Companion.getTypeLookup().get(type);
            // -4 is also FollowFooterItem's view type; e.g. layout 5 with no lookup entry yields
            // -4.
            viewType = (mapped == null ? Integer.valueOf(-4) : mapped).intValue();
        }
        return viewType;
    }

    @NotNull
    public final FollowCommonContentCollection getCollection() {
        return collection;
    }
}
