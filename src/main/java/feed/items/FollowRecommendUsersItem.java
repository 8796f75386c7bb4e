/*
 * Feed item that holds a list of recommended users under TYPE_FOLLOW_RECOMMEND_USERS. It overrides
 * neither hook, so identity falls back to equals over the whole list. Content always matches once
 * the view types agree.
 */
package feed.items;

import com.gh.gamecenter.feature.entity.UserEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowRecommendUsersItem extends FeedItem {
    @NotNull
    public final List<UserEntity> data;

    public FollowRecommendUsersItem(@NotNull List<UserEntity> data) {
        super();
        this.data = data;
    }

    @Override
    public int getViewType() {
        return TYPE_FOLLOW_RECOMMEND_USERS;
    }

    @NotNull
    public final List<UserEntity> getData() {
        return this.data;
    }

    @NotNull
    public final List<UserEntity> component1() {
        return this.data;
    }

    @NotNull
    public final FollowRecommendUsersItem copy(@NotNull List<UserEntity> data) {
        return new FollowRecommendUsersItem(data);
    }

    @Override
    @NotNull
    public String toString() {
        return "FollowRecommendUsersItem(data=" + this.data + ")";
    }

    /**
     * Hash comes from the list alone, in line with equals, which compares only data.
     */
    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof FollowRecommendUsersItem)) {
            return false;
        }
        FollowRecommendUsersItem item = (FollowRecommendUsersItem) other;
        if (!Intrinsics.areEqual(this.data, item.data)) {
            return false;
        }

        return true;
    }
}
