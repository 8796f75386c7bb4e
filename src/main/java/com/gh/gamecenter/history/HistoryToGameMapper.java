/*
 * Converts history rows into a new list of GameEntity objects, one per row and in the same order,
 * by calling each row's toGameEntity. The history list view model uses the shared INSTANCE to map
 * each loaded page.
 */
package com.gh.gamecenter.history;

import com.gh.gamecenter.entity.HistoryGameEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

// Maps stored history entries to their game entities.
public final class HistoryToGameMapper {
    public static final HistoryToGameMapper INSTANCE = new HistoryToGameMapper();

    public HistoryToGameMapper() {
    }

    /**
     * An empty input gives an empty list. A null input throws when the loop starts.
     */
    public final List<GameEntity> invoke(List<HistoryGameEntity> list) {
        ArrayList<GameEntity> arrayList = new ArrayList<>();
        for (HistoryGameEntity historyGameEntity : list) {
            arrayList.add(historyGameEntity.toGameEntity());
        }
        return arrayList;
    }
}
