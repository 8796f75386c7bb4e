/*
 * Paged view model for the player creation hot list, with a filter flag sent with each request.
 * Loading goes through fetchFlowable, which wraps loadPlayerCreations in a Single for page 1 and
 * yields an empty list for later pages. initPaging forwards listData straight to idList.
 * updateFilter reloads the list through PlayerCreationCallback when the flag changes. followUser
 * sends follow or unfollow requests handled by FollowUserCallback. A tip link from a page load is
 * exposed through linkEntityLiveData.
 */
package gamecollection.hotlist;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import app.paging.BasePagedViewModel;
import app.paging.LoadState;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.GameCollectionPlayerCreationEntity;
import com.gh.gamecenter.entity.PlayerCreationItem;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public final class PlayerCreationViewModel extends BasePagedViewModel<PlayerCreationItem, PlayerCreationItem> {
    public final ApiService2 api;

    /**
     * Sent as the filter argument of every hot list request. It starts true and changes only
     * through setFilterEnabled or updateFilter.
     */
    public boolean filterEnabled;
    @NotNull
    public final MutableLiveData<LinkEntity> linkEntityLiveData;

    public PlayerCreationViewModel(@NotNull Application application) {
        super(application);
        this.api = RetrofitManager.getInstance().getApi();
        this.linkEntityLiveData = new MutableLiveData<>();
        this.filterEnabled = true;
    }

    /**
     * Static accessors give the callback classes and lambdas access to the base class's listData,
     * loadState and idList.
     */
    public static final MutableLiveData getListSource(PlayerCreationViewModel viewModel) {
        return viewModel.listData;
    }

    public static final MutableLiveData getStatusSource(PlayerCreationViewModel viewModel) {
        return viewModel.loadState;
    }

    public static final MediatorLiveData getResultSource(PlayerCreationViewModel viewModel) {
        return viewModel.idList;
    }

    public static final void invokeListObserver(Function1 listObserver, Object value) {
        listObserver.invoke(value);
    }

    // Only the first page is requested; later pages complete with an empty list
    public static final void loadOrEmpty(int page, PlayerCreationViewModel viewModel, SingleEmitter<List<PlayerCreationItem>> emitter) {
        if (page == 1) {
            viewModel.loadPlayerCreations(emitter);
        } else {
            emitter.onSuccess(new ArrayList<>());
        }
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<PlayerCreationItem>> resultSource = this.idList;
        MutableLiveData<List<PlayerCreationItem>> listSource = this.listData;
        // No transformation: each list set on listData is reposted unchanged to idList.
        Function1<List<PlayerCreationItem>, Unit> listObserver = list -> {
            PlayerCreationViewModel.getResultSource(this).postValue(list);
            return Unit.INSTANCE;
        };
        resultSource.addSource(listSource, o -> invokeListObserver(listObserver, o));
    }

    @NotNull
    public final MutableLiveData<LinkEntity> getLinkEntityLiveData() {
        return this.linkEntityLiveData;
    }

    public final boolean isFilterEnabled() {
        return this.filterEnabled;
    }

    public final void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    public final void followUser(@NotNull String userId, boolean follow, @NotNull Function0<Unit> onSuccess) {
        if (follow) {
            // The request runs on the io scheduler and its result is delivered on the Android main
            // thread, where FollowUserCallback shows its toast.
            this.api.followUser(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FollowUserCallback(onSuccess, follow, this, userId));
        } else {
            this.api.unfollowUser(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FollowUserCallback(onSuccess, follow, this, userId));
        }

    }

    /**
     * The tip link is posted only when present. The list is emitted as a copy. If the response or
     * its data is null, the emitter receives an empty list.
     */
    public final void loadPlayerCreations(SingleEmitter<List<PlayerCreationItem>> emitter) {
        // The request uses filterEnabled as it stands when this method is called.
        this.api.getPlayerCreationHotList(this.filterEnabled).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<GameCollectionPlayerCreationEntity>() {

            @Override
            public void onResponse(@Nullable GameCollectionPlayerCreationEntity response) {
                super.onResponse(response);
                if (response != null) {
                    LinkEntity linkEntity = response.getTipLink();
                    if (linkEntity != null) {
                        PlayerCreationViewModel.this.getLinkEntityLiveData().postValue(linkEntity);
                    }

                    List list = response.getData();
                    if (list != null) {
                        emitter.onSuccess(new ArrayList(list));
                    } else {
                        emitter.onSuccess(new ArrayList<>());
                    }

                } else {
                    emitter.onSuccess(new ArrayList<>());
                }
            }

            // A failure is reported through the status source as INIT_FAILED, and the emitter
            // gets the error.
            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                PlayerCreationViewModel.getStatusSource(PlayerCreationViewModel.this).postValue(LoadState.INIT_FAILED);
                // When the failure carries no exception, a NullPointerException is substituted, so
                // the Single still ends with an error.
                emitter.onError(exception != null ? exception : new NullPointerException("request failed"));
            }
        });
    }

    /**
     * Does nothing, and does not run the callback, when the flag already equals enable. Otherwise
     * the new flag is stored before the request, so later page loads use it too. This reload does
     * not post the tip link, and its list reaches idList through listData and the mediator set up
     * in initPaging.
     */
    public final void updateFilter(boolean enable, @NotNull Function0<Unit> callback) {
        if (this.filterEnabled != enable) {
            this.filterEnabled = enable;
            this.api.getPlayerCreationHotList(enable).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new PlayerCreationCallback(callback, this));
        }

    }

    @Override
    @Nullable
    public Observable<List<PlayerCreationItem>> fetchObservable(int page) {
        // Returns null; loading for this model goes through fetchFlowable.
        return null;
    }

    @Override
    @NotNull
    public Single<List<PlayerCreationItem>> fetchFlowable(int page) {
        final PlayerCreationViewModel viewModel = this;
        // The Single waits until it is subscribed. loadOrEmpty then starts the request for page 1,
        // or for page 2 succeeds at once with an empty list.
        Single<List<PlayerCreationItem>> source = Single.create(emitter -> loadOrEmpty(page, viewModel, emitter));
        return source;
    }

}
