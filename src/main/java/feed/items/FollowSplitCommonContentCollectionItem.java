/*
 * Feed item for one row of a collection that is laid out in pairs. It holds the collection data
 * and the index of the row's first entry. The view type comes from the collection layout through
 * FeedItem's typeLookup. Identity needs equal data and equal entries in both slots, while content
 * compares only collection ids.
 */
package feed.items;

import home.custom.CustomPageModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowSplitCommonContentCollectionItem extends FeedItem {
    @NotNull
    public final CustomPageModel.CollectionData data;
    /**
     * Index of this row's first entry within data.getData(). The identity check reads this index
     * and the one after it.
     */
    public final int leftPosition;

    public FollowSplitCommonContentCollectionItem(@NotNull CustomPageModel.CollectionData data, int leftPosition) {
        super();
        this.data = data;
        this.leftPosition = leftPosition;
    }

    @Override
    public int getViewType() {
        // Layout 2 maps to view type 4. A layout with no table entry, such as 9, gives null here
        // and is replaced by TYPE_UNKNOWN (-4).
        Integer value = FeedItem.Companion.getTypeLookup().get(this.data.getLayout());
        if (value == null) {
            value = -4;
        }

        return value.intValue();
    }

    @NotNull
    public final CustomPageModel.CollectionData getData() {
        return this.data;
    }

    public final int getLeftPosition() {
        return this.leftPosition;
    }

    /**
     * Same row only when the collection data is equal and both item lists hold equal entries at
     * their own leftPosition and leftPosition + 1. getOrNull gives null past the end of a list.
     * So two items that both lack a right-hand entry still match on that slot.
     */
    @Override
    public boolean matchesIdentity(@NotNull FeedItem other) {
        return other instanceof FollowSplitCommonContentCollectionItem && Intrinsics.areEqual(this.data, ((FollowSplitCommonContentCollectionItem) other).data) && Intrinsics.areEqual(CollectionsKt.getOrNull(this.data.getData(), this.leftPosition), CollectionsKt.getOrNull(((FollowSplitCommonContentCollectionItem) other).data.getData(), ((FollowSplitCommonContentCollectionItem) other).leftPosition)) && Intrinsics.areEqual(CollectionsKt.getOrNull(this.data.getData(), this.leftPosition + 1), CollectionsKt.getOrNull(((FollowSplitCommonContentCollectionItem) other).data.getData(), ((FollowSplitCommonContentCollectionItem) other).leftPosition + 1));
    }

    /**
     * Rows of the same collection, matched by id, count as equal content whichever pair of entries
     * they show.
     */
    @Override
    public boolean matchesContent(@NotNull FeedItem other) {
        return other instanceof FollowSplitCommonContentCollectionItem && Intrinsics.areEqual(this.data.getId(), ((FollowSplitCommonContentCollectionItem) other).data.getId());
    }

    @NotNull
    public final CustomPageModel.CollectionData component1() {
        return this.data;
    }

    public final int component2() {
        return this.leftPosition;
    }

    @NotNull
    public final FollowSplitCommonContentCollectionItem copy(@NotNull CustomPageModel.CollectionData data, int leftPosition) {
        return new FollowSplitCommonContentCollectionItem(data, leftPosition);
    }

    @Override
    @NotNull
    public String toString() {
        return "FollowSplitCommonContentCollectionItem(data=" + this.data + ", leftPosition=" + this.leftPosition + ")";
    }

    /**
     * Combines the data hash and leftPosition with factor 31, so rows of one collection at
     * leftPosition 0 and 2 give h*31 and h*31+2.
     */
    @Override
    public int hashCode() {
        return this.data.hashCode() * 31 + this.leftPosition;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof FollowSplitCommonContentCollectionItem)) {
            return false;
        }
        FollowSplitCommonContentCollectionItem item = (FollowSplitCommonContentCollectionItem) other;
        if (!Intrinsics.areEqual(this.data, item.data)) {
            return false;
        }
        // Rows over equal data still differ when they start at different entries.
        if (this.leftPosition != item.leftPosition) {
            return false;
        }

        return true;
    }
}
