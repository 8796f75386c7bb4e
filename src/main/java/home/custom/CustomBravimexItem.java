/*
 * Models a custom-page card that shows a list of comment entities under a link, placed by a
 * position, a component position and a component id. The constructor hands the link, position,
 * component position and id to CardItem and keeps its own final copies. Those copies, with the
 * comments, drive equals, hashCode, copy and toString. For list updates, isSameItem checks the
 * comments plus the position and column index reported by CardItem, while getLayoutCode returns
 * the same fixed value for every instance.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.BravimexCommentEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CustomBravimexItem extends CardItem {
    @NotNull
    public final LinkEntity link11;
    /**
     * Kept as the list passed in, so later changes to that list show through this item and its
     * equality checks.
     */
    @NotNull
    public final List<BravimexCommentEntity> comments;
    public final int position7;
    public final int componentPosition;
    @NotNull
    public final String componentId11;

    public CustomBravimexItem(@NotNull LinkEntity _link, @NotNull List<BravimexCommentEntity> data, int _position, int _componentPosition, @NotNull String _componentId) {
        super(_link, _position, _componentPosition, _componentId);
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        this.link11 = _link;
        this.comments = data;
        this.position7 = _position;
        this.componentPosition = _componentPosition;
        this.componentId11 = _componentId;
    }

    @NotNull
    public final List<BravimexCommentEntity> getComments() {
        return this.comments;
    }

    @Override
    public boolean isSameItem(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Ignores the link and component id: two cards are the same item when their comment lists
        // are equal and they sit at the same position and column index, even if other fields
        // differ.
        if (!(other instanceof CustomBravimexItem) || !Intrinsics.areEqual(this.comments, ((CustomBravimexItem) other).comments) || getPosition() != other.getPosition() || getColumnIndex() != other.getColumnIndex()) {
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutCode() {
        // Fixed view type for this card; it does not depend on the data.
        return 21;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 take the link, comments, position, component position and id from the
     * receiver. For example, mask 30 with a new link keeps every field except the link.
     */
    public static CustomBravimexItem copy$default(CustomBravimexItem customBravimexItem, LinkEntity _link, List data, int _position, int _componentPosition, String _componentId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            _link = customBravimexItem.link11;
        }
        if ((mask & 2) != 0) {
            data = customBravimexItem.comments;
        }
        if ((mask & 4) != 0) {
            _position = customBravimexItem.position7;
        }
        if ((mask & 8) != 0) {
            _componentPosition = customBravimexItem.componentPosition;
        }
        if ((mask & 16) != 0) {
            _componentId = customBravimexItem.componentId11;
        }
        return customBravimexItem.copy(_link, data, _position, _componentPosition, _componentId);
    }

    @NotNull
    public final LinkEntity component1() {
        return this.link11;
    }

    @NotNull
    public final List<BravimexCommentEntity> component2() {
        return this.comments;
    }

    public final int component3() {
        return this.position7;
    }

    public final int component4() {
        return this.componentPosition;
    }

    @NotNull
    public final String component5() {
        return this.componentId11;
    }

    @NotNull
    public final CustomBravimexItem copy(@NotNull LinkEntity _link, @NotNull List<BravimexCommentEntity> data, int _position, int _componentPosition, @NotNull String _componentId) {
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        return new CustomBravimexItem(_link, data, _position, _componentPosition, _componentId);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomBravimexItem)) {
            return false;
        }
        CustomBravimexItem customBravimexItem = (CustomBravimexItem) other;
        if (!Intrinsics.areEqual(this.link11, customBravimexItem.link11)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comments, customBravimexItem.comments)) {
            return false;
        }
        if (this.position7 != customBravimexItem.position7) {
            return false;
        }
        if (this.componentPosition != customBravimexItem.componentPosition) {
            return false;
        }
        if (!Intrinsics.areEqual(this.componentId11, customBravimexItem.componentId11)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the link, comments, position, component position and id in that order with
        // multiplier 31, adding the int fields directly.
        return (((((((this.link11.hashCode() * 31) + this.comments.hashCode()) * 31) + this.position7) * 31) + this.componentPosition) * 31) + this.componentId11.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "CustomBravimexItem(_link=" + this.link11 + ", data=" + this.comments + ", _position=" + this.position7 + ", _componentPosition=" + this.componentPosition + ", _componentId=" + this.componentId11 + ")";
    }
}
