/*
 * Card model for recently played mini games: a games list plus a LinkRecentlyPlayed that carries a
 * home value and an optional more link, placed at a position inside a page component. Link,
 * position and component data go to CardItem and are also kept as fields for data-class style
 * copy, equals, hashCode and toString. isSameItem compares the more link's type, link and text,
 * then the games, home, position and column index. equals compares all six fields, with qqGameLink
 * compared as a whole. getLayoutCode returns 35 for this card.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * QQ 小程序最近在玩游戏
 */
final public class CustomRecentQqMiniGamesItem extends CardItem {

    @NotNull
    public final LinkEntity link;

    @NotNull
    public final List<GameEntity> games;

    /**
     * Required. isSameItem reads its more link and home, while equals and hashCode use it as a
     * whole.
     */
    @NotNull
    public final CustomPageModel.LinkRecentlyPlayed qqGameLink;

    public final int position;

    public final int componentPosition;

    @NotNull
    public final String componentId;

    public CustomRecentQqMiniGamesItem(
        @NotNull final LinkEntity _link,
        @NotNull final List<GameEntity> data,
        @NotNull final CustomPageModel.LinkRecentlyPlayed linkQqGameRecentlyPlayed,
        final int _position,
        final int _componentPosition,
        @NotNull final String _componentId
    ) {
        // Java requires super to come first, so CardItem receives these arguments before the null
        // checks below run.
        super(_link, _position, _componentPosition, _componentId);

        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(linkQqGameRecentlyPlayed, "linkQqGameRecentlyPlayed");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");

        this.link = _link;
        this.games = data;
        this.qqGameLink = linkQqGameRecentlyPlayed;
        this.position = _position;
        this.componentPosition = _componentPosition;
        this.componentId = _componentId;
    }

    /**
     * Returns the same list as getGameList; no new list is built.
     */
    @NotNull
    public final List<GameEntity> getGames() {
        return this.games;
    }

    /**
     * Returns the same object as getQqGameLink.
     */
    @NotNull
    public final CustomPageModel.LinkRecentlyPlayed getQqGameRecentlyPlayed() {
        return this.qqGameLink;
    }

    @Override
    public boolean isSameItem(@NotNull CardItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Compares the type, then the link, then the text of qqGameLink's more link, stopping at the
        // first difference. A missing link counts as null for all three, so two items without one
        // match on this part.
        if (other instanceof CustomRecentQqMiniGamesItem) {
            // Example: if both more links have the same type but links "a" and "b", the type step
            // passes and the link step fails. The method then returns false without looking at
            // games or home.
            String thisValue = this.qqGameLink.getMoreLink() == null ? null : this.qqGameLink.getMoreLink().getType();
            CharSequence otherValue = ((CustomRecentQqMiniGamesItem)other).qqGameLink.getMoreLink() == null ? null : ((CustomRecentQqMiniGamesItem)other).qqGameLink.getMoreLink().getType();
            if (Intrinsics.areEqual(thisValue, otherValue)) {
                thisValue = this.qqGameLink.getMoreLink() == null ? null : this.qqGameLink.getMoreLink().getLink();
                otherValue = ((CustomRecentQqMiniGamesItem)other).qqGameLink.getMoreLink() == null ? null : ((CustomRecentQqMiniGamesItem)other).qqGameLink.getMoreLink().getLink();
                if (Intrinsics.areEqual(thisValue, otherValue)) {
                    thisValue = this.qqGameLink.getMoreLink() == null ? null : this.qqGameLink.getMoreLink().getText();
                    otherValue = ((CustomRecentQqMiniGamesItem)other).qqGameLink.getMoreLink() == null ? null : ((CustomRecentQqMiniGamesItem)other).qqGameLink.getMoreLink().getText();
                    // this.games and qqGameLink's home must both be equal.
                    // Position and column index must match as well, while link and componentId are
                    // ignored.
                    if (Intrinsics.areEqual(thisValue, otherValue) && Intrinsics.areEqual(this.games, ((CustomRecentQqMiniGamesItem)other).games) && Intrinsics.areEqual(this.qqGameLink.getHome(), ((CustomRecentQqMiniGamesItem)other).qqGameLink.getHome()) && this.getPosition() == other.getPosition() && this.getColumnIndex() == other.getColumnIndex()) {
                        return true;
                    }
                }
            }
        }

        // Reached for any other CardItem type and for any mismatch in the nested checks.
        return false;
    }

    /**
     * Default-argument bridge: each set bit keeps this item's field. The bits are 1 link, 2 games,
     * 4 qqGameLink, 8 position, 0x10 componentPosition and 0x20 componentId. For example, mask
     * 0x3B replaces only games and qqGameLink. marker is ignored.
     */
    public static CustomRecentQqMiniGamesItem copy$default(CustomRecentQqMiniGamesItem item, LinkEntity _link, List data, CustomPageModel.LinkRecentlyPlayed linkQqGameRecentlyPlayed, int _position, int _componentPosition, String _componentId, int mask, Object marker) {
        return item.copy(
            (mask & 1) != 0 ? item.link : _link,
            (mask & 2) != 0 ? item.games : data,
            (mask & 4) != 0 ? item.qqGameLink : linkQqGameRecentlyPlayed,
            (mask & 8) != 0 ? item.position : _position,
            (mask & 0x10) != 0 ? item.componentPosition : _componentPosition,
            (mask & 0x20) != 0 ? item.componentId : _componentId
        );
    }

    public final LinkEntity component1() {
        return link;
    }

    @NotNull
    public final List<GameEntity> getGameList() {
        return games;
    }

    @NotNull
    public final CustomPageModel.LinkRecentlyPlayed getQqGameLink() {
        return qqGameLink;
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

    /**
     * Checks every non-null argument before building a fresh item. A null moreLink inside
     * linkQqGameRecentlyPlayed is allowed.
     */
    @NotNull
    public final CustomRecentQqMiniGamesItem copy(@NotNull final LinkEntity _link, @NotNull final List<GameEntity> data, @NotNull final CustomPageModel.LinkRecentlyPlayed linkQqGameRecentlyPlayed, final int _position, final int _componentPosition, @NotNull final String _componentId) {
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(linkQqGameRecentlyPlayed, "linkQqGameRecentlyPlayed");
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");

        return new CustomRecentQqMiniGamesItem(_link, data, linkQqGameRecentlyPlayed, _position, _componentPosition, _componentId);
    }

    /**
     * Compares all six fields. qqGameLink is compared by its own equals rather than by the more
     * link and home parts that isSameItem reads.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomRecentQqMiniGamesItem)) {
            return false;
        }
        CustomRecentQqMiniGamesItem that = (CustomRecentQqMiniGamesItem) obj;
        if (!Intrinsics.areEqual(link, that.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(games, that.games)) {
            return false;
        }
        if (!Intrinsics.areEqual(qqGameLink, that.qqGameLink)) {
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
     * Combines the same six fields as equals with factor 31; all of them are non-null after the
     * constructor's checks.
     */
    @Override
    public int hashCode() {
        int result = link.hashCode();
        result = result * 31 + games.hashCode();
        result = result * 31 + qqGameLink.hashCode();
        result = result * 31 + position;
        result = result * 31 + componentPosition;
        result = result * 31 + componentId.hashCode();

        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "CustomRecentQqMiniGamesItem(" +
            "_link=" + link + ", " +
            "data=" + games + ", " +
            "linkQqGameRecentlyPlayed=" + qqGameLink + ", " +
            "_position=" + position + ", " +
            "_componentPosition=" + componentPosition + ", " +
            "_componentId=" + componentId +
            ")";
    }

    @Override
    public int getLayoutCode() {
        return 35;
    }
}
