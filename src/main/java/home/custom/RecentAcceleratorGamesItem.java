/*
 * List item pairing a component id and link with a replaceable list of AcctRecord and an optional
 * further link. The id and link are stored both here and in LinkComponentItem. equals, hashCode
 * and toString use all four fields, and a null moreLink is handled as a value of its own. copy and
 * copyWithDefaults build new items through the constructor.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.AcctRecord;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RecentAcceleratorGamesItem extends LinkComponentItem {
    @NotNull
    public final String _componentId;

    @NotNull
    public final LinkEntity _link;

    @NotNull
    public List<AcctRecord> records;

    @Nullable
    public final LinkEntity moreLink;

    /**
     * Only moreLink may be null. The other three arguments are checked after super receives them,
     * and a null records fails under the name data.
     */
    public RecentAcceleratorGamesItem(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull List<AcctRecord> records, @Nullable LinkEntity moreLink) {
        super(_componentId, _link, null);
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(records, "data");
        this._componentId = _componentId;
        this._link = _link;
        this.records = records;
        this.moreLink = moreLink;
    }

    @NotNull
    public final List<AcctRecord> getRecordList() {
        return this.records;
    }

    @Nullable
    public final LinkEntity getMoreLinkEntity() {
        return this.moreLink;
    }

    /**
     * Replacing records changes the results of hashCode and equals, so an item should not be
     * updated while it is a key in a hash-based collection.
     */
    public final void setRecords(@NotNull List<AcctRecord> records) {
        Intrinsics.checkNotNullParameter(records, "<set-?>");
        this.records = records;
    }

    // Each set bit in mask keeps the item's own value for the matching argument.
    public static RecentAcceleratorGamesItem copyWithDefaults(RecentAcceleratorGamesItem item, String componentId, LinkEntity link, List<AcctRecord> records, LinkEntity moreLink, int mask, Object marker) {
        // Example: mask 12 sets bits 4 and 8, reusing item's records list and moreLink while id
        // and link come from the arguments.
        if ((mask & 1) != 0) {
            componentId = item._componentId;
        }
        if ((mask & 2) != 0) {
            link = item._link;
        }
        if ((mask & 4) != 0) {
            records = item.records;
        }
        if ((mask & 8) != 0) {
            moreLink = item.moreLink;
        }
        return item.copy(componentId, link, records, moreLink);
    }


    public final String get_componentId() {
        return this._componentId;
    }

    public final LinkEntity get_link() {
        return this._link;
    }

    @NotNull
    public final List<AcctRecord> getRecords() {
        return this.records;
    }

    @Nullable
    public final LinkEntity getMoreLink() {
        return this.moreLink;
    }

    @Override
    public int hashCode() {
        int result = this._componentId.hashCode();
        result = result * 31 + this._link.hashCode();
        result = result * 31 + this.records.hashCode();
        // moreLink is folded last, and a null adds 0. With hashes 1, 2, 3 for id, link and records
        // and a null moreLink, the result is ((1*31+2)*31+3)*31 = 31806.
        result = result * 31;
        LinkEntity moreLink = this.moreLink;
        return result + (
                (moreLink == null) ? 0 : moreLink.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object paramObject) {
        if (this == paramObject)
            return true;
        if (!(paramObject instanceof RecentAcceleratorGamesItem))
            return false;
        RecentAcceleratorGamesItem recentAcceleratorGamesItemDTO = (RecentAcceleratorGamesItem)paramObject;
        // areEqual lets two null moreLink values match, consistent with their 0 hash contribution.
        return Intrinsics.areEqual(this._componentId, recentAcceleratorGamesItemDTO._componentId) ? (!Intrinsics.areEqual(this._link, recentAcceleratorGamesItemDTO._link) ? false : (!Intrinsics.areEqual(this.records, recentAcceleratorGamesItemDTO.records) ? false : (!!Intrinsics.areEqual(this.moreLink, recentAcceleratorGamesItemDTO.moreLink)))) : false;
    }

    @Override
    @NotNull
    public String toString() {
        // records is printed under the label data.
        return "RecentAcceleratorGamesItemDTO(_componentId=" + this._componentId + ", _link=" + this._link + ", data=" + this.records + ", moreLink=" + this.moreLink + ")";
    }

    @NotNull
    public final RecentAcceleratorGamesItem copy(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull List<AcctRecord> records, @Nullable LinkEntity moreLink) {
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(records, "data");
        // moreLink passes through unchecked, so a copy may set or clear it.
        return new RecentAcceleratorGamesItem(_componentId, _link, records, moreLink);
    }

}
