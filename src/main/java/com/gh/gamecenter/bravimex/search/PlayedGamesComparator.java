package com.gh.gamecenter.bravimex.search;

import com.gh.gamecenter.feature.entity.GameEntity;

import i40.g_2;

import java.util.Comparator;

/**
 * Orders GameEntity items by their negated isInstalled flags. T is cast to GameEntity, so any
 * other element type throws ClassCastException.
 */
public final class PlayedGamesComparator<T> implements Comparator<T> {
    @Override 
    public final int compare(T a, T b) {
        return g_2.l(!((GameEntity) a).isInstalled(), !((GameEntity) b).isInstalled());
    }
}
