/*
 * Holds the community and game that the page's click handlers read back, plus a LiveData of zone
 * content items. postZoneContents turns a zone into that LiveData's next value: a success Resource
 * carrying the zone's content list when it has items, or an error Resource when the list is empty.
 */
package com.gh.gamecenter.gamedetail.fuli;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.ZoneContentEntity;
import com.gh.gamecenter.feature.entity.ZoneEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import resource.Resource;

public final class FuLiViewModel extends ViewModel {
    @Nullable
    public CommunityEntity community;

    @Nullable
    public GameEntity game;

    /**
     * Observers get a Resource that wraps the zone's own content list as passed in, or an error
     * with no payload; it keeps its last value until the next default-style zone is posted.
     */
    @NotNull
    public final MutableLiveData<Resource<List<ZoneContentEntity>>> zoneContents = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Resource<List<ZoneContentEntity>>> getZoneContents() {
        return this.zoneContents;
    }

    @Nullable
    public final GameEntity getGame() {
        return this.game;
    }

    public final void setGame(@Nullable GameEntity gameEntity) {
        this.game = gameEntity;
    }

    @Nullable
    public final CommunityEntity getCommunity() {
        return this.community;
    }

    public final void setCommunity(@Nullable CommunityEntity communityEntity) {
        this.community = communityEntity;
    }

    /**
     * Same effect as setGame, but a null argument throws at once instead of clearing the stored
     * game.
     */
    public final void setGameEntity(@NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        this.game = gameEntity;
    }

    /**
     * Only zones of style "default" are handled; any other style leaves zoneContents unchanged.
     * postValue may be called from any thread.
     */
    public final void postZoneContents(@NotNull ZoneEntity zoneEntity) {
        Intrinsics.checkNotNullParameter(zoneEntity, "zoneEntity");
        if (Intrinsics.areEqual(zoneEntity.getStyle(), "default")) {
            // An empty content list counts as a failure, so observers see an error Resource rather
            // than a success with zero items; for example, a default zone with 3 items posts
            // success, one with 0 posts error(null).
            if (!zoneEntity.getContent().isEmpty()) {
                this.zoneContents.postValue(Resource.success(zoneEntity.getContent()));
            } else {
                this.zoneContents.postValue(Resource.error(null));
            }
        }
    }
}
