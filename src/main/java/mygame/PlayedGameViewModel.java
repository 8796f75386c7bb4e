/*
 * Paged view model for one user's played games. fetchFlowable requests each page from the API
 * using userId and the server time. initPaging relays listData into idList, putting the games into
 * compact form when merging is off. deleteGame removes a game on the server and, on success, drops
 * the matching entry from listData. The nested Factory builds instances from the app-wide
 * application plus userId and mergeEnabled.
 */
package mygame;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.paging.BasePagedViewModel;

import app.utils.ToastUtils2;

public class PlayedGameViewModel extends BasePagedViewModel<GameEntity, GameEntity> {

    /**
     * userId is read at every fetch and delete, so a change through setUserId affects only later
     * requests.
     */
    public String userId;
    public final boolean mergeEnabled;

    @SuppressLint("CheckResult")
    public final void deleteGame(GameEntity gameEntity) {
        // The request runs on the io scheduler, and both callbacks are delivered on the main
        // thread.
        RetrofitManager.getInstance().getApi().removePlayedGame(userId, gameEntity.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                // A null listData value means nothing has loaded yet, so there is nothing to
                // remove.
                List<GameEntity> list = listData.getValue();
                if (list == null) {
                    return;
                }
                for (GameEntity item : list) {
                    if (Objects.equals(gameEntity.getId(), item.getId())) {
                        // Only the first entry with a matching id is removed. Returning straight
                        // after remove stops the iteration, which would otherwise fail with a
                        // ConcurrentModificationException.
                        list.remove(item);
                        // The same mutated list is posted again so that observers, including the
                        // initPaging source, see the removal.
                        listData.postValue(list);
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Exception exception) throws IOException {
                super.onFailure(exception);
                // After the base handling, the exception's localized message is shown as a toast.
                ToastUtils2.showToast(getApplication(), exception.getLocalizedMessage());
            }
        });
    }

    public final boolean isMergeEnabled() {
        return this.mergeEnabled;
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final String mUserId;
        public final boolean mergeEnabled;

        public Factory(String mUserId) {
            // This constructor leaves merging off by default.
            this(mUserId, false);
        }

        public Factory(String mUserId, boolean mergeEnabled) {
            super();
            this.mUserId = mUserId;
            this.mergeEnabled = mergeEnabled;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not consulted. The result is always a PlayedGameViewModel, cast to T,
            // built on HaloApp's application.
            Application application = HaloApp.getInstance().getApplication();
            return (T) new PlayedGameViewModel(application, this.mUserId, this.mergeEnabled);
        }

        public final boolean isMergeEnabled() {
            return this.mergeEnabled;
        }
    }

    public PlayedGameViewModel(Application application, String userId) {
        this(application, userId, false);
    }

    public PlayedGameViewModel(Application application, String userId, boolean mergeEnabled) {
        super(application);
        this.userId = userId;
        this.mergeEnabled = mergeEnabled;
    }

    @Override
    public Observable<List<GameEntity>> fetchObservable(int page) {
        return null;
    }

    @Override
    public Single<List<GameEntity>> fetchFlowable(int page) {
        // The page number, userId and the current server time are sent along with an empty map.
        Single<List<GameEntity>> observable = RetrofitManager.getInstance().getApi().getPlayedGameList(userId, page, com.gh.common.util.Utils.getServerTime(getApplication()), kotlin.collections.MapsKt.emptyMap());
        return observable;
    }

    @Override
    public void initPaging() {
        // idList receives the list that is finally shown, and listData is its only source.
        final MediatorLiveData<List<GameEntity>> mergeResultLiveData = this.idList;
        final MutableLiveData<List<GameEntity>> playedLiveData = this.listData;
        mergeResultLiveData.addSource(playedLiveData, list -> {
            // With merging off, every entity is switched to compact style and its extra list is
            // cleared. These are the same objects held in listData, so that list changes too.
            if (!isMergeEnabled()) {
                for (GameEntity gameEntity : list) {
                    gameEntity.setCompactStyle(true);
                    gameEntity.getExtraList().clear();
                }
            }
            // postValue lets this run from any thread. With merging on, the list is forwarded
            // unchanged.
            mergeResultLiveData.postValue(list);
        });
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String string) {
        this.userId = string;
    }
}
