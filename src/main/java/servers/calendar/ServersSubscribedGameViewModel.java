/*
 * Lists the games the user has subscribed to, built on the shared paging base class.
 * fetchObservable returns the whole subscription list on every call, initPaging mirrors listData
 * into idList, and onPageLoaded maps the reported page value to a load state. unsubscribeServer
 * deletes one subscription remotely and, on success, drops that game from listData, so the list
 * updates without a reload.
 */
package servers.calendar;

import android.annotation.SuppressLint;
import android.app.Application;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;

import app.livedata.StickyLiveData;

import io.reactivex.schedulers.Schedulers;

import app.paging.BasePagedViewModel;
import app.paging.LoadState;

import kotlin.jvm.internal.Intrinsics;

public final class ServersSubscribedGameViewModel extends BasePagedViewModel<GameEntity, GameEntity> {
    public ServersSubscribedGameViewModel(Application application) {
        super(application);
    }

    public final StickyLiveData<Throwable> errorEvent = new StickyLiveData<>();

    @Override
    public void initPaging() {
        var mediator = this.idList;
        var listLive = this.listData;
        // Every new listData value is reposted into the idList mediator, so observers of idList
        // see the same list.
        mediator.addSource(listLive, list -> idList.postValue(list));
    }

    @Override
    public Observable<List<GameEntity>> fetchObservable(int page) {
        // The page number is ignored; every request fetches the full list.
        return RetrofitManager.getInstance().getNewApi().getSubscribeGames();
    }

    @Override
    public void onPageLoaded(int page) {
        // There are three cases: -100 keeps currentPage as pendingPage and reports INIT_FAILED,
        // any other nonzero value reports INIT_OVER, and 0 reports INIT_EMPTY. The last two both
        // clear pendingPage.
        if (page == -100) {
            pendingPage = (currentPage);
            loadState.setValue((LoadState.INIT_FAILED));
        } else if (page != 0) {
            pendingPage = (null);
            loadState.setValue((LoadState.INIT_OVER));

        } else {
            pendingPage = (null);
            loadState.setValue((LoadState.INIT_EMPTY));
        }
    }

    public final StickyLiveData<Throwable> getErrorEvent() {
        return errorEvent;
    }

    @SuppressLint("CheckResult")
    public final void unsubscribeServer(String gameId) {
        RetrofitManager.getInstance().getNewApi().deleteGameSubscription(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // 删除指定位置
                            var games_ = listData.getValue();
                            // A null list, or a game id that is not present, leaves listData
                            // untouched.
                            if (games_ == null) return;
                            int index = -1;
                            for (int i = 0, e = games_.size(); i < e; ++i) {
                                var game = games_.get(i);
                                if (Intrinsics.areEqual(game.getId(), gameId)) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index == -1)
                                return;

                            // The list is changed in place and set again so observers are
                            // notified; only the first game with a matching id is removed.
                            games_.remove(index);
                            listData.setValue(games_);
                        },
                        (it) -> {
                            getErrorEvent().postValue(it);
                        }
                );
    }
}
