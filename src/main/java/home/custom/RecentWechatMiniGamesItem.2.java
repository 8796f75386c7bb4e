/*
 * Holds one page component made of a component id, a link and a replaceable list of game entries,
 * and hands the id and link to LinkComponentItem as well. equals, hashCode and toString cover all
 * three fields. For each mask bit, copy$default picks whether that value comes from an existing
 * item or from the arguments before it calls copy.
 */
package home.custom;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Recently played wechat games
 */
public final class RecentWechatMiniGamesItem extends LinkComponentItem {
    @NonNull
    public final String componentId;
    @NonNull
    public final LinkEntity link;
    @NonNull
    public List<GameEntity> data;
    /**
     * The parent receives componentId, link and null first. The null checks then throw for any
     * null argument before a field is set.
     */
    public RecentWechatMiniGamesItem(@NonNull String componentId, @NonNull LinkEntity link, @NonNull List<GameEntity> data) {
        super(componentId, link, null);
        Intrinsics.checkNotNullParameter(componentId, "_componentId");
        Intrinsics.checkNotNullParameter(link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        this.componentId = componentId;
        this.link = link;
        this.data = data;
    }
    /**
     * Returns the stored list itself, the same object that getData returns.
     */
    @NonNull
    public final List<GameEntity> getDataList() {
        return data;
    }
    /**
     * Swapping the list changes equals and hashCode, so avoid doing it while the item sits in a
     * hash-based set or map.
     */
    public final void setData(@NonNull List<GameEntity> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final String component1() {
        return this.componentId;
    }

    public final LinkEntity component2() {
        return this.link;
    }

    @NonNull
    public final List<GameEntity> getData() {
        return this.data;
    }

    /**
     * Checks componentId, then link, then data, and stops at the first difference. Only another
     * RecentWechatMiniGamesItem can be equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecentWechatMiniGamesItem)) {
            return false;
        } else {
            RecentWechatMiniGamesItem that = (RecentWechatMiniGamesItem)other;
            if (!Intrinsics.areEqual(this.componentId, that.componentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.link, that.link)) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, that.data)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The new item keeps the given list object rather than a copy of it.
     */
    @NonNull
    public final RecentWechatMiniGamesItem copy(@NonNull String componentId, @NonNull LinkEntity link, @NonNull List<GameEntity> data) {
        Intrinsics.checkNotNullParameter(componentId, "_componentId");
        Intrinsics.checkNotNullParameter(link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        return new RecentWechatMiniGamesItem(componentId, link, data);
    }

    // Bits in mask select which values are taken from the source item instead of the arguments
    public static RecentWechatMiniGamesItem copy$default(RecentWechatMiniGamesItem item, String componentId, LinkEntity link, List data, int mask, Object marker) {
        // Mask 6 sets bits 2 and 4, so link and data come from item and componentId comes from the
        // argument. Mask 0 uses all three arguments.
        if ((mask & 1) != 0) {
            componentId = item.componentId;
        }

        if ((mask & 2) != 0) {
            link = item.link;
        }

        if ((mask & 4) != 0) {
            data = item.data;
        }

        return item.copy(componentId, link, data);
    }

    /**
     * With field hashes 1, 2 and 3, this gives 1*31+2 = 33, then 33*31+3 = 1026. Larger values
     * wrap on int overflow.
     */
    @Override
    public int hashCode() {
        return (this.componentId.hashCode() * 31 + this.link.hashCode()) * 31 + this.data.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "RecentWechatMiniGamesItemDTO(_componentId=" + this.componentId + ", _link=" + this.link + ", data=" + this.data + ')';
    }
}
