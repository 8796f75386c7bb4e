/*
 * Holds one discovery card: an int `more`, game tags as LinkEntity items from `game_tags`, user
 * tags from `user_tags`, and the games themselves read from the JSON key `data`. Only the games
 * list can be replaced after construction, through setGames; the other fields stay fixed. Because
 * equals and hashCode include games, replacing it changes both results. Copies made with copy or
 * copy$default share every list object they do not replace.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoveryGameCardEntity {

    /**
     * The only non-final field, so setGames can swap it after parsing.
     */
    @SerializedName("data")
    @NotNull
    private ArrayList<GameEntity> games;

    @SerializedName("game_tags")
    @NotNull
    private final ArrayList<LinkEntity> gameTags;

    /**
     * Compared with != in equals and added as a raw int in hashCode.
     */
    private final int more;

    @SerializedName("user_tags")
    @NotNull
    private final ArrayList<InterestedGameEntity.TypeTag.Tag> userTags;

    public DiscoveryGameCardEntity(int more, @NotNull ArrayList<LinkEntity> gameTags, @NotNull ArrayList<InterestedGameEntity.TypeTag.Tag> userTags, @NotNull ArrayList<GameEntity> games) {
        Intrinsics.checkNotNullParameter(gameTags, "gameTags");
        Intrinsics.checkNotNullParameter(userTags, "userTags");
        Intrinsics.checkNotNullParameter(games, "games");
        this.more = more;
        this.gameTags = gameTags;
        this.userTags = userTags;
        this.games = games;
    }

    /**
     * Bits 1, 2, 4 and 8 keep the current more, gameTags, userTags and games. For example, mask 7
     * keeps the first three and uses only the passed games.
     */
    public static DiscoveryGameCardEntity copy$default(DiscoveryGameCardEntity discoveryGameCardEntity, int more, ArrayList gameTags, ArrayList userTags, ArrayList games, int mask, Object marker) {
        if ((mask & 1) != 0) {
            more = discoveryGameCardEntity.more;
        }
        if ((mask & 2) != 0) {
            gameTags = discoveryGameCardEntity.gameTags;
        }
        if ((mask & 4) != 0) {
            userTags = discoveryGameCardEntity.userTags;
        }
        if ((mask & 8) != 0) {
            games = discoveryGameCardEntity.games;
        }
        return discoveryGameCardEntity.copy(more, gameTags, userTags, games);
    }

    @NotNull
    public final ArrayList<LinkEntity> getGameTags() {
        return this.gameTags;
    }

    @NotNull
    public final ArrayList<GameEntity> getGames() {
        return this.games;
    }

    public final int getMore() {
        return this.more;
    }

    @NotNull
    public final ArrayList<InterestedGameEntity.TypeTag.Tag> getUserTags() {
        return this.userTags;
    }

    /**
     * Because games takes part in equals and hashCode, calling this on an object already stored in
     * a HashSet or used as a HashMap key leaves it filed under its old hash.
     */
    public final void setGames(@NotNull ArrayList<GameEntity> games) {
        Intrinsics.checkNotNullParameter(games, "<set-?>");
        this.games = games;
    }

    public final int component1() {
        return this.more;
    }

    @NotNull
    public final ArrayList<LinkEntity> component2() {
        return this.gameTags;
    }

    @NotNull
    public final ArrayList<InterestedGameEntity.TypeTag.Tag> component3() {
        return this.userTags;
    }

    @NotNull
    public final ArrayList<GameEntity> component4() {
        return this.games;
    }

    @NotNull
    public final DiscoveryGameCardEntity copy(int more, @NotNull ArrayList<LinkEntity> gameTags, @NotNull ArrayList<InterestedGameEntity.TypeTag.Tag> userTags, @NotNull ArrayList<GameEntity> games) {
        Intrinsics.checkNotNullParameter(gameTags, "gameTags");
        Intrinsics.checkNotNullParameter(userTags, "userTags");
        Intrinsics.checkNotNullParameter(games, "games");
        return new DiscoveryGameCardEntity(more, gameTags, userTags, games);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoveryGameCardEntity)) {
            return false;
        }
        DiscoveryGameCardEntity discoveryGameCardEntity = (DiscoveryGameCardEntity) obj;
        if (this.more != discoveryGameCardEntity.more) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameTags, discoveryGameCardEntity.gameTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userTags, discoveryGameCardEntity.userTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.games, discoveryGameCardEntity.games)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With more = 2 and three empty lists (each hashing to 1): ((2 * 31 + 1) * 31 + 1) * 31 +
        // 1 = 60575.
        return (((((this.more * 31) + this.gameTags.hashCode()) * 31) + this.userTags.hashCode()) * 31) + this.games.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "DiscoveryGameCardEntity(more=" + this.more + ", gameTags=" + this.gameTags + ", userTags=" + this.userTags + ", games=" + this.games + ')';
    }

    public DiscoveryGameCardEntity(int more, ArrayList gameTags, ArrayList userTags, ArrayList games, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4 and 8 give the three lists fresh empty ArrayLists, while more is forwarded as
        // given whatever bit 1 holds.
        this(more, (mask & 2) != 0 ? new ArrayList() : gameTags, (mask & 4) != 0 ? new ArrayList() : userTags, (mask & 8) != 0 ? new ArrayList() : games);
    }
}
