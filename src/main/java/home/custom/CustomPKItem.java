/*
 * Immutable card holding an optional PKEntity with a link, a position, a component position and a
 * component id that are also passed to CardItem. It reports layout code 38. isSameItem matches on
 * link, pk and CardItem's position and column index, while equals and hashCode use all five stored
 * fields. copy and copyWithDefaults both produce new instances through the constructor.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.PKEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CustomPKItem extends CardItem {
    @NotNull
    public final LinkEntity _link;

    @Nullable
    public final PKEntity pk;

    public final int _position;

    public final int _componentPosition;

    @NotNull
    public final String _componentId;

    /**
     * pk is the only argument left unchecked, so null is a valid state that hashCode, equals and
     * the accessors must handle.
     */
    public CustomPKItem(@NotNull LinkEntity _link, @Nullable PKEntity pk, int _position, int _componentPosition, @NotNull String _componentId) {
        super(_link, _position, _componentPosition, _componentId);
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        this._link = _link;
        this.pk = pk;
        this._position = _position;
        this._componentPosition = _componentPosition;
        this._componentId = _componentId;
    }

    @Nullable
    public final PKEntity getPkItem() {
        return this.pk;
    }

    @Override
    public int getLayoutCode() {
        return 38;
    }

    @Override
    public boolean isSameItem(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Unlike CustomGameTestV2Item, the link read through getLink takes part here. pk is
        // compared with areEqual, so two items whose pk is null match on that field.
        return other instanceof CustomPKItem && Intrinsics.areEqual(getLink(), other.getLink()) && Intrinsics.areEqual(this.pk, ((CustomPKItem) other).pk) && getPosition() == other.getPosition() && getColumnIndex() == other.getColumnIndex();
    }

    // Each set bit in mask keeps the item's own value for the matching argument.
    public static CustomPKItem copyWithDefaults(CustomPKItem customPKItem, LinkEntity _link, PKEntity pk, int _position, int _componentPosition, String _componentId, int mask, Object marker) {
        // Example: mask 1 alone takes _link from customPKItem and every other value from the
        // arguments, including a pk that may be null.
        if ((mask & 1) != 0) {
            _link = customPKItem._link;
        }
        if ((mask & 2) != 0) {
            pk = customPKItem.pk;
        }
        if ((mask & 4) != 0) {
            _position = customPKItem._position;
        }
        if ((mask & 8) != 0) {
            _componentPosition = customPKItem._componentPosition;
        }
        if ((mask & 16) != 0) {
            _componentId = customPKItem._componentId;
        }
        return customPKItem.copy(_link, pk, _position, _componentPosition, _componentId);
    }

    public final LinkEntity get_link() {
        return this._link;
    }

    @Nullable
    public final PKEntity getPk() {
        return this.pk;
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
        int result = this._link.hashCode();
        result = result * 31;
        PKEntity pK = this.pk;
        // A null pk contributes 0 at this step instead of a hash.
        result = result + ((pK == null) ? 0 : pK.hashCode());
        result = result * 31 + this._position;
        result = result * 31 + this._componentPosition;
        return result * 31 + this._componentId.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object paramObject) {
        if (this == paramObject)
            return true;
        if (!(paramObject instanceof CustomPKItem))
            return false;
        CustomPKItem customPKItem = (CustomPKItem)paramObject;
        // areEqual treats two null pk values as equal, consistent with the 0 that hashCode gives
        // them.
        return Intrinsics.areEqual(this._link, customPKItem._link) ? (!Intrinsics.areEqual(this.pk, customPKItem.pk) ? false : ((this._position != customPKItem._position) ? false : ((this._componentPosition != customPKItem._componentPosition) ? false : (!!Intrinsics.areEqual(this._componentId, customPKItem._componentId))))) : false;
    }

    @Override
    @NotNull
    public String toString() {
        // pk is printed under the label data.
        return "CustomPKItem(_link=" + this._link + ", data=" + this.pk + ", _position=" + this._position + ", _componentPosition=" + this._componentPosition + ", _componentId=" + this._componentId + ")";
    }

    @NotNull
    public final CustomPKItem copy(@NotNull LinkEntity _link, @Nullable PKEntity pk, int _position, int _componentPosition, @NotNull String _componentId) {
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        // pk gets no null check here either, so a copy may clear it.
        return new CustomPKItem(_link, pk, _position, _componentPosition, _componentId);
    }

}
