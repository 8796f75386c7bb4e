/*
 * Represents one card item backed by a discovery card that may be null. The link, card, row
 * position, component position and component id are kept in its own final fields, and all but the
 * card are also passed to the CardItem base. Layout code 19 and view type 3 are fixed for every
 * instance, and the item always reports itself as expandable. getGames turns a missing card or a
 * missing game list into an empty list, so callers never get null. Value equality covers all five
 * constructor values, while isSameItem uses a narrower key of card data plus the base position and
 * column index.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.DiscoveryCardEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Objects;

public final class CustomDiscoverCardItem extends CardItem {
    @NotNull
    public final LinkEntity link;
    @Nullable
    public final DiscoveryCardEntity data;
    public final int position;
    public final int componentPosition;
    @NotNull
    public final String componentId;
    /**
     * Set only in the constructor and left out of equals, hashCode, toString and copy; every
     * constructor call sets it to 3, so copies keep the same value.
     */
    public final int viewType;

    public CustomDiscoverCardItem(@NotNull LinkEntity _link, @Nullable DiscoveryCardEntity data, int _position, int _componentPosition, @NotNull String _componentId) {
        super(_link, _position, _componentPosition, _componentId);
        this.link = _link;
        this.data = data;
        this.position = _position;
        this.componentPosition = _componentPosition;
        this.componentId = _componentId;
        this.viewType = 3;
    }

    @Nullable
    public final DiscoveryCardEntity getDiscoveryCard() {
        return data;
    }

    @Override
    public boolean isSameItem(@NotNull CardItem other) {
        // Matches on card data and the base-class position and column index only. Two items with
        // different links or component ids but the same card and slot count as the same item, and
        // any other CardItem subtype never matches.
        if(other instanceof CustomDiscoverCardItem) {
            return Objects.equals(data, ((CustomDiscoverCardItem) other).data)
                    && getPosition() == other.getPosition()
                    && getColumnIndex() == other.getColumnIndex();
        }
        return false;
    }

    public final int getViewType() {
        return viewType;
    }

    @NotNull
    @Override
    public List<GameEntity> getGames() {
        // A null card and a null list both fall through to the empty list below.
        List<GameEntity> games = data != null ? data.getGames() : null;
        if (games != null) {
            return games;
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public int getLayoutCode() {
        return 19;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    public final LinkEntity component1() {
        return this.link;
    }

    @Nullable
    public final DiscoveryCardEntity component2() {
        return this.data;
    }

    public final int component3() {
        return this.position;
    }

    public final int component4() {
        return this.componentPosition;
    }

    public final String component5() {
        return this.componentId;
    }

    @NotNull
    public final CustomDiscoverCardItem copy(@NotNull LinkEntity _link, @Nullable DiscoveryCardEntity data, int _position, int _componentPosition, @NotNull String _componentId) {
        return new CustomDiscoverCardItem(_link, data, _position, _componentPosition, _componentId);
    }

    // Each set bit in mask keeps the current value of the matching argument
    public static CustomDiscoverCardItem copy$default(CustomDiscoverCardItem item, LinkEntity link, DiscoveryCardEntity data, int position, int componentPosition, String componentId, int mask, Object marker) {
        // Example: mask 6 (bits 2 and 4) keeps the current data and position and takes link,
        // componentPosition and componentId from the arguments.
        if ((mask & 1) != 0) {
            link = item.link;
        }

        if ((mask & 2) != 0) {
            data = item.data;
        }

        if ((mask & 4) != 0) {
            position = item.position;
        }

        if ((mask & 8) != 0) {
            componentPosition = item.componentPosition;
        }

        if ((mask & 16) != 0) {
            componentId = item.componentId;
        }

        return item.copy(link, data, position, componentPosition, componentId);
    }

    @NotNull
    @Override
    public String toString() {
        return "CustomDiscoverCardItem(_link=" + this.link + ", data=" + this.data + ", _position=" + this.position + ", _componentPosition=" + this.componentPosition + ", _componentId=" + this.componentId + ")";
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over the five fields in constructor order, with a null card
        // contributing 0. Int overflow wraps and is harmless because equal items still produce
        // equal hashes.
        int result = this.link.hashCode() * 31;
        DiscoveryCardEntity data = this.data;
        return (((result + (data == null ? 0 : data.hashCode())) * 31 + this.position) * 31 + this.componentPosition) * 31 + this.componentId.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof CustomDiscoverCardItem) {
                CustomDiscoverCardItem item = (CustomDiscoverCardItem)o;
                // Intrinsics.areEqual is null-safe, so two items whose card is null compare equal
                // on that field.
                if (Intrinsics.areEqual(this.link, item.link)
                        && Intrinsics.areEqual(this.data, item.data)
                        && this.position == item.position
                        && this.componentPosition == item.componentPosition
                        && Intrinsics.areEqual(this.componentId, item.componentId)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

}
