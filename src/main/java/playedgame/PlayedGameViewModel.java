/*
 * Backs a screen of the user's played games: a paged list, a short preview, a total count and a
 * list held by a repository. fetchFlowable requests each filtered page and records the total count
 * as it goes. initPaging marks every page's games as played before they reach mergeResultLiveData.
 * reload refreshes the preview and the repository together; loadData calls it on an INIT state or
 * a refresh, and deleteGame calls it after a removal. Every subscription is added to disposables,
 * which onCleared handles along with the repository.
 */
package playedgame;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import account.UserSession;

import apiservice.ApiService2;

import app.paging.BasePagedViewModel;
import app.paging.LoadState;
import app.paging.LoadType;
import app.tracking.ExtensionsKt;

import cb0.a1_2;
import cb0.e0;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import ih0.g0_2;

import java.io.IOException;
import java.util.List;

import l90.b0_2;
import l90.k0_2;

import nc0.d0_2;

import q90.b_2;
import q90.c_2;

import annotations3.l_2;

import app.utils.ToastUtils2;

import vj0.m_2;

import za0.m2_2;

import zb0.l0_2;
import zb0.n0_2;

public final class PlayedGameViewModel extends BasePagedViewModel<GameEntity, GameEntity> {

    public final ApiService2 api = RetrofitManager.getInstance().getApi();
    /**
     * Collects every subscription made here so onCleared can handle them together.
     */
    public final b_2 disposables;

    public final @l_2 MutableLiveData<String> totalCount;
    public final @l_2 MutableLiveData<List<GameEntity>> playedList;
    /**
     * Owns the list exposed as gameList; reload refreshes it and onCleared disposes it.
     */
    public final @l_2 RecentlyPlayedGameRepository repository;
    public final @l_2 MutableLiveData<List<GameEntity>> gameList;


    public PlayedGameViewModel(@l_2 Application application) {
        super(application);

        repository = new RecentlyPlayedGameRepository();
        disposables = new b_2();
        totalCount = new MutableLiveData<>();
        playedList = new MutableLiveData<>();
        // gameList holds the LiveData object the repository returns rather than a new one of its
        // own.
        gameList = repository.getPlayedGames();
    }

    @Override
    public void initPaging() {
        // Marks every paged game as played and empties its label list before the merged list is
        // published.
        final yb0.l_2<List<GameEntity>, m2_2> mergeResultAction = new yb0.l_2<List<GameEntity>, m2_2>() {
            @Override
            public m2_2 invoke(List<GameEntity> result) {
                for (GameEntity gameEntity : result) {
                    gameEntity.setPlayed(true);
                    gameEntity.getLabelList().clear();
                }
                mergeResultLiveData.n(result);
                return m2_2.a;
            }
        };

        // Runs the action each time listData changes, so the merged list follows the latest page
        // data.
        mergeResultLiveData.addSource(listData, mergeResultAction::invoke);
    }

    @SuppressLint("CheckResult")
    public void loadPlayedGames() {
        // Always requests page 1 for the preview, apart from the paging in fetchFlowable, and
        // delivers the results on the main thread.
        k0_2<List<GameEntity>> load = api.getPlayedGames(UserSession.getInstance().getUserId(),
                        1,
                        ToastUtils2.getRequestParam(m0()))
                .s0(ResultToListMapper.INSTANCE::invoke)
                .l(ExtensionsKt.toMainThreadTransformer());

        // 只取前 3 条作为预览
        final yb0.l_2<List<GameEntity>, m2_2> previewAction = new yb0.l_2<List<GameEntity>, m2_2>() {
            @Override
            public m2_2 invoke(List<GameEntity> data) {
                playedList.n(e0.J5(data, 3));
                return m2_2.a;
            }
        };

        // On failure the preview is replaced rather than left as it was, so observers still
        // receive a value.
        final yb0.l_2<Throwable, m2_2> errorAction = new yb0.l_2<Throwable, m2_2>() {
            @Override
            public m2_2 invoke(Throwable throwable) {
                playedList.n(cb0.w_2.H());
                return m2_2.a;
            }
        };

        c_2 disposable = load.a1(previewAction::invoke, errorAction::invoke);
        // Added to disposables, which onCleared handles together with the repository.
        disposables.b(disposable);
    }

    public @l_2 MutableLiveData<List<GameEntity>> getPlayedList() {
        return playedList;
    }

    public @l_2 MutableLiveData<List<GameEntity>> getGameList() {
        return gameList;
    }

    public @l_2 MutableLiveData<String> getTotalCount() {
        return totalCount;
    }

    public void reload() {
        // Refreshes both the preview and the repository list; it does not change the paged
        // listData.
        loadPlayedGames();
        repository.reload();
    }

    @SuppressLint("CheckResult")
    public void deleteGame(@l_2 final GameEntity gameEntity) {
        // Removes the record on the server by its record id; local state changes only in
        // onSuccess, so a failed call leaves the list and the count unchanged and shows the error
        // in a toast.
        c_2 disposable = api.removePlayedGame(UserSession.getInstance().getUserId(), gameEntity.getRecordId())
                .c1(oa0.b_2.d())
                .H0(o90.a_2.c())
                .Y0(new BiResponse<g0_2>() {
                    @Override
                    public void onSuccess(@l_2 g0_2 data) {
                        List<GameEntity> list = listData.getValue();
                        if (list != null) {
                            for (GameEntity entity : list) {
                                // Matches by game id, not by record id, and only the first match
                                // is removed.
                                if (l0_2.g(gameEntity.getId(), entity.getId())) {
                                    list.remove(entity);
                                    final String counter = getTotalCount().getValue();
                                    final Integer total = counter != null ? d0_2.X0(counter) : null;
                                    // A count that yields a null total becomes "0"; otherwise the
                                    // number drops by one.
                                    getTotalCount().n(String.valueOf(total != null ? total - 1 : 0));

                                    listData.n(list);
                                    reload();
                                    // Stops the loop right after the removal, so the for-each does
                                    // not step on through a list that was changed under it.
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@l_2 Exception exception) throws IOException {
                        super.onFailure(exception);
                        ToastUtils2.showToast(m0(), exception.getLocalizedMessage());
                    }
                });
        disposables.b(disposable);
    }


    @Override
    public void onCleared() {
        super.onCleared();
        disposables.e();
        repository.dispose();
    }

    @l_2
    @Override
    @SuppressLint("CheckResult")
    public k0_2<List<GameEntity>> fetchFlowable(int page) {
        k0_2<m_2<List<GameEntity>>> flowable = api.getPlayedGamesWithFilter(UserSession.getInstance().getUserId(),
                page,
                ToastUtils2.getRequestParam(m0()),
                a1_2.z());

        final yb0.l_2<m_2<List<GameEntity>>, List<GameEntity>> mapper = new yb0.l_2<m_2<List<GameEntity>>, List<GameEntity>>() {
            @Override
            public List<GameEntity> invoke(@l_2 m_2<List<GameEntity>> listResponse) {
                // Stores the response's "Total" value as the count, or "0" when that value is
                // null; each fetched page overwrites it.
                totalCount.n(listResponse.f().d("Total") != null ? listResponse.f().d("Total") : "0");
                return listResponse.a();
            }
        };

        return flowable.s0(mapper::invoke);
    }

    @sj0.m_2
    @Override
    public b0_2<List<GameEntity>> fetchObservable(int page) {
        return null;
    }


    @Override
    public void loadData(@sj0.m_2 LoadType loadType) {
        // When isHotSpotAccelerate reports LoadState.INIT or the load is a REFRESH, the preview
        // and repository list reload first; any other load goes straight to super.loadData.
        if (isHotSpotAccelerate.f() == LoadState.INIT || loadType == LoadType.REFRESH) {
            reload();
        }
        super.loadData(loadType);
    }

    // 从网络返回的 Response 中取出游戏列表
    private static final class ResultToListMapper extends n0_2<List<GameEntity>> implements
            yb0.l_2<m_2<List<GameEntity>>, List<GameEntity>> {

        /**
         * One shared instance serves as the response mapper for the preview request in
         * loadPlayedGames.
         */
        static final ResultToListMapper INSTANCE = new ResultToListMapper();

        ResultToListMapper() {
            super(1);
        }

        @Override
        public List<GameEntity> invoke(@l_2 m_2<List<GameEntity>> value) {
            return value.a();
        }
    }
}
