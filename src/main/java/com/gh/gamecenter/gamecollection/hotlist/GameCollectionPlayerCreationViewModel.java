/*
 * Serves a single-page hot list of player creations and lets the user follow or unfollow creators.
 * Paging calls provideDataSingle, which only fetches on page 1 and hands items back through the
 * emitter, while the returned link goes to linkLiveData. The newest flag picks which list variant
 * the API returns and is read on every request. setNewestAndReload refetches outside the paging
 * flow and pushes the items into sourceLiveData, which mergeResultLiveData forwards to
 * resultLiveData. Failed list loads post INIT_FAILED to statusLiveData.
 */
package com.gh.gamecenter.gamecollection.hotlist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.GameCollectionPlayerCreationEntity;
import com.gh.gamecenter.entity.PlayerCreationItem;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.retrofit.RetrofitManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.LoadState;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import apiservice.ApiService2;

import toast.ToastUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public final class GameCollectionPlayerCreationViewModel extends ListViewModel<PlayerCreationItem, PlayerCreationItem> {

    /**
     * One API client is shared by the list load, the reload and the follow calls.
     */
    public final ApiService2 api = RetrofitManager.getInstance().getApi();
    /**
     * Starts as true, so the first page load asks for the newest variant unless setNewest runs
     * before it.
     */
    public boolean newest = true;

    @NotNull
    public final MutableLiveData<LinkEntity> linkLiveData = new MutableLiveData<>();

    public GameCollectionPlayerCreationViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Completes the emitter exactly once per call, with the item list on success or with an error
     * on failure, so the Single from provideDataSingle always terminates.
     */
    public final void loadPlayerCreations(SingleEmitter<List<PlayerCreationItem>> it) {
        api.getPlayerCreationHotList(newest)
                .q0(ExtensionsKt.ioToMainObservableTransformer())
                .subscribe(new Response<GameCollectionPlayerCreationEntity>() {
                    @Override
                    public void onResponse(@Nullable GameCollectionPlayerCreationEntity response) {
                        super.onResponse(response);

                        // On a null response no link is posted and the page request gets an
                        // empty list.
                        if (response == null) {
                            it.onSuccess(new ArrayList<>());
                            return;
                        }

                        LinkEntity link = response.getLink();

                        if (link != null) {
                            getLinkLiveData().postValue(link);
                        }

                        List<PlayerCreationItem> creations = response.getItems();

                        if (creations != null) {
                            // The items are copied into a new ArrayList, and a null item list
                            // becomes an empty list rather than an error.
                            it.onSuccess(new ArrayList<>(creations));
                        } else {
                            it.onSuccess(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);
                        // Only page 1 makes a request, so any failure here is reported as a failed
                        // initial load, and the page request gets the error.
                        statusLiveData.postValue(LoadState.INIT_FAILED);
                        // The emitter needs a non-null throwable, so a failure that comes with no
                        // exception is turned into a NullPointerException.
                        it.onError(exception != null ? exception : new NullPointerException("request failed"));
                    }
                });
    }

    @NotNull
    public final MutableLiveData<LinkEntity> getLinkLiveData() {
        return linkLiveData;
    }

    @Override
    public void mergeResultLiveData() {
        // Each value that arrives on sourceLiveData, including the lists posted by
        // setNewestAndReload, is passed unchanged to resultLiveData.
        resultLiveData.addSource(sourceLiveData, it -> resultLiveData.postValue(it));
    }

    @Nullable
    @Override
    public Observable<List<PlayerCreationItem>> provideDataObservable(int page) {
        // Returns no observable, because pages for this list come from provideDataSingle.
        return null;
    }

    @NotNull
    @Override
    public Single<List<PlayerCreationItem>> provideDataSingle(final int page) {
        // Everything arrives with the first page; later pages are empty
        return Single.create(it -> {
            if (page == 1) {
                // Only this branch makes a network call; for example, page 2 completes at once
                // with an empty list.
                loadPlayerCreations(it);
            } else {
                it.onSuccess(new ArrayList<>());
            }
        });
    }

    public final boolean isNewest() {
        return newest;
    }

    public final void setNewestAndReload(boolean newest, @NotNull Function0<Unit> callback) {
        // When the flag already has the requested value, nothing is fetched and the callback is
        // not invoked, so a caller waiting on it gets no signal.
        if (this.newest == newest) {
            return;
        }

        this.newest = newest;

        // This request bypasses provideDataSingle, so the link is not refreshed and the paging
        // page counter is not reset.
        api.getPlayerCreationHotList(newest)
                .q0(ExtensionsKt.ioToMainObservableTransformer())
                .subscribe(new Response<GameCollectionPlayerCreationEntity>() {
                    @Override
                    public void onResponse(@Nullable GameCollectionPlayerCreationEntity response) {
                        super.onResponse(response);
                        // The callback runs before the response is checked, so the caller hears
                        // back even when the response is null.
                        callback.invoke();

                        if (response == null) {
                            return;
                        }

                        List<PlayerCreationItem> creations = response.getItems();

                        if (creations != null) {
                            // Unlike the paged load, a null item list posts nothing here and the
                            // displayed list stays as it was.
                            sourceLiveData.postValue(new ArrayList<>(creations));
                        }
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);
                        callback.invoke();
                        statusLiveData.postValue(LoadState.INIT_FAILED);
                    }
                });
    }

    public final void setNewest(boolean newest) {
        // Changes only the flag, with no request; the new value takes effect on the next page-1
        // load or reload.
        this.newest = newest;
    }

    public final void followUser(@NotNull String userId, final boolean follow, @NotNull final Function0<Unit> onSuccess) {
        (follow ? api.followUser(userId) : api.unfollowUser(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        super.onResponse(response);
                        // onSuccess runs before the toast and event, and only when the request
                        // succeeds; on failure it is never called.
                        onSuccess.invoke();

                        if (follow) {
                            ToastUtils.showToast(getApplication(), R.string.concern_success);
                        } else {
                            ToastUtils.showToast(getApplication(), R.string.concern_cancel);
                        }

                        // Announces the new follow state for this user id on the default EventBus.
                        EventBus.getDefault().post(new EBUserFollow(userId, follow));
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);
                        ToastUtils.showToast(getApplication(), R.string.concern_failed);
                    }
                });
    }
}
