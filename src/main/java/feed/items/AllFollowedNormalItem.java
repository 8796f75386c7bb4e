/*
 * Row of view type 1 wrapping a FollowUserEntity and a mutable isPinned flag. Item identity goes
 * through the base isSameReference, so it uses equals over both the whole entity and the flag,
 * while content sameness compares only user ids. Pinning a user therefore makes isSameItem false
 * against the old row, while isSameContent stays true.
 */
package feed.items;

import com.gh.gamecenter.entity.FollowUserEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AllFollowedNormalItem extends AllFollowedItem {
    @NotNull
    public final FollowUserEntity followUser;
    public boolean isPinned;

    public AllFollowedNormalItem(@NotNull FollowUserEntity followUser, boolean isPinned) {
        this.followUser = followUser;
        this.isPinned = isPinned;
    }

    @Override
    public boolean isContentEqual(@NotNull AllFollowedItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // areEqual treats two null ids as equal, and any row of another class fails the instanceof
        // check first.
        return other instanceof AllFollowedNormalItem
                && Intrinsics.areEqual(followUser.getId(), ((AllFollowedNormalItem) other).followUser.getId());
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @NotNull
    public final FollowUserEntity getFollowUser() {
        return followUser;
    }

    public final boolean isPinned() {
        return isPinned;
    }

    /**
     * Changes equals and hashCode of this same object, since both read isPinned.
     */
    public final void setPinned(boolean isPinned) {
        this.isPinned = isPinned;
    }

    public static AllFollowedNormalItem copy$default(AllFollowedNormalItem item, FollowUserEntity followUser, boolean isPinned, int mask, Object marker) {
        // Bit 1 keeps the current followUser, bit 2 the current isPinned; mask 3 duplicates the
        // row, mask 2 takes only the new user.
        return item.copy((mask & 1) != 0 ? item.followUser : followUser, (mask & 2) != 0 ? item.isPinned : isPinned);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AllFollowedNormalItem)) {
            return false;
        }
        AllFollowedNormalItem item = (AllFollowedNormalItem) o;
        if (!Intrinsics.areEqual(followUser, item.followUser)) {
            return false;
        }
        return isPinned == item.isPinned;
    }

    @NotNull
    public final FollowUserEntity component1() {
        return followUser;
    }

    public final boolean component2() {
        return isPinned;
    }

    @NotNull
    public final AllFollowedNormalItem copy(@NotNull FollowUserEntity followUser, boolean isPinned) {
        return new AllFollowedNormalItem(followUser, isPinned);
    }

    @Override
    public int hashCode() {
        // Example: user hash h with isPinned true gives h*31 + 1231, since Boolean.hashCode is
        // 1231 for true and 1237 for false; overflow wraps.
        return followUser.hashCode() * 31 + Boolean.hashCode(isPinned);
    }

    @Override
    @NotNull
    public String toString() {
        return "AllFollowedNormalItem(data=" + followUser + ", isTop=" + isPinned + ")";
    }

}
