/*
 * Card model for recently played VGameItemData entries, placed at a position inside a page
 * component, with data-class style copy, equals, hashCode and toString. The link, position and
 * component data go to CardItem and are also kept as fields here. isSameItem matches by type, the
 * whole data list, position and column index, while equals compares all five fields. getLayoutCode
 * returns 16 for this card.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.vspace.VGameItemData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * VSpace 最近在玩游戏
 */
final public class CustomRecentGamesItem extends CardItem {

    @NotNull
    public final LinkEntity link;

    @NotNull
    public final List<VGameItemData> dataList;

    public final int position;

    public final int componentPosition;

    @NotNull
    public final String componentId;

    public CustomRecentGamesItem(
        @NotNull final LinkEntity _link,
        @NotNull final List<VGameItemData> data,
        final int _position,
        final int _componentPosition,
        @NotNull final String _componentId
    ) {
        // Java requires super to come first, so CardItem receives these arguments before the null
        // checks below run.
        super(_link, _position, _componentPosition, _componentId);

        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");

        this.link = _link;
        this.dataList = data;
        this.position = _position;
        this.componentPosition = _componentPosition;
        this.componentId = _componentId;
    }

    /**
     * Returns the same list as getDataList; no new list is built.
     */
    @NotNull
    public final List<VGameItemData> getVspaceCards() {
        return this.dataList;
    }

    /**
     * Checks in order and stops at the first failure: type, list equality of dataList, position,
     * then column index. link and componentId are ignored, so an item with a new link but the same
     * games and placement still matches.
     */
    @Override
    public boolean isSameItem(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");

        final boolean result = other instanceof CustomRecentGamesItem && Intrinsics.areEqual(dataList, ((CustomRecentGamesItem) other).dataList) && getPosition() == other.getPosition() && getColumnIndex() == other.getColumnIndex();

        return result;
    }

    /**
     * Default-argument bridge: each set bit keeps this item's field. The bits are 1 link, 2 data,
     * 4 position, 8 componentPosition and 0x10 componentId. For example, mask 0x1E replaces only
     * the link. marker is ignored.
     */
    public static CustomRecentGamesItem copy$default(CustomRecentGamesItem item, LinkEntity _link, List data, int _position, int _componentPosition, String _componentId, int mask, Object marker) {
        return item.copy(
            (mask & 1) != 0 ? item.link : _link,
            (mask & 2) != 0 ? item.dataList : data,
            (mask & 4) != 0 ? item.position : _position,
            (mask & 8) != 0 ? item.componentPosition : _componentPosition,
            (mask & 0x10) != 0 ? item.componentId : _componentId
        );
    }

    public final LinkEntity component1() {
        return link;
    }

    @NotNull
    public final List<VGameItemData> getDataList() {
        return dataList;
    }

    public final int component3() {
        return position;
    }

    public final int getComponentPosition() {
        return componentPosition;
    }

    public final String component5() {
        return componentId;
    }

    @NotNull
    public final CustomRecentGamesItem copy(@NotNull final LinkEntity _link, @NotNull final List<VGameItemData> data, final int _position, final int _componentPosition, @NotNull final String _componentId) {
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");

        return new CustomRecentGamesItem(_link, data, _position, _componentPosition, _componentId);
    }

    /**
     * Compares all five fields, so it is stricter than isSameItem, which skips link and
     * componentId.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomRecentGamesItem)) {
            return false;
        }
        CustomRecentGamesItem that = (CustomRecentGamesItem) obj;
        if (!Intrinsics.areEqual(link, that.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(dataList, that.dataList)) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        if (componentPosition != that.componentPosition) {
            return false;
        }
        if (!Intrinsics.areEqual(componentId, that.componentId)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same five fields as equals with factor 31; none of them can be null after the
     * constructor's checks.
     */
    @Override
    public int hashCode() {
        int result = link.hashCode();
        result = result * 31 + dataList.hashCode();
        result = result * 31 + position;
        result = result * 31 + componentPosition;
        result = result * 31 + componentId.hashCode();

        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "CustomRecentGamesItem(" +
            "_link=" + link + ", " +
            "data=" + dataList + ", " +
            "_position=" + position + ", " +
            "_componentPosition=" + componentPosition + ", " +
            "_componentId=" + componentId +
            ")";
    }

    @Override
    public int getLayoutCode() {
        return 16;
    }
}
