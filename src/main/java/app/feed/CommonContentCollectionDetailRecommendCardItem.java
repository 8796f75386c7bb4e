/*
 * Adapts a custom-page recommend card to the collection-detail view. Title, cover image and link
 * are read from the card on each call, while summary, publish time and description are fixed empty
 * strings. copy, component1, equals, hashCode and toString all work on the single wrapped card.
 */
package app.feed;

import com.gh.gamecenter.common.entity.LinkEntity;

import home.custom.CustomPageModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a CustomPageModel.RecommendCard as a collection detail entry. It has no summary, and equality and
 * hash follow the wrapped item only.
 */
public final class CommonContentCollectionDetailRecommendCardItem extends CollectionDetailItem {
    @NotNull
    public final CustomPageModel.RecommendCard entity;

    public CommonContentCollectionDetailRecommendCardItem(@NotNull CustomPageModel.RecommendCard data) {
        // Null is refused here, so the later getters can call the card directly.
        Intrinsics.checkNotNullParameter(data, "data");
        this.entity = data;
    }

    @Override
    @NotNull
    public String getTitle() {
        // Returned exactly as the card gives it, with no empty-string fallback applied.
        return entity.getTitle();
    }

    @Override
    @NotNull
    public String getSummary() {
        // A constant: the card supplies no summary, so an empty string keeps the non-null
        // contract.
        return "";
    }

    @Override
    @NotNull
    public String getCoverUrl() {
        return entity.getImage();
    }

    @Override
    @NotNull
    public LinkEntity getLink() {
        return entity.getLink();
    }

    @Override
    @NotNull
    public String getPublishTime() {
        // Recommend cards carry no publish time (CustomPageModel.RecommendCard has no time field).
        return "";
    }

    @Override
    @NotNull
    public String getDescription() {
        // Recommend cards carry no description either.
        return "";
    }

    @NotNull
    public final CustomPageModel.RecommendCard getEntity() {
        return this.entity;
    }

    @NotNull
    public final CustomPageModel.RecommendCard component1() {
        return this.entity;
    }

    @NotNull
    public final CommonContentCollectionDetailRecommendCardItem copy(@NotNull CustomPageModel.RecommendCard data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new CommonContentCollectionDetailRecommendCardItem(data);
    }

    // Bit 0 of flags set means the current entity is kept instead of the given one
    public static CommonContentCollectionDetailRecommendCardItem copyWithDefaults(CommonContentCollectionDetailRecommendCardItem item, CustomPageModel.RecommendCard entity, int flags, Object ignored) {
        // Example: flags 5 has bit 0 set and keeps item.entity; flags 4 has bit 0 clear and takes
        // the given card.
        return item.copy((flags & 1) != 0 ? item.entity : entity);
    }

    @Override
    @NotNull
    public String toString() {
        return "CommonContentCollectionDetailRecommendCardItem(data=" + this.entity + ")";
    }

    @Override
    public int hashCode() {
        // Equal cards give equal items and equal hashes; an item is never equal to a bare card,
        // only to another item of this class.
        return this.entity.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommonContentCollectionDetailRecommendCardItem)) {
            return false;
        }
        CommonContentCollectionDetailRecommendCardItem other = (CommonContentCollectionDetailRecommendCardItem) o;
        return Intrinsics.areEqual(this.entity, other.entity);
    }
}
