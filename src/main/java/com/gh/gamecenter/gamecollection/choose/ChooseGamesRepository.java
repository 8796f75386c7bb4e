package com.gh.gamecenter.gamecollection.choose;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.utils.SynchronizedLazy;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Appends the games to the chosen list; a game whose id the list already holds is not listed
     * twice (as the edit page does with the game it is opened for).
     */
    public final void addGames(@NotNull List<GameEntity> games) {
        ArrayList<GameEntity> current = this.gamesLiveData.getValue();
        ArrayList<GameEntity> updated = current == null ? new ArrayList<>() : new ArrayList<>(current);
        for (GameEntity game : games) {
            boolean contains = false;
            for (GameEntity chosen : updated) {
                if (chosen.getId().equals(game.getId())) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                updated.add(game);
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.gamesLiveData.setValue(updated);
        } else {
            this.gamesLiveData.postValue(updated);
        }
    }
}
