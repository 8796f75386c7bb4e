/*
 * Loads the games a given user has played, for picking games to add. It extends
 * PlayedGameViewModel by supplying paged requests through getBiPageData, and it also offers
 * loadPlayedGames, a one-shot fetch that fills playedGames. The nested Factory passes the user id
 * and refresh flag into each instance.
 */
package com.gh.gamecenter.gamecollection.choose;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.mygame.PlayedGameViewModel;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import com.gh.gamecenter.retrofit.ApiService;

import com.fenvifen.utils.Utils;

public final class AddUserPlayedGameViewModel extends PlayedGameViewModel {
    /**
     * Used only by loadPlayedGames, so that single request asks for at most 100 played games.
     */
    public static final int PAGE_SIZE = 100;
    public final ApiService api = RetrofitManager.getInstance().getApi();
    @NotNull
    public final MutableLiveData<List<GameEntity>> playedGames = new MutableLiveData<>();

    public AddUserPlayedGameViewModel(@NotNull Application application, @NotNull String userId) {
        this(application, userId, false);
    }

    public AddUserPlayedGameViewModel(@NotNull Application application, @NotNull String userId, boolean forceRefresh) {
        super(application, userId, forceRefresh);
    }

    @Override
    @NotNull
    public Single<List<GameEntity>> getBiPageData(int page) {
        // Paged requests ask only for the game_list view. Unlike loadPlayedGames, they send no
        // page_size.
        Map<String, Object> that = MapsKt.mapOf(TuplesKt.to("view", "game_list"));
        // The page number passes through unchanged, and the user id comes from the inherited
        // getUserId.
        Single<List<GameEntity>> sPlayedGames = this.api.getPlayedGames(getUserId(), page, Utils.getRequestParam(getApplication()), that);
        return sPlayedGames;
    }

    @NotNull
    public final MutableLiveData<List<GameEntity>> getPlayedGames() {
        return this.playedGames;
    }

    @SuppressLint("CheckResult")
    public final void loadPlayedGames() {
        // Always requests page 1 with page_size 100, so a user with more played games gets only
        // the first 100 here.
        Map<String, Object> hashMap = MapsKt.hashMapOf(TuplesKt.to("view", "game_list"), TuplesKt.to("page_size", PAGE_SIZE));
        // On failure it shows a toast and posts nothing, so playedGames keeps its previous value
        // and observers get no update.
        this.api.getPlayedGames(getUserId(), 1, Utils.getRequestParam(getApplication()), hashMap)
                .compose(ExtensionsKt.ioToMainSingleTransformer())
                .subscribe(list -> getPlayedGames().postValue(list),
                        throwable -> Utils.toast(getApplication(), "添加失败"));
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String mUserId;
        public final boolean forceRefresh;

        public Factory(@NotNull String mUserId) {
            this(mUserId, false);
        }

        public Factory(@NotNull String mUserId, boolean forceRefresh) {
            super();
            this.mUserId = mUserId;
            this.forceRefresh = forceRefresh;
        }

        public final boolean getForceRefresh() {
            return this.forceRefresh;
        }

        /**
         * create ignores modelClass and always returns an AddUserPlayedGameViewModel, so this
         * factory fits only that class.
         */
        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // The Application comes from the HaloApp singleton rather than from the caller, which
            // is why the factory holds only the id and the flag.
            Application application = HaloApp.getInstance().getApplication();
            String userId = this.mUserId;
            boolean forceRefresh = this.forceRefresh;
            return (T) new AddUserPlayedGameViewModel(application, userId, forceRefresh);
        }
    }
}
