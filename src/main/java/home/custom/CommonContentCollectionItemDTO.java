/*
 * Holds one collection entry of a custom page as a link component: a component id, a link and
 * replaceable collection data, with Kotlin data-class style accessors. The id and link go to
 * LinkComponentItem and are also kept in this class's own fields. Those fields, together with
 * data, define equality, hashing, copying and the string form.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CommonContentCollectionItemDTO extends LinkComponentItem {
    @NotNull
    public final String componentId7;
    @NotNull
    public final LinkEntity link7;
    /**
     * This is the only non-final field. Because equals and hashCode read it, replacing it through
     * setData changes the item's hash, so replace it only while the item is not held as a key in a
     * hash-based collection.
     */
    @NotNull
    public CustomPageModel.CollectionData data;

    public CommonContentCollectionItemDTO(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull CustomPageModel.CollectionData data) {
        // The same id and link are also stored in componentId7 and link7 below, and copy, equals
        // and hashCode read those fields rather than the superclass.
        super(_componentId, _link, null);
        this.componentId7 = _componentId;
        this.link7 = _link;
        this.data = data;
    }

    @NotNull
    public final CustomPageModel.CollectionData getData() {
        return this.data;
    }

    public final void setData(@NotNull CustomPageModel.CollectionData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    /**
     * Each argument whose mask bit is set is filled from the receiver: bit 1 is the id, bit 2 the
     * link, bit 4 the data. For example, mask 3 with new data keeps the receiver's id and link and
     * replaces only the data.
     */
    public static CommonContentCollectionItemDTO copy$default(CommonContentCollectionItemDTO commonContentCollectionItemDTO, String str, LinkEntity linkEntity, CustomPageModel.CollectionData data, int mask, Object marker) {
        if ((mask & 1) != 0) {
            str = commonContentCollectionItemDTO.componentId7;
        }
        if ((mask & 2) != 0) {
            linkEntity = commonContentCollectionItemDTO.link7;
        }
        if ((mask & 4) != 0) {
            data = commonContentCollectionItemDTO.data;
        }
        return commonContentCollectionItemDTO.copy(str, linkEntity, data);
    }

    @NotNull
    public final String component1() {
        return this.componentId7;
    }

    @NotNull
    public final LinkEntity component2() {
        return this.link7;
    }

    @NotNull
    public final CustomPageModel.CollectionData component3() {
        return this.data;
    }

    @NotNull
    public final CommonContentCollectionItemDTO copy(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull CustomPageModel.CollectionData data) {
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        return new CommonContentCollectionItemDTO(_componentId, _link, data);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommonContentCollectionItemDTO)) {
            return false;
        }
        CommonContentCollectionItemDTO commonContentCollectionItemDTO = (CommonContentCollectionItemDTO) other;
        if (!Intrinsics.areEqual(this.componentId7, commonContentCollectionItemDTO.componentId7)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link7, commonContentCollectionItemDTO.link7)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, commonContentCollectionItemDTO.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three fields with multiplier 31 in the order id, link, data, the same fields
        // equals compares.
        return (((this.componentId7.hashCode() * 31) + this.link7.hashCode()) * 31) + this.data.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "CommonContentCollectionItemDTO(_componentId=" + this.componentId7 + ", _link=" + this.link7 + ", data=" + this.data + ")";
    }
}
