/*
 * Immutable home-page card that carries one HomeItemTestV2Entity with a link, a position, a
 * component position and a component id, which are also handed to CardItem. It reports layout code
 * 18 and decides list identity through isSameItem, while equals and hashCode compare every stored
 * field. New variants come from copy, or from copyWithDefaults, which fills chosen arguments from
 * an existing item before calling copy. Both end in the constructor and its null checks.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.HomeItemTestV2Entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CustomGameTestV2Item extends CardItem {
    @NotNull
    public final LinkEntity _link;

    @NotNull
    public final HomeItemTestV2Entity data;

    public final int _position;

    public final int _componentPosition;

    @NotNull
    public final String _componentId;

    public CustomGameTestV2Item(@NotNull LinkEntity _link, @NotNull HomeItemTestV2Entity data,
            int _position, int _componentPosition, @NotNull String _componentId) {
        // Java requires super to run first, so CardItem receives the arguments before the null
        // checks below run.
        super(_link, _position, _componentPosition, _componentId);
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        this._link = _link;
        this.data = data;
        this._position = _position;
        this._componentPosition = _componentPosition;
        this._componentId = _componentId;
    }

    @NotNull
    public final HomeItemTestV2Entity getTestItem() {
        return this.data;
    }

    @Override
    public int getLayoutCode() {
        // A fixed code for this card type; CustomPKItem returns 38 instead.
        return 18;
    }

    @Override
    public boolean isSameItem(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Identity for list diffing counts only data and the position and column index read from
        // CardItem. Two items with different links or component ids still match when those three
        // agree.
        return other instanceof CustomGameTestV2Item && Intrinsics.areEqual(this.data, ((CustomGameTestV2Item) other).data) && getPosition() == other.getPosition() && getColumnIndex() == other.getColumnIndex();
    }

    // Each set bit in mask keeps the item's own value for the matching argument.
    public static CustomGameTestV2Item copyWithDefaults(CustomGameTestV2Item item, LinkEntity _link, HomeItemTestV2Entity data,
                                                        int _position, int _componentPosition, String _componentId, int mask, Object marker) {
        // Example: mask 6 sets bits 2 and 4, so data and _position come from item while _link,
        // _componentPosition and _componentId keep the passed values.
        if ((mask & 1) != 0) {
            _link = item._link;
        }
        if ((mask & 2) != 0) {
            data = item.data;
        }
        if ((mask & 4) != 0) {
            _position = item._position;
        }
        if ((mask & 8) != 0) {
            _componentPosition = item._componentPosition;
        }
        if ((mask & 16) != 0) {
            _componentId = item._componentId;
        }
        // copy checks _link, data and _componentId for null again, so a cleared bit paired with a
        // null argument fails here.
        return item.copy(_link, data, _position, _componentPosition, _componentId);
    }
    public final LinkEntity get_link() {
        return this._link;
    }

    @NotNull
    public final HomeItemTestV2Entity getData() {
        return this.data;
    }

    public final int get_position() {
        return this._position;
    }

    public final int get_componentPosition() {
        return this._componentPosition;
    }

    public final String get_componentId() {
        return this._componentId;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order equals compares them, each step as result*31+next. With
        // field hashes 1, 2, 3, 4, 5 this gives 986115, and equal items therefore hash alike.
        int result = this._link.hashCode();
        result = result * 31 + this.data.hashCode();
        result = result * 31 + this._position;
        result = result * 31 + this._componentPosition;
        return result * 31 + this._componentId.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object paramObject) {
        if (this == paramObject)
            return true;
        if (!(paramObject instanceof CustomGameTestV2Item))
            return false;
        CustomGameTestV2Item customGameTestV2Item = (CustomGameTestV2Item)paramObject;
        // All five fields must match; the chain stops at the first difference, starting with
        // _link.
        return Intrinsics.areEqual(this._link, customGameTestV2Item._link) ? (!Intrinsics.areEqual(this.data, customGameTestV2Item.data) ? false : ((this._position != customGameTestV2Item._position) ? false : ((this._componentPosition != customGameTestV2Item._componentPosition) ? false : (!!Intrinsics.areEqual(this._componentId, customGameTestV2Item._componentId))))) : false;
    }

    @Override
    @NotNull
    public String toString() {
        return "CustomGameTestV2Item(_link=" + this._link + ", data=" + this.data + ", _position=" + this._position + ", _componentPosition=" + this._componentPosition + ", _componentId=" + this._componentId + ")";
    }

    @NotNull
    public final CustomGameTestV2Item copy(@NotNull LinkEntity _link, @NotNull HomeItemTestV2Entity data, int _position, int _componentPosition, @NotNull String _componentId) {
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        return new CustomGameTestV2Item(_link, data, _position, _componentPosition, _componentId);
    }

}
