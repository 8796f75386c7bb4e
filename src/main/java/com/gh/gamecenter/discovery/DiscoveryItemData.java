package com.gh.gamecenter.discovery;

import com.gh.gamecenter.entity.DiscoveryGameCardLabel;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the discovery list: a game, a card of interest labels or a card with one image label.
 * cardPosition is the card's number (1 to 4) in the list; game rows have none. The list builder
 * passes the four parts in order with a mask: a set bit i leaves part i null.
 */
public final class DiscoveryItemData {

    @Nullable
    private final GameEntity gameEntity;
    @Nullable
    private final ArrayList<DiscoveryGameCardLabel> interestCardLabels;
    @Nullable
    private final DiscoveryGameCardLabel interestImageCardLabel;
    @Nullable
    private final Integer cardPosition;

    public DiscoveryItemData(@Nullable GameEntity gameEntity, @Nullable ArrayList<DiscoveryGameCardLabel> interestCardLabels,
                             @Nullable DiscoveryGameCardLabel interestImageCardLabel, @Nullable Integer cardPosition) {
        this.gameEntity = gameEntity;
        this.interestCardLabels = interestCardLabels;
        this.interestImageCardLabel = interestImageCardLabel;
        this.cardPosition = cardPosition;
    }

    public DiscoveryItemData(GameEntity gameEntity, ArrayList<DiscoveryGameCardLabel> interestCardLabels,
                             DiscoveryGameCardLabel interestImageCardLabel, Integer cardPosition, int mask,
                             DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : gameEntity, (mask & 2) != 0 ? null : interestCardLabels,
                (mask & 4) != 0 ? null : interestImageCardLabel, (mask & 8) != 0 ? null : cardPosition);
    }

    @Nullable
    public GameEntity getGameEntity() {
        return gameEntity;
    }

    @Nullable
    public ArrayList<DiscoveryGameCardLabel> getInterestCardLabels() {
        return interestCardLabels;
    }

    @Nullable
    public DiscoveryGameCardLabel getInterestImageCardLabel() {
        return interestImageCardLabel;
    }

    @Nullable
    public Integer getCardPosition() {
        return cardPosition;
    }
}
