/*
 * Puts games whose isInstalled is true first by comparing the negated flags, since false sorts
 * before true. Every element must be a GameEntity, or the cast fails.
 */
package com.gh.gamecenter.bravimex.search;

import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PlayedGamesComparator<T> implements Comparator<T> {
    @Override 
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(!((GameEntity) a).isInstalled(), !((GameEntity) b).isInstalled());
    }
}
