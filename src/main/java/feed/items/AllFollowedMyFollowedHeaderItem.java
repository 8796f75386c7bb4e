/*
 * Row of view type 2 holding one final isTop flag, with value semantics: equals, hashCode and
 * toString rest on that flag alone, and copy returns a fresh row. Through the base defaults, two
 * headers with the same flag are the same item, and any two headers are the same content.
 */
package feed.items;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllFollowedMyFollowedHeaderItem extends AllFollowedItem {
    public final boolean isTop;

    public AllFollowedMyFollowedHeaderItem(boolean isTop) {
        this.isTop = isTop;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public final boolean isTop() {
        return isTop;
    }

    public static AllFollowedMyFollowedHeaderItem copy$default(AllFollowedMyFollowedHeaderItem item, boolean isTop, int mask, Object marker) {
        // Bit 1 of mask keeps the current isTop: mask 1 ignores the passed flag, mask 0 uses it.
        return item.copy((mask & 1) != 0 ? item.isTop : isTop);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AllFollowedMyFollowedHeaderItem)) {
            return false;
        }
        AllFollowedMyFollowedHeaderItem item = (AllFollowedMyFollowedHeaderItem) o;
        return isTop == item.isTop;
    }

    public final boolean component1() {
        return isTop;
    }

    @NotNull
    public final AllFollowedMyFollowedHeaderItem copy(boolean isTop) {
        return new AllFollowedMyFollowedHeaderItem(isTop);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isTop);
    }

    @Override
    @NotNull
    public String toString() {
        return "AllFollowedMyFollowedHeaderItem(isTop=" + isTop + ")";
    }
}
