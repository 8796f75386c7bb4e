/*
 * List item pairing a component id and link with a replaceable list of VGameItemData; the id and
 * link are stored both here and in LinkComponentItem. The list is part of equals, hashCode and
 * toString, so replacing it through setItems changes how the item compares. copy and
 * copyWithDefaults return new items built by the constructor.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.vspace.VGameItemData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RecentGamesItem extends LinkComponentItem {
    @NotNull
    public final String _componentId;

    @NotNull
    public final LinkEntity _link;

    @NotNull
    public List<VGameItemData> items;

    public RecentGamesItem(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull List<VGameItemData> items) {
        super(_componentId, _link, null);
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        Intrinsics.checkNotNullParameter(_link, "_link");
        // A null list is reported under the name data, as in copy.
        Intrinsics.checkNotNullParameter(items, "data");
        this._componentId = _componentId;
        this._link = _link;
        this.items = items;
    }

    @NotNull
    public final List<VGameItemData> getItemList() {
        return this.items;
    }

    /**
     * After a call, hashCode follows the new list, so an item stored as a key in a hash-based
     * collection would then sit under its old hash.
     */
    public final void setItems(@NotNull List<VGameItemData> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    // Each set bit in mask keeps the item's own value for the matching argument.
    public static RecentGamesItem copyWithDefaults(RecentGamesItem item, String componentId, LinkEntity link, List list, int mask, Object marker) {
        // Example: mask 5 sets bits 1 and 4, keeping item's id and the same items list object
        // while link comes from the argument.
        if ((mask & 1) != 0) {
            componentId = item._componentId;
        }
        if ((mask & 2) != 0) {
            link = item._link;
        }
        if ((mask & 4) != 0) {
            list = item.items;
        }
        return item.copy(componentId, link, list);
    }


    public final String get_componentId() {
        return this._componentId;
    }

    public final LinkEntity get_link() {
        return this._link;
    }

    @NotNull
    public final List<VGameItemData> getItems() {
        return this.items;
    }

    @Override
    public int hashCode() {
        // Id, link and items are folded with factor 31 in equals order; with hashes 1, 2, 3 the
        // result is 1026.
        int result = this._componentId.hashCode();
        result = result * 31 + this._link.hashCode();
        return result * 31 + this.items.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object paramObject) {
        if (this == paramObject)
            return true;
        if (!(paramObject instanceof RecentGamesItem))
            return false;
        RecentGamesItem recentGamesItemDTO = (RecentGamesItem)paramObject;
        // All three fields must match, and items are compared by the list's own equals.
        return Intrinsics.areEqual(this._componentId, recentGamesItemDTO._componentId) ? (!Intrinsics.areEqual(this._link, recentGamesItemDTO._link) ? false : (!!Intrinsics.areEqual(this.items, recentGamesItemDTO.items))) : false;
    }

    @Override
    @NotNull
    public String toString() {
        return "RecentGamesItemDTO(_componentId=" + this._componentId + ", _link=" + this._link + ", data=" + this.items + ")";
    }

    @NotNull
    public final RecentGamesItem copy(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull List<VGameItemData> items) {
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(items, "data");
        return new RecentGamesItem(_componentId, _link, items);
    }

}
