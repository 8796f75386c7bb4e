/*
 * Pages through the signed-in user's game collections and runs delete and submit actions on single
 * collections. fetchObservable requests each page by the current user id and page number, and
 * initPaging forwards the loaded list into idList. deleteCollection and submitCollection each send
 * one request and, on success, post the affected entity to their LiveData so observers can update
 * the list. On failure nothing is posted and a toast is shown instead.
 */
package com.gh.gamecenter.gamecollection.mine;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.paging.BasePagedViewModel;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import retrofit2.HttpException;

import toast.ToastUtils;

import io.reactivex.Observable;

import account.UserSession;
import okhttp3.ResponseBody;

import apiservice.ApiService2;

public final class MyGameCollectionViewModel extends BasePagedViewModel<GamesCollectionEntity, GamesCollectionEntity> {

    public final ApiService2 api = RetrofitManager.getInstance().getApi();

    @NotNull
    public final MutableLiveData<GamesCollectionEntity> deletedLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<GamesCollectionEntity> submittedLiveData = new MutableLiveData<>();

    public MyGameCollectionViewModel(@NotNull Application application) {
        super(application);
    }

    @NotNull
    public final MutableLiveData<GamesCollectionEntity> getDeletedLiveData() {
        return deletedLiveData;
    }

    @Override
    public void initPaging() {
        // Every emission of listData is posted unchanged to idList.
        idList.addSource(listData, it -> idList.postValue(it));
    }

    @Nullable
    @Override
    public Observable<List<GamesCollectionEntity>> fetchObservable(int page) {
        // The user id is read at each fetch, and the query map has one key, for example {"page":
        // 2} for the second page.
        return api.getUserGameLists(UserSession.getInstance().getUserId(), java.util.Collections.<String, Object>singletonMap("page", page)).toObservable();
    }

    public final void deleteCollection(@NotNull final GamesCollectionEntity entity) {
        api.deleteGameList(entity.getId())
                .compose(ExtensionsKt.ioToMainObservableTransformer())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        super.onResponse(response);
                        // The request body is ignored; any successful response counts as a delete
                        // of this entity.
                        deletedLiveData.postValue(entity);
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);
                        ToastUtils.showToast("删除失败");
                    }
                });
    }

    public final void submitCollection(@NotNull final GamesCollectionEntity entity) {
        api.submitGameList(entity.getId())
                .compose(ExtensionsKt.ioToMainObservableTransformer())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        super.onResponse(response);
                        // As with delete, success posts the caller's entity unchanged, so
                        // observers get the object they passed in.
                        submittedLiveData.postValue(entity);
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);
                        ToastUtils.showToast("投稿失败");
                    }
                });
    }

    @NotNull
    public final MutableLiveData<GamesCollectionEntity> getSubmittedLiveData() {
        return submittedLiveData;
    }
}
