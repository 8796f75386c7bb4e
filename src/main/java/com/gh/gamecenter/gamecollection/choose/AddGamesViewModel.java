/*
 * Loads the user's played games for the add-games screen through the played-game API, extending
 * PlayedGameViewModel with a one-shot load and a paged fetch. loadGames publishes its result on
 * the games LiveData, while fetchFlowable answers the parent's page requests; both send the user
 * id, the server time and view=game_list. The nested factory builds the model from a user id and a
 * flag.
 */
package com.gh.gamecenter.gamecollection.choose;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.tracking.ExtensionsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import com.gh.gamecenter.mygame.PlayedGameViewModel;

import toast.ToastUtils;

import com.gh.common.util.Utils;

public final class AddGamesViewModel extends PlayedGameViewModel {
    public final ApiService2 api = RetrofitManager.getInstance().getApi();
    public final MutableLiveData<List<GameEntity>> games = new MutableLiveData<>();
    public static final int PAGE_SIZE = 100;
    public static final Companion Companion = new Companion();

    @SuppressLint("CheckResult")
    public final void loadGames() {
        Map<String, Object> param = new HashMap<>();
        param.put("view", "game_list");
        // Requests one page of 100, the same value as PAGE_SIZE, so games beyond the first 100 are
        // not loaded by this call.
        param.put("page_size", 100);
        Single<List<GameEntity>> resultObservable = api.getPlayedGameList(getUserId(), 1, Utils.getServerTime(getApplication()), param)
                .compose(ExtensionsKt.toMainThreadTransformer());
        // On success the list is posted to games; on failure only a toast is shown and games keeps
        // whatever value it had before.
        resultObservable.subscribe(
                list -> getGames().postValue(list),
                error -> ToastUtils.show(getApplication(), "添加失败"));
    }

    public final MutableLiveData<List<GameEntity>> getGames() {
        return games;
    }

    @Override
    public Single<List<GameEntity>> fetchFlowable(int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("view", "game_list");
        // Unlike loadGames, no page_size is sent here, so the page length is left to the server.
        Single<List<GameEntity>> flowable = api.getPlayedGameList(getUserId(), page, Utils.getServerTime(getApplication()), param);
        return flowable;
    }

    public AddGamesViewModel(Application application, String userId, boolean keepTitle) {
        super(application, userId, keepTitle);
    }

    public static final class AddGamesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final String mUserId;
        public final boolean enabled;

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The application comes from HaloApp rather than from the caller, and the requested
            // modelClass is not consulted.
            Application application = HaloApp.getInstance().getApplication();
            return (T) (new AddGamesViewModel(application, mUserId, enabled));
        }

        public final boolean getEnabled() {
            return enabled;
        }

        public AddGamesViewModelFactory(String mUserId, boolean enabled) {
            super();
            this.mUserId = mUserId;
            this.enabled = enabled;
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
