/*
 * Pages played-game entries for one user from the network and pipes each loaded page through a
 * merge step before it reaches the list. The nested factory builds the view model with the app's
 * Application, the user id and the personal flag. initPaging links the raw page data to the merged
 * output: when the list is not personal each entity is made read-only and its package list is
 * emptied before being posted. removeGame deletes one entry on the server and, on success, removes
 * the matching entry from the loaded data and posts it again.
 */
package com.gh.gamecenter.mygame;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import app.paging.BasePagedViewModel;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import toast.ToastUtils;

import kotlin.jvm.functions.Function1;

public class PlayedGameViewModel extends BasePagedViewModel<GameEntity, GameEntity> {

    @NotNull
    public String userId;
    /**
     * When false, loaded entries are turned read-only and stripped of packages in initPaging.
     */
    public final boolean personal;

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String userId;
        public final boolean personal;

        public Factory(@NotNull String mUserId, boolean personal) {
            Intrinsics.checkNotNullParameter(mUserId, "mUserId");
            this.userId = mUserId;
            this.personal = personal;
        }

        public Factory(String userId, boolean personal, int mask, DefaultConstructorMarker marker) {
            // Bit 2 of the mask selects the default personal = false instead of the given value.
            this(userId, (mask & 2) != 0 ? false : personal);
        }

        public final boolean getPersonal() {
            return personal;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            Application application = HaloApp.getInstance().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            String userId2 = userId;
            boolean personal = this.personal;
            PlayedGameViewModel playedGameViewModel = new PlayedGameViewModel(application, userId2, personal);
            return (T) playedGameViewModel;
        }
    }

    public PlayedGameViewModel(Application application, String userId, boolean personal, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of the mask means personal takes its default of false.
        this(application, userId, (mask & 4) != 0 ? false : personal);
    }

    public PlayedGameViewModel(@NotNull Application application, @NotNull String userId, boolean personal) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.personal = personal;
    }

    public static final /* synthetic */ MutableLiveData access$getDataLiveData$p(PlayedGameViewModel playedGameViewModel) {
        // Gives the nested callbacks access to the raw page data.
        return playedGameViewModel.listData;
    }

    public static final /* synthetic */ MediatorLiveData access$getMergeLiveData$p(PlayedGameViewModel playedGameViewModel) {
        // Gives the nested callbacks access to the merged output that the list observes.
        return playedGameViewModel.idList;
    }

    /**
     * Runs the merge function on one emitted list; used as the source callback in initPaging.
     */
    public static final void bindSourceChange(Function1 function, Object list) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(list);
    }

    @Override
    @Nullable
    public Observable<List<GameEntity>> fetchObservable(int page) {
        // Gives no observable source; pages are requested through the Single from fetchFlowable.
        return null;
    }

    @Override
    @NotNull
    public Single<List<GameEntity>> fetchFlowable(int page) {
        // Each page request sends the current user id, the page number, the server time and an
        // empty map of extra parameters.
        Single<List<GameEntity>> request = RetrofitManager.getInstance().getApi().getPlayedGameList(userId, page, com.gh.common.util.Utils.getServerTime(getApplication()), kotlin.collections.MapsKt.emptyMap());
        Intrinsics.checkNotNullExpressionValue(request, "getPlayedGames(...)");
        return request;
    }

    @NotNull
    public final String getUserId() {
        return userId;
    }

    public final boolean isPersonal() {
        return personal;
    }

    @SuppressLint("CheckResult")
    public final void removeGame(@NotNull final GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        // The request runs on the IO scheduler and its result is handled on the main thread, so
        // the toast and list update happen on the UI thread.
        RetrofitManager.getInstance().getApi().removePlayedGame(userId, gameEntity.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                Intrinsics.checkNotNullParameter(exception, "exception");
                super.onFailure(exception);
                // On failure the loaded list is left unchanged and the error message is shown.
                ToastUtils.showToast(PlayedGameViewModel.this.getApplication(), exception.getLocalizedMessage());
            }

            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // The entry is matched by the game id sent in the request. Only the
                // first match is removed, and if there is no match nothing is posted.
                List listValue = (List) PlayedGameViewModel.access$getDataLiveData$p(PlayedGameViewModel.this).getValue();
                if (listValue != null) {
                    PlayedGameViewModel playedGameViewModel = PlayedGameViewModel.this;
                    Iterator iterator = listValue.iterator();
                    GameEntity entity;
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        entity = (GameEntity) iterator.next();
                    } while (!Intrinsics.areEqual(gameEntity.getId(), entity.getId()));
                    // The list is changed in place and posted again, so observers receive the same
                    // list object with one entry fewer.
                    listValue.remove(entity);
                    PlayedGameViewModel.access$getDataLiveData$p(playedGameViewModel).postValue(listValue);
                }
            }
        });
    }

    public final void setUserId(@NotNull String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        // Later page requests and removals use the new id; pages already loaded stay as they were.
        this.userId = userId;
    }

    @Override
    public void initPaging() {
        // Every page posted to the raw data goes through SourceChangeFunction before reaching the
        // merged output that the list observes.
        MediatorLiveData<List<GameEntity>> mergeLiveData = this.idList;
        MutableLiveData<List<GameEntity>> dataLiveData = this.listData;
        @SourceDebugExtension("SMAP\nPlayedGameViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PlayedGameViewModel.kt\ncom/gh/gamecenter/mygame/PlayedGameViewModel$mergeResultLiveData$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,75:1\n1855#2,2:76\n*S KotlinDebug\n*F\n+ 1 PlayedGameViewModel.kt\ncom/gh/gamecenter/mygame/PlayedGameViewModel$mergeResultLiveData$1\n*L\n33#1:76,2\n*E\n")
        final class SourceChangeFunction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }

            public final void invoke(List<GameEntity> list) {
                // Games of another user are shown read-only and without their package list
                if (!PlayedGameViewModel.this.isPersonal()) {
                    // For a non-personal list a null emission fails this check and throws.
                    Intrinsics.checkNotNull(list);
                    // Example: a page of two games, each with packages, comes out as two read-only
                    // games with empty package lists. The entities are changed in place, so the
                    // raw data shows the same changes.
                    for (GameEntity entity : list) {
                        entity.setReadOnly(true);
                        entity.getApk().clear();
                    }
                }
                // The result is posted, not set, so observers get it on a later main-thread pass.
                PlayedGameViewModel.access$getMergeLiveData$p(PlayedGameViewModel.this).postValue(list);
            }

            SourceChangeFunction() {
                super(1);
            }
        }
        final Function1 sourceChangeFunction = new SourceChangeFunction();
        mergeLiveData.addSource(dataLiveData, list -> bindSourceChange(sourceChangeFunction, list));
    }
}
