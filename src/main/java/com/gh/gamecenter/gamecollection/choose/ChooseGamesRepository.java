package com.gh.gamecenter.gamecollection.choose;

import androidx.lifecycle.MutableLiveData;

import app.utils.SynchronizedLazy;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

// Shared holder of the chosen games, used by several screens
public final class ChooseGamesRepository {
    /**
     * ChooseGamesViewModel takes its instance through Companion.getInstance, so every such view
     * model shares these two LiveData objects.
     */
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Starts with no value; readers must handle null.
     */
    @NotNull
    public final MutableLiveData<ArrayList<GameEntity>> gamesLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<GameEntity> selectedGameLiveData = new MutableLiveData<>();

    public static final class Companion extends SynchronizedLazy<ChooseGamesRepository> {
        public Companion() {
            super(ChooseGamesRepository::new);
        }
    }

    public ChooseGamesRepository() {
    }

    @NotNull
    public final MutableLiveData<ArrayList<GameEntity>> getGamesLiveData() {
        return this.gamesLiveData;
    }

    @NotNull
    public final MutableLiveData<GameEntity> getSelectedGameLiveData() {
        return this.selectedGameLiveData;
    }
}
