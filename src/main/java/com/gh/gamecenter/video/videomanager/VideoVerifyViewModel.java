/*
 * Loads the current user's videos awaiting verification, 21 per page, and mirrors every list
 * posted to sourceLiveData into resultLiveData, which is what observers read. deleteVideo sends a
 * delete request on an IO thread and handles the outcome on the main thread. On success it shows a
 * toast, drops the matching entry from the cached list and reposts that list so observers refresh.
 * On failure it passes the server's error body text to ErrorDialogs.
 */
package com.gh.gamecenter.video.videomanager;

import android.app.Application;

import com.gh.gamecenter.retrofit.ApiService;

import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.VideoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import helper.ErrorDialogs;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

import toast.ToastUtils;

import user.UserManager;

public final class VideoVerifyViewModel extends ListViewModel<VideoEntity, VideoEntity> {

    /**
     * Fetched once when the model is built; both page loading and deletion go through this
     * instance.
     */
    public final ApiService api = RetrofitManager.getInstance().getApi();

    public VideoVerifyViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void setupSources() {
        // Without this link resultLiveData would never see loaded pages; SourceObserver forwards
        // each list as is.
        resultLiveData.addSource(sourceLiveData, new SourceObserver()::invoke);
    }

    @Override
    @Nullable
    public Observable<List<VideoEntity>> requestPage(int page) {
        // The user id is read on every call, so each page request uses whoever is logged in at
        // that moment.
        return api.getVerifyVideos(UserManager.getInstance().getId(), page, 21);
    }

    public final void deleteVideo(@NotNull String videoId) {
        api.deleteVideo(videoId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(@Nullable HttpException e) {
                        try {
                            // Falls back to an empty message when there is no exception, response
                            // or error body; string() consumes the body and may throw IOException.
                            String errormsg = e != null && e.response() != null && e.response().errorBody() != null ? e.response().errorBody().string() : "";
                            if (errormsg == null) {
                                errormsg = "";
                            }
                            // 508: mask of the parameters left at their defaults
                            ErrorDialogs.handleError(getApplication(), errormsg, false, null, null, null, null, null, null, 508, null);
                        } catch (IOException exception) {
                            // Rethrows the IOException unwrapped; sneakyThrow never returns, so
                            // the throw here only satisfies the compiler.
                            throw sneakyThrow(exception);
                        }
                    }

                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        ToastUtils.showToast(getApplication(), "操作成功");
                        // Null when no page has been loaded yet, in which case only the toast
                        // appears.
                        List<VideoEntity> oldList = sourceLiveData.getValue();
                        if (oldList == null) {
                            return;
                        }
                        for (VideoEntity videoEntity : oldList) {
                            // areEqual compares ids without failing when either one is null.
                            if (Intrinsics.areEqual(videoEntity.getId(), videoId)) {
                                // Removing inside the for-each is only valid because break follows
                                // at once; continuing the loop after a removal would throw
                                // ConcurrentModificationException, so at most the first match is
                                // removed.
                                oldList.remove(videoEntity);
                                sourceLiveData.postValue(oldList);
                                break;
                            }
                        }
                    }

                    // rethrows the checked exception unchanged
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
    }

    private class SourceObserver implements Function1<List<VideoEntity>, Unit> {

        @Override
        public Unit invoke(List<VideoEntity> videoEntities) {
            resultLiveData.postValue(videoEntities);
            return Unit.INSTANCE;
        }
    }
}
