/*
 * Exposes the chooser's state as two MutableLiveData fields taken straight from
 * ChooseGamesRepository, one holding the games list and one holding a single selected game. No
 * copies are made, so any screen that writes through this view model changes the repository's
 * values.
 */
package com.gh.gamecenter.gamecollection.choose;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ChooseGamesViewModel extends AndroidViewModel {
    @NotNull
    public final MutableLiveData<ArrayList<GameEntity>> games;
    @NotNull
    public final MutableLiveData<GameEntity> selectedGame;

    /**
     * Always builds a ChooseGamesViewModel and casts it to the requested type, whatever class is
     * passed in. The application comes from HaloApp and the repository from
     * Companion.getInstance().
     */
    public static final class ChooseGamesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> cls) {
            Application asApplication = HaloApp.getInstance().getApplication();
            ChooseGamesRepository instance = ChooseGamesRepository.Companion.getInstance();
            return (T) new ChooseGamesViewModel(asApplication, instance);
        }
    }

    public ChooseGamesViewModel(@NotNull Application application, @NotNull ChooseGamesRepository chooseGamesRepository) {
        super(application);
        this.games = chooseGamesRepository.getGamesLiveData();
        this.selectedGame = chooseGamesRepository.getSelectedGameLiveData();
    }

    @NotNull
    public final MutableLiveData<ArrayList<GameEntity>> getGames() {
        return this.games;
    }

    @NotNull
    public final MutableLiveData<GameEntity> getSelectedGame() {
        return this.selectedGame;
    }
}
