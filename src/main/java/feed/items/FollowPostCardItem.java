/*
 * Feed item that wraps one article under the follow post card view type. Identity uses the
 * inherited equals test on the whole article, while content matching looks only at article ids.
 * copy, component1, equals and hashCode follow the data class pattern over the single data field.
 */
package feed.items;

import com.gh.gamecenter.feature.entity.ArticleEntity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowPostCardItem extends FeedItem {
    @NotNull
    public final ArticleEntity data;

    public FollowPostCardItem(@NotNull ArticleEntity data) {
        super();
        this.data = data;
    }

    @Override
    public int getViewType() {
        return TYPE_FOLLOW_POST_CARD;
    }

    @NotNull
    public final ArticleEntity getData() {
        return this.data;
    }

    /**
     * Two cards count as the same content when their article ids match under null-safe equals,
     * even if other article fields differ.
     */
    @Override
    public boolean matchesContent(@NotNull FeedItem other) {
        return other instanceof FollowPostCardItem && Intrinsics.areEqual(this.data.getId(), ((FollowPostCardItem) other).data.getId());
    }

    @NotNull
    public final ArticleEntity component1() {
        return this.data;
    }

    @NotNull
    public final FollowPostCardItem copy(@NotNull ArticleEntity data) {
        return new FollowPostCardItem(data);
    }

    @Override
    @NotNull
    public String toString() {
        return "FollowPostCardItem(data=" + this.data + ")";
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof FollowPostCardItem)) {
            return false;
        }
        FollowPostCardItem item = (FollowPostCardItem) other;
        if (!Intrinsics.areEqual(this.data, item.data)) {
            return false;
        }

        return true;
    }
}
