/*
 * Feed item for the followed-users row, carrying a login flag and the list of followed users.
 * Identity needs the same flag and an equal list. Content always matches, so once the view type
 * and identity agree the row is treated as unchanged. The rest follows the data class pattern,
 * including a copy$default bridge that fills omitted copy arguments from the current item.
 */
package feed.items;

import com.gh.gamecenter.entity.FollowUserEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowUserItem extends FeedItem {
    public final boolean isLogin;
    @NotNull
    public final List<FollowUserEntity> data;

    public FollowUserItem(boolean isLogin, @NotNull List<FollowUserEntity> data) {
        super();
        this.isLogin = isLogin;
        this.data = data;
    }

    @Override
    public int getViewType() {
        return TYPE_FOLLOW_USER;
    }

    public final boolean isLogin() {
        return this.isLogin;
    }

    @NotNull
    public final List<FollowUserEntity> getData() {
        return this.data;
    }

    /**
     * Compares the same two fields as equals, so a change of login state or any change in the list
     * marks a different item.
     */
    @Override
    public boolean matchesIdentity(@NotNull FeedItem other) {
        return other instanceof FollowUserItem && this.isLogin == ((FollowUserItem) other).isLogin && Intrinsics.areEqual(this.data, ((FollowUserItem) other).data);
    }

    @Override
    public boolean matchesContent(@NotNull FeedItem other) {
        return true;
    }

    public final boolean component1() {
        return this.isLogin;
    }

    @NotNull
    public final List<FollowUserEntity> component2() {
        return this.data;
    }

    @NotNull
    public final FollowUserItem copy(boolean isLogin, @NotNull List<FollowUserEntity> data) {
        return new FollowUserItem(isLogin, data);
    }

    // Default-argument bridge of copy: bit 1 keeps isLogin, bit 2 keeps data from the item.
    public static FollowUserItem copy$default(FollowUserItem item, boolean isLogin, List<FollowUserEntity> data, int mask, Object marker) {
        // With mask 3 both passed values are ignored and the copy equals the item. With mask 0
        // both passed values are used.
        return item.copy((mask & 1) != 0 ? item.isLogin : isLogin, (mask & 2) != 0 ? item.data : data);
    }

    @Override
    @NotNull
    public String toString() {
        return "FollowUserItem(isLogin=" + this.isLogin + ", data=" + this.data + ")";
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false. That value is multiplied by 31 and
     * added to the list hash.
     */
    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isLogin) * 31 + this.data.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof FollowUserItem)) {
            return false;
        }
        FollowUserItem item = (FollowUserItem) other;
        if (this.isLogin != item.isLogin) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, item.data)) {
            return false;
        }

        return true;
    }
}
