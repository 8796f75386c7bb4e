/*
 * Loads the user's video drafts page by page and deletes them through the network API, and each
 * call is authenticated with the current session token. Loaded pages land in mListLiveData, which
 * setupSources forwards to mResultLiveData for the list screen. A successful delete removes the
 * matching draft from the cached list and posts that list again, so the screen updates without a
 * reload. A failed delete hands the server's error body to the shared error dialog helper.
 */
package com.gh.gamecenter.video.videomanager;

import android.app.Application;

import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import network.Api;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import account.UserSession;

import util.RealNameDialogUtils;

public final class PrivoRioViewModel extends ListViewModel<PrivoRioEntity, PrivoRioEntity> {
    /**
     * Fetched once when the view model is created and used for both paging and deletes.
     */
    public final Api api = RetrofitManager.getInstance().getApi();

    public PrivoRioViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void setupSources() {
        // forward every change of the loaded list to the result
        this.mResultLiveData.addSource(this.mListLiveData, list -> this.mResultLiveData.postValue(list));
    }

    @Override
    @Nullable
    public Observable<List<PrivoRioEntity>> loadPage(int page) {
        // Requests 21 drafts per page for the given page number.
        return this.api.getVideoDrafts(UserSession.getInstance().getToken(), page, 21);
    }

    public final void deleteDraft(@NotNull String id) {
        // The request runs on the io scheduler and its callbacks run on the main thread.
        this.api.deletePrivoRio(UserSession.getInstance().getToken(), id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                try {
                    Application application = PrivoRioViewModel.this.getApplication();
                    retrofit2.Response<?> response;
                    ResponseBody errorBody;
                    String errorString;
                    // The exception, its response or its error body can each be null, and in that
                    // case null goes to the error handler. Reading the body can throw IOException,
                    // which the catch rethrows unchecked through sneakyThrow.
                    if (exception != null && (response = exception.response()) != null && (errorBody = response.errorBody()) != null) {
                        errorString = errorBody.string();
                    } else {
                        errorString = null;
                    }
                    RealNameDialogUtils.handleError(application, errorString, false, null, null, null, null, null, null, 508, null);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody body) {
                // Scans the current list for the first draft whose id equals the deleted id and
                // removes only that draft. A null list or no match leaves the list untouched and
                // posts nothing.
                List<PrivoRioEntity> value = PrivoRioViewModel.this.mListLiveData.getValue();
                if (value != null) {
                    Iterator<PrivoRioEntity> iterator = value.iterator();
                    PrivoRioEntity entity;
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        entity = iterator.next();
                    } while (!Intrinsics.areEqual(entity.getId(), id));
                    value.remove(entity);
                    // The same list object, changed in place, is posted again so that observers,
                    // including the forwarding source, are notified.
                    PrivoRioViewModel.this.mListLiveData.postValue(value);
                }
            }

            // rethrows checked exceptions without declaring them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
