/*
 * Feed row of view type 9 wrapping one article. Content sameness is decided by article id alone,
 * while equals, hashCode and toString use the whole article, and copy or copy$default build new
 * rows around the final field. It overrides matchesContent but not matchesIdentity, so identity
 * checks fall to FeedItem.
 */
package feed.items;

import com.gh.gamecenter.entity.FollowDynamicEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FollowArticleItem extends FeedItem {

    @NotNull
    public final FollowDynamicEntity.Article article;

    public FollowArticleItem(@NotNull FollowDynamicEntity.Article data) {
        this.article = data;
    }

    @Override
    public boolean matchesContent(@NotNull FeedItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Rows of any other class fail first; two null article ids count as equal under areEqual.
        return other instanceof FollowArticleItem &&
                Intrinsics.areEqual(this.article.getId(), ((FollowArticleItem) other).article.getId());
    }

    @NotNull
    public final FollowDynamicEntity.Article getArticle() {
        return article;
    }

    public static FollowArticleItem copy$default(FollowArticleItem item, FollowDynamicEntity.Article article, int mask, Object marker) {
        // Bit 1 of mask keeps the current article; mask 0 takes the passed one.
        return item.copy((mask & 1) != 0 ? item.article : article);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FollowArticleItem)) {
            return false;
        }
        FollowArticleItem item = (FollowArticleItem) o;
        if (!Intrinsics.areEqual(article, item.article)) {
            return false;
        }
        return true;
    }

    @Override
    public int getViewType() {
        return 9;
    }

    @NotNull
    public final FollowDynamicEntity.Article component1() {
        return article;
    }

    @NotNull
    public final FollowArticleItem copy(@NotNull FollowDynamicEntity.Article data) {
        return new FollowArticleItem(data);
    }

    @Override
    public int hashCode() {
        // Rests on article alone, as equals does, so equal rows hash alike.
        return article.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "FollowArticleItem(data=" + article + ")";
    }
}
