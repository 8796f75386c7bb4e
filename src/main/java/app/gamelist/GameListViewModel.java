package app.gamelist;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import account.UserSession;

import com.gh.gamecenter.retrofit.ApiService;

import app.paging.BasePagedViewModel;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

import l90.b0_2;
import l90.k0_2;

import org.jetbrains.annotations.NotNull;
import annotations3.Nullable;

import app.utils.ToastUtils2;

/**
 * Pages the current user's game list. The first page also fills totalTime.
 */
public final class GameListViewModel extends BasePagedViewModel<GameEntity, GameEntity> {

    public final ApiService api;
    /**
     * Set only from page-1 responses. It is 0 when the TotalTime header is missing.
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
        final MediatorLiveData<List<GameEntity>> result = resultLiveData;
        // Lists from listData go to resultLiveData unchanged, with no mapping between the two type
        // parameters.
        result.r(listData, list -> resultLiveData.n(list));
    }

    @NotNull
    public final MutableLiveData<Long> getTotalTime() {
        return totalTime;
    }

    @NotNull
    @Override
    public k0_2<List<GameEntity>> fetchFlowable(int page) {
        k0_2 request = api.getUserGameList(UserSession.getInstance().getUserId(), page, ToastUtils2.getRequestParam(m0()));
        // The page number is passed so that only the first page updates totalTime.
        Function1 totalTimeMapper = new PageTotalTimeMapper(page, GameListViewModel.this);
        final k0_2 mapped = request.s0(value -> {
            return (List) totalTimeMapper.invoke(value);
        });
        return mapped;
    }

    /**
     * Pages are supplied through fetchFlowable only.
     */
    @Nullable
    @Override
    public b0_2<List<GameEntity>> fetchObservable(int page) {
        return null;
    }
}
