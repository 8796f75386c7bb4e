/*
 * Supplies BasePagedViewModel with pages of the signed-in user's played games, and exposes through
 * totalTime a number read from the first page's response. Each page request is a Single whose raw
 * Retrofit response PageTotalTimeMapper reduces to its body, posting to totalTime on the way.
 */
package app.gamelist;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import account.UserSession;

import apiservice.ApiService2;

import app.paging.BasePagedViewModel;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.ToastUtils2;

public final class GameListViewModel extends BasePagedViewModel<GameEntity, GameEntity> {

    public final ApiService2 api;
    /**
     * Posted only while page 1 is mapped; 0 when that response has no TotalTime header.
     */
    @NotNull
    public final MutableLiveData<Long> totalTime;

    public GameListViewModel(@NotNull Application application) {
        super(application);
        api = RetrofitManager.getInstance().getApi();
        totalTime = new MutableLiveData<>();
    }

    @Override
    public void initPaging() {
        final MediatorLiveData<List<GameEntity>> result = idList;
        // Lists from listData go to idList unchanged, with no mapping between the two type
        // parameters.
        result.addSource(listData, list -> idList.postValue(list));
    }

    @NotNull
    public final MutableLiveData<Long> getTotalTime() {
        return totalTime;
    }

    @NotNull
    @Override
    public Single<List<GameEntity>> fetchFlowable(int page) {
        // The request carries the current user id, the page number and a value from Utils.getTime
        // for the application.
        Single request = api.getPlayedGamesMore(UserSession.getInstance().getUserId(), page, com.fenvifen.utils.Utils.getTime(getApplication()));
        Function1 totalTimeMapper = new PageTotalTimeMapper(page, GameListViewModel.this);
        final Single mapped = request.map(value -> {
            return (List) totalTimeMapper.invoke(value);
        });
        return mapped;
    }

    @Nullable
    @Override
    public Observable<List<GameEntity>> fetchObservable(int page) {
        // Pages for this view model come from fetchFlowable; this variant returns null.
        return null;
    }
}
