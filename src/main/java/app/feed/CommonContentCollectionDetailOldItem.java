/*
 * Adapts one content entity to the collection-detail view, reading the entity's fields on every
 * call rather than copying them. The copy, component1, equals, hashCode and toString helpers all
 * work on that single wrapped reference.
 */
package app.feed;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a SolvaTiaContentEntity as a collection detail entry. Equality and hash depend
 * only on the wrapped entity, so two items over equal entities are equal.
 */
public final class CommonContentCollectionDetailOldItem extends CollectionDetailItem {
    @NotNull
    public final SolvaTiaContentEntity entity;

    /**
     * Kotlin's parameter check rejects a null entity at once, so every getter below can
     * dereference entity without its own null test.
     */
    public CommonContentCollectionDetailOldItem(@NotNull SolvaTiaContentEntity data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.entity = data;
    }

    @Override
    @NotNull
    public String getTitle() {
        String title = entity.getAddedContent1Value();
        // A null value becomes an empty string so the non-null contract holds; getSummary and
        // getDescription follow the same rule.
        return title == null ? "" : title;
    }

    @Override
    @NotNull
    public String getSummary() {
        String summary = entity.getAddedContent2Value();
        return summary == null ? "" : summary;
    }

    @Override
    @NotNull
    public String getCoverUrl() {
        // Passed through exactly as the entity returns it, with no empty-string fallback, unlike
        // the title.
        return entity.getImageUrl();
    }

    @Override
    @NotNull
    public LinkEntity getLink() {
        return entity.getExposureLink();
    }

    @Override
    @NotNull
    public String getPublishTime() {
        // The publish time is taken from the entity's title text field.
        return entity.getTitleText();
    }

    @Override
    @NotNull
    public String getDescription() {
        String description = entity.getDescription();
        return description == null ? "" : description;
    }

    @NotNull
    public final SolvaTiaContentEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final SolvaTiaContentEntity component1() {
        return this.entity;
    }

    @NotNull
    public final CommonContentCollectionDetailOldItem copy(@NotNull SolvaTiaContentEntity data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new CommonContentCollectionDetailOldItem(data);
    }

    // Bit 0 of flags set means the current entity is kept instead of the given one
    public static CommonContentCollectionDetailOldItem copyWithDefaults(CommonContentCollectionDetailOldItem item, SolvaTiaContentEntity entity, int flags, Object ignored) {
        // Example: flags 1 or 3 keep item.entity and yield a new item equal to item; flags 0 or 2
        // wrap the given entity instead. A new instance is returned in both cases.
        return item.copy((flags & 1) != 0 ? item.entity : entity);
    }

    @Override
    @NotNull
    public String toString() {
        return "CommonContentCollectionDetailOldItem(data=" + this.entity + ")";
    }

    @Override
    public int hashCode() {
        // Delegates to the entity, so items that are equal under equals also share a hash code.
        return this.entity.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommonContentCollectionDetailOldItem)) {
            return false;
        }
        CommonContentCollectionDetailOldItem other = (CommonContentCollectionDetailOldItem) o;
        // areEqual accepts null on either side and otherwise uses the entity's equals; the class
        // is final, so the instanceof test matches exactly this type.
        return Intrinsics.areEqual(this.entity, other.entity);
    }
}
