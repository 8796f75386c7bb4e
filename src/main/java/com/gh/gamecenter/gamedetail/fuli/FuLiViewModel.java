package com.gh.gamecenter.gamedetail.fuli;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import b50.l0_2;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.ZoneContentEntity;
import com.gh.gamecenter.feature.entity.ZoneEntity;

import dd0.l_2;
import dd0.m_2;

import java.util.List;

import resource.Resource;

/**
 * Holds the game and community of the benefits tab, plus its zone contents. The answer adapter
 * reads the game and community from here when it opens detail pages.
 */
public final class FuLiViewModel extends ViewModel {
    @m_2
    public CommunityEntity community;

    @m_2
    public GameEntity game;

    @l_2
    public final MutableLiveData<Resource<List<ZoneContentEntity>>> zoneContents = new MutableLiveData<>();

    @l_2
    public final MutableLiveData<Resource<List<ZoneContentEntity>>> getZoneContents() {
        return this.zoneContents;
    }

    @m_2
    public final GameEntity getGame() {
        return this.game;
    }

    public final void setGame(@m_2 GameEntity gameEntity) {
        this.game = gameEntity;
    }

    @m_2
    public final CommunityEntity getCommunity() {
        return this.community;
    }

    public final void setCommunity(@m_2 CommunityEntity communityEntity) {
        this.community = communityEntity;
    }

    /**
     * Same as setGame, but the game must not be null.
     */
    public final void setGameEntity(@l_2 GameEntity gameEntity) {
        l0_2.p(gameEntity, "gameEntity");
        this.game = gameEntity;
    }

    /**
     * Only zones of type "default" are handled; any other type leaves zoneContents unchanged.
     * postValue may be called from any thread.
     */
    public final void postZoneContents(@l_2 ZoneEntity zoneEntity) {
        l0_2.p(zoneEntity, "zoneEntity");
        if (l0_2.g(zoneEntity.getType(), "default")) {
            if (!zoneEntity.getContents().isEmpty()) {
                this.zoneContents.postValue(Resource.success(zoneEntity.getContents()));
            } else {
                this.zoneContents.postValue(Resource.error(null));
            }
        }
    }
}
