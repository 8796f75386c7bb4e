/*
 * A card item carrying a link, a list of game entities, and the card's position, component
 * position and component id, all fixed after the null-checked constructor. The same values are
 * passed to CardItem, and this class keeps its own copies for copy, equals, hashCode and toString.
 * It overrides two CardItem hooks: a constant layout code, and an identity test built on the game
 * list plus the inherited position and column index. copy$default rebuilds an item from chosen
 * fields of an existing one.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

public final class RecentWeChatMiniGamesItem extends CardItem {
    @org.jetbrains.annotations.NotNull
    public final LinkEntity link2;
    @org.jetbrains.annotations.NotNull
    public final List<GameEntity> games;
    public final int position2;
    public final int componentPosition;
    @org.jetbrains.annotations.NotNull
    public final String componentId2;
    public RecentWeChatMiniGamesItem(@org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull List<GameEntity> data, int _position, int _componentPosition, @org.jetbrains.annotations.NotNull String _componentId) {
        super(_link, _position, _componentPosition, _componentId);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_link, "_link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        this.link2 = _link;
        this.games = data;
        this.position2 = _position;
        this.componentPosition = _componentPosition;
        this.componentId2 = _componentId;
    }
    
    /**
     * getGames2 and getGameList both return the same stored list reference.
     */
    @org.jetbrains.annotations.NotNull
    public final List<GameEntity> getGames2() {
        return this.games;
    }
    
    /**
     * Matches only another item of this class whose game list is equal and whose inherited
     * getPosition() and getColumnIndex() agree. The link and component id are not compared, so
     * items with equal games at the same position and column count as the same item even if their
     * links differ.
     */
    @Override
    public boolean isSameItem(@org.jetbrains.annotations.NotNull CardItem other) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof RecentWeChatMiniGamesItem 
            && kotlin.jvm.internal.Intrinsics.areEqual(games, ((RecentWeChatMiniGamesItem)other).games)
            && getPosition() == other.getPosition()
            && getColumnIndex() == other.getColumnIndex();
    }
    
    @Override
    public int getLayoutCode() {
        // Every instance reports 35, whatever its games or link.
        return 35;
    }
    
    public final LinkEntity getLink3() {
        return this.link2;
    }

    @org.jetbrains.annotations.NotNull
    public final List<GameEntity> getGameList() {
        return this.games;
    }

    public final int getPosition2() {
        return this.position2;
    }

    public final int getComponentPosition() {
        return this.componentPosition;
    }

    public final String getComponentId2() {
        return this.componentId2;
    }
    
    @org.jetbrains.annotations.NotNull
    public final RecentWeChatMiniGamesItem copy(@org.jetbrains.annotations.NotNull LinkEntity _link, @org.jetbrains.annotations.NotNull List<GameEntity> data, int _position, int _componentPosition, @org.jetbrains.annotations.NotNull String _componentId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_link, "_link");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        return new RecentWeChatMiniGamesItem(_link, data, _position, _componentPosition, _componentId);
    }
    
    /**
     * Bits 1, 2, 4, 8 and 16 of mask select, in order, the link, games, position, component
     * position and component id from item. For example, mask 6 keeps item's games and position and
     * uses the other three arguments as passed.
     */
    public static RecentWeChatMiniGamesItem copy$default(RecentWeChatMiniGamesItem item, LinkEntity link, List data, int position, int componentPosition, String componentId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            link = item.link2;
        }

        if ((mask & 2) != 0) {
            data = item.games;
        }

        if ((mask & 4) != 0) {
            position = item.position2;
        }

        if ((mask & 8) != 0) {
            componentPosition = item.componentPosition;
        }

        if ((mask & 16) != 0) {
            componentId = item.componentId2;
        }

        return item.copy(link, data, position, componentPosition, componentId);
    }

    /**
     * Unlike isSameItem, equality requires all five of this class's own fields to match.
     */
    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object o) {
        if (this != o) {
            if (o instanceof RecentWeChatMiniGamesItem) {
                RecentWeChatMiniGamesItem other = (RecentWeChatMiniGamesItem)o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.link2, other.link2) && kotlin.jvm.internal.Intrinsics.areEqual(this.games, other.games) && this.position2 == other.position2 && this.componentPosition == other.componentPosition && kotlin.jvm.internal.Intrinsics.areEqual(this.componentId2, other.componentId2)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Builds ((((hash(link) * 31 + hash(games)) * 31 + position) * 31 + componentPosition) *
        // 31) + hash(componentId). It covers the same five fields that equals compares, with
        // wrapping int arithmetic.
        int result = this.link2.hashCode() * 31;
        result = (result + this.games.hashCode()) * 31 + this.position2;
        result = (result * 31 + this.componentPosition) * 31;
        result += this.componentId2.hashCode();
        return result;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "CustomRecentWeChatMiniGamesItem(_link=" + this.link2 + ", data=" + this.games + ", _position=" + this.position2 + ", _componentPosition=" + this.componentPosition + ", _componentId=" + this.componentId2 + ")";
    }
}
