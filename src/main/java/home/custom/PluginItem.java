/*
 * List item pairing a component id and link with a replaceable list of GameEntity; the id and link
 * are stored both here and in LinkComponentItem. The list can be replaced through setGames.
 * equals, hashCode and toString all include the list, so replacing it changes how the item
 * compares. copy and copyWithDefaults build new items through the constructor and its null checks.
 */
package home.custom;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PluginItem extends LinkComponentItem {
    @NotNull
    public final String _componentId;

    @NotNull
    public final LinkEntity _link;

    @NotNull
    public List<GameEntity> games;

    public PluginItem(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull List<GameEntity> games) {
        super(_componentId, _link, null);
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        Intrinsics.checkNotNullParameter(_link, "_link");
        // A null list fails under the name data rather than games.
        Intrinsics.checkNotNullParameter(games, "data");
        this._componentId = _componentId;
        this._link = _link;
        this.games = games;
    }

    @NotNull
    public final List<GameEntity> getGameList() {
        return this.games;
    }

    /**
     * Replacing the list changes hashCode, so an item kept as a key in a hash-based collection
     * should not be updated here.
     */
    public final void setGames(@NotNull List<GameEntity> games) {
        Intrinsics.checkNotNullParameter(games, "<set-?>");
        this.games = games;
    }

    // Each set bit in mask keeps the item's own value for the matching argument.
    public static PluginItem copyWithDefaults(PluginItem item, String componentId, LinkEntity link, List list, int mask, Object marker) {
        // Example: mask 4 reuses item's current games list, the same list object, while id and
        // link come from the arguments.
        if ((mask & 1) != 0) {
            componentId = item._componentId;
        }
        if ((mask & 2) != 0) {
            link = item._link;
        }
        if ((mask & 4) != 0) {
            list = item.games;
        }
        return item.copy(componentId, link, list);
    }


    public final String get_componentId() {
        return this._componentId;
    }

    public final LinkEntity get_link() {
        return this._link;
    }

    @NotNull
    public final List<GameEntity> getGames() {
        return this.games;
    }

    @Override
    public int hashCode() {
        // Combines id, link and games in equals order with factor 31; a list's hash changes when
        // its contents do.
        int result = this._componentId.hashCode();
        result = result * 31 + this._link.hashCode();
        return result * 31 + this.games.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object paramObject) {
        if (this == paramObject)
            return true;
        if (!(paramObject instanceof PluginItem))
            return false;
        PluginItem pluginItemDTO = (PluginItem)paramObject;
        // All three fields must match; games are compared by the list's own equals.
        return Intrinsics.areEqual(this._componentId, pluginItemDTO._componentId) ? (!Intrinsics.areEqual(this._link, pluginItemDTO._link) ? false : (!!Intrinsics.areEqual(this.games, pluginItemDTO.games))) : false;
    }

    @Override
    @NotNull
    public String toString() {
        return "PluginItemDTO(_componentId=" + this._componentId + ", _link=" + this._link + ", data=" + this.games + ")";
    }

    @NotNull
    public final PluginItem copy(@NotNull String _componentId, @NotNull LinkEntity _link, @NotNull List<GameEntity> games) {
        Intrinsics.checkNotNullParameter(_componentId, "_componentId");
        Intrinsics.checkNotNullParameter(_link, "_link");
        Intrinsics.checkNotNullParameter(games, "data");
        return new PluginItem(_componentId, _link, games);
    }

}
