/*
 * Wraps one content card of a custom page as an immutable link component carrying a component id,
 * a link and the card data. All three fields are final and together drive equals, hashCode,
 * toString and the masked copy helper. Any change therefore goes through copy, which rejects null
 * arguments before building a new instance.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ContentCardItemDTO extends LinkComponentItem {
    @NotNull
    public final String componentId9;
    @NotNull
    public final LinkEntity link9;
    @NotNull
    public final CustomPageModel.ContentCard data;

    public ContentCardItemDTO(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull CustomPageModel.ContentCard data) {
        // The id and link reach LinkComponentItem and are also stored locally in componentId9 and
        // link9, which are the values equality and copying use.
        super(_componentId, _link, null);
        this.componentId9 = _componentId;
        this.link9 = _link;
        this.data = data;
    }

    @NotNull
    public final CustomPageModel.ContentCard getData() {
        return this.data;
    }

    /**
     * Each set mask bit replaces its argument with the receiver's value: bit 1 is the id, bit 2
     * the link, bit 4 the card. Mask 6 with id "b" yields an item with id "b" and the receiver's
     * link and card.
     */
    public static ContentCardItemDTO copy$default(ContentCardItemDTO contentCardItemDTO, String str, LinkEntity linkEntity, CustomPageModel.ContentCard data, int mask, Object marker) {
        String str2 = str;
        if ((mask & 1) != 0) {
            str2 = contentCardItemDTO.componentId9;
        }
        if ((mask & 2) != 0) {
            linkEntity = contentCardItemDTO.link9;
        }
        if ((mask & 4) != 0) {
            data = contentCardItemDTO.data;
        }
        return contentCardItemDTO.copy(str2, linkEntity, data);
    }

    @NotNull
    public final String component1() {
        return this.componentId9;
    }

    @NotNull
    public final LinkEntity component2() {
        return this.link9;
    }

    @NotNull
    public final CustomPageModel.ContentCard component3() {
        return this.data;
    }

    @NotNull
    public final ContentCardItemDTO copy(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull CustomPageModel.ContentCard data) {
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        return new ContentCardItemDTO(_componentId, _link, data);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentCardItemDTO)) {
            return false;
        }
        ContentCardItemDTO contentCardItemDTO = (ContentCardItemDTO) other;
        if (!Intrinsics.areEqual(this.componentId9, contentCardItemDTO.componentId9)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link9, contentCardItemDTO.link9)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, contentCardItemDTO.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the id, link and data hashes with multiplier 31, so two cards that are equal
        // under equals get the same value.
        return (((this.componentId9.hashCode() * 31) + this.link9.hashCode()) * 31) + this.data.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "ContentCardItemDTO(_componentId=" + this.componentId9 + ", _link=" + this.link9 + ", data=" + this.data + ")";
    }
}
