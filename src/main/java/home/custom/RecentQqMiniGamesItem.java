/*
 * Holds one page component that pairs a link with a replaceable list of game entries and a
 * recently-played link value. The component id and link go to LinkComponentItem and are also kept
 * in this item's own fields. equals, hashCode and toString cover all four fields, and copy or
 * copy$default build new items from an existing one. Because setData can swap the list, equality
 * and hash follow whatever list is current.
 */
package home.custom;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Recently played qq games
 */
public final class RecentQqMiniGamesItem extends LinkComponentItem {
    @NonNull
    public final String componentId;
    @NonNull
    public final LinkEntity link;
    @NonNull
    public List<GameEntity> data;
    @NonNull
    public final CustomPageModel.LinkRecentlyPlayed linkQqGameRecentlyPlayed;
    /**
     * The parent receives componentId, link and null before the null checks below run. Each check
     * throws on a null argument, so no field is ever set to null.
     */
    public RecentQqMiniGamesItem(@NonNull String componentId, @NonNull LinkEntity link, @NonNull List<GameEntity> data, @NonNull CustomPageModel.LinkRecentlyPlayed linkQqGameRecentlyPlayed) {
        super(componentId, link, null);
        Intrinsics.checkNotNullParameter(componentId, "_componentId");
        Intrinsics.checkNotNullParameter(link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(linkQqGameRecentlyPlayed, "linkQqGameRecentlyPlayed");
        this.componentId = componentId;
        this.link = link;
        this.data = data;
        this.linkQqGameRecentlyPlayed = linkQqGameRecentlyPlayed;
    }
    /**
     * Returns the stored list itself, the same object getData gives, so changes made through it
     * show in this item's equals and hashCode.
     */
    @NonNull
    public final List<GameEntity> getDataList() {
        return data;
    }
    /**
     * Gives the same value as getLinkQqGameRecentlyPlayed, since both read the one final field.
     */
    @NonNull
    public final CustomPageModel.LinkRecentlyPlayed getRecentlyPlayedLink() {
        return linkQqGameRecentlyPlayed;
    }
    /**
     * Replacing the list changes what equals and hashCode return, so an item held as a key in a
     * hash-based set or map should not be given new data while it is there.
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
     * Compares the four fields in declaration order through Intrinsics.areEqual and returns false
     * at the first mismatch. An object of any other type, including a plain LinkComponentItem, is
     * never equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecentQqMiniGamesItem)) {
            return false;
        } else {
            RecentQqMiniGamesItem that = (RecentQqMiniGamesItem)other;
            if (!Intrinsics.areEqual(this.componentId, that.componentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.link, that.link)) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, that.data)) {
                return false;
            } else if (!Intrinsics.areEqual(this.linkQqGameRecentlyPlayed, that.linkQqGameRecentlyPlayed)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @NonNull
    public final CustomPageModel.LinkRecentlyPlayed getLinkQqGameRecentlyPlayed() {
        return this.linkQqGameRecentlyPlayed;
    }

    /**
     * Always builds a new item, and the given list is stored as is, so the copy shares that list
     * object with the caller.
     */
    @NonNull
    public final RecentQqMiniGamesItem copy(@NonNull String componentId, @NonNull LinkEntity link, @NonNull List<GameEntity> data, @NonNull CustomPageModel.LinkRecentlyPlayed linkQqGameRecentlyPlayed) {
        Intrinsics.checkNotNullParameter(componentId, "_componentId");
        Intrinsics.checkNotNullParameter(link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(linkQqGameRecentlyPlayed, "linkQqGameRecentlyPlayed");
        return new RecentQqMiniGamesItem(componentId, link, data, linkQqGameRecentlyPlayed);
    }

    // Bits in mask select which values are taken from the source item instead of the arguments
    public static RecentQqMiniGamesItem copy$default(RecentQqMiniGamesItem item, String componentId, LinkEntity link, List data, CustomPageModel.LinkRecentlyPlayed linkQqGameRecentlyPlayed, int mask, Object marker) {
        // For example, mask 5 sets bits 1 and 4, so componentId and data come from item while link
        // and linkQqGameRecentlyPlayed come from the arguments. Mask 15 takes every field from
        // item, and the marker argument is not read.
        if ((mask & 1) != 0) {
            componentId = item.componentId;
        }

        if ((mask & 2) != 0) {
            link = item.link;
        }

        if ((mask & 4) != 0) {
            data = item.data;
        }

        if ((mask & 8) != 0) {
            linkQqGameRecentlyPlayed = item.linkQqGameRecentlyPlayed;
        }

        return item.copy(componentId, link, data, linkQqGameRecentlyPlayed);
    }

    /**
     * Combines the field hashes a, b, c and d as ((a*31+b)*31+c)*31+d, with int overflow wrapping.
     * With hashes 1, 2, 3 and 4 this gives 33, then 1026, then 31810.
     */
    @Override
    public int hashCode() {
        return ((this.componentId.hashCode() * 31 + this.link.hashCode()) * 31 + this.data.hashCode()) * 31 + this.linkQqGameRecentlyPlayed.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "RecentQqMiniGamesItemDTO(_componentId=" + this.componentId + ", _link=" + this.link + ", data=" + this.data + ", linkQqGameRecentlyPlayed=" + this.linkQqGameRecentlyPlayed + ')';
    }
}
