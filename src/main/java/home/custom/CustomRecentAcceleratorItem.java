/*
 * Card model for a list of recent accelerator account records with an optional more link, placed
 * at a position inside a page component. It hands its link, position and component data to
 * CardItem, keeps its own copies, and offers data-class style copy, equals, hashCode and toString.
 * isSameItem matches items by type, position, column index and the ordered game ids of the
 * records, while equals compares every field. getLayoutCode returns 39 for this card.
 */
package home.custom;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.AcctRecord;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 加速器最近使用记录
 */
final public class CustomRecentAcceleratorItem extends CardItem {

    @NotNull
    public final LinkEntity link;

    @NotNull
    public final List<AcctRecord> accountRecords;

    @Nullable
    public final LinkEntity moreLink;

    public final int position;

    public final int componentPosition;

    @NotNull
    public final String componentId;

    public CustomRecentAcceleratorItem(
        @NotNull final LinkEntity _link,
        @NotNull final List<AcctRecord> data,
        @Nullable final LinkEntity moreLink,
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
        this.accountRecords = data;
        this.moreLink = moreLink;
        this.position = _position;
        this.componentPosition = _componentPosition;
        this.componentId = _componentId;
    }

    /**
     * Returns the same list as getAccountRecords; no new list is built.
     */
    @NotNull
    public final List<AcctRecord> getAccountRecordList() {
        return this.accountRecords;
    }

    @Nullable
    public final LinkEntity getMoreLinkEntity() {
        return this.moreLink;
    }

    /**
     * Checks sizes first, then joins each list's game ids with "_" and compares the two strings.
     * Order matters: ids a,b against b,a give "a_b" and "b_a", so the result is false. Two empty
     * lists both give "" and return true. The limit -1 means nothing is truncated, and a null
     * desList throws at size().
     */
    public final boolean hasSameRecords(final List<AcctRecord> desList) {
        // 1. 数据长度不一致
        if (accountRecords.size() != desList.size()) return false;

        // 2. 比较数据内容
        final String source_game_ids = CollectionsKt.joinToString(accountRecords, "_", "", "", -1, "...", AcctRecordNameFormatter.INSTANCE);
        final String dest_game_ids = CollectionsKt.joinToString(desList, "_", "", "", -1, "...", AcctRecordKeyFormatter.INSTANCE);

        return Intrinsics.areEqual(source_game_ids, dest_game_ids);
    }

    /**
     * Requires another accelerator item with the same position and column index as CardItem
     * reports them, and the same ordered game ids. link, moreLink and componentId are ignored.
     */
    @Override
    public boolean isSameItem(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (!(other instanceof CustomRecentAcceleratorItem)) return false;
        if (this.getPosition() != other.getPosition()) return false;
        if (this.getColumnIndex() != other.getColumnIndex()) return false;

        final boolean sameRecords = this.hasSameRecords(((CustomRecentAcceleratorItem)other).accountRecords);

        return sameRecords;
    }

    /**
     * Default-argument bridge: each set bit keeps this item's field instead of the passed value.
     * The bits are 1 link, 2 records, 4 moreLink, 8 position, 0x10 componentPosition and 0x20
     * componentId. For example, mask 0x3E replaces only the link. marker is ignored.
     */
    public static CustomRecentAcceleratorItem copy$default(CustomRecentAcceleratorItem item, LinkEntity _link, List data, LinkEntity moreLink, int _position, int _componentPosition, String _componentId, int mask, Object marker) {
        return item.copy(
            (mask & 1) != 0 ? item.link : _link,
            (mask & 2) != 0 ? item.accountRecords : data,
            (mask & 4) != 0 ? item.moreLink : moreLink,
            (mask & 8) != 0 ? item.position : _position,
            (mask & 0x10) != 0 ? item.componentPosition : _componentPosition,
            (mask & 0x20) != 0 ? item.componentId : _componentId
        );
    }

    /**
     * The positional accessors component1, component4 and component6 return link, position and
     * componentId; the other fields have named getters.
     */
    public final LinkEntity component1() {
        return link;
    }

    @NotNull
    public final List<AcctRecord> getAccountRecords() {
        return accountRecords;
    }

    @Nullable
    public final LinkEntity getMoreLink() {
        return moreLink;
    }

    public final int component4() {
        return position;
    }

    public final int getComponentPosition() {
        return componentPosition;
    }

    public final String component6() {
        return componentId;
    }

    @NotNull
    public final CustomRecentAcceleratorItem copy(@NotNull final LinkEntity _link, @NotNull final List<AcctRecord> data, @Nullable final LinkEntity moreLink, final int _position, final int _componentPosition, @NotNull final String _componentId) {
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");

        return new CustomRecentAcceleratorItem(_link, data, moreLink, _position, _componentPosition, _componentId);
    }

    /**
     * Compares all six fields, with records compared by list equality. An item can therefore pass
     * isSameItem yet be unequal, for example with the same game ids but a different link.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomRecentAcceleratorItem)) {
            return false;
        }
        CustomRecentAcceleratorItem that = (CustomRecentAcceleratorItem) obj;
        if (!Intrinsics.areEqual(link, that.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(accountRecords, that.accountRecords)) {
            return false;
        }
        if (!Intrinsics.areEqual(moreLink, that.moreLink)) {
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
     * Combines the same six fields as equals with factor 31; a null moreLink contributes 0.
     */
    @Override
    public int hashCode() {
        int result = link.hashCode();
        result = 31 * result + accountRecords.hashCode();
        result = 31 * result + (moreLink == null ? 0 : moreLink.hashCode());
        result = 31 * result + position;
        result = 31 * result + componentPosition;
        result = 31 * result + componentId.hashCode();

        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "CustomRecentAcceleratorItem(" +
            "_link=" + link + ", " +
            "data=" + accountRecords + ", " +
            "moreLink=" + moreLink + ", " +
            "_position=" + position + ", " +
            "_componentPosition=" + componentPosition + ", " +
            "_componentId=" + componentId +
            ")";
    }

    @Override
    public int getLayoutCode() {
        return 39;
    }
}
