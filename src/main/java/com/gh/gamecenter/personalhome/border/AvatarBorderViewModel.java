/*
 * Fetches the avatar border categories as soon as the view model is built and exposes them through
 * one LiveData for the screen to observe. The request runs on the IO scheduler and delivers on the
 * main thread. Either outcome ends in a post to categories: the list on success, null on failure.
 */
package com.gh.gamecenter.personalhome.border;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.AvatarBorderCategoryEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class AvatarBorderViewModel extends AndroidViewModel {

    /**
     * Holds the latest result of loadCategories. A null value means the last request failed, so
     * observers must handle a null list as well as an empty one.
     */
    @NotNull
    public final MutableLiveData<ArrayList<AvatarBorderCategoryEntity>> categories = new MutableLiveData<>();

    public AvatarBorderViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Loading starts here, so observers need no separate call before the first result arrives.
        loadCategories();
    }

    @NotNull
    public final MutableLiveData<ArrayList<AvatarBorderCategoryEntity>> getCategories() {
        return categories;
    }

    /**
     * Each call issues a fresh request and overwrites categories when it answers; the returned
     * Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    public final void loadCategories() {
        RetrofitManager.getInstance().getApi().getAvatarBorderCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ArrayList<AvatarBorderCategoryEntity>>() {
            @Override
            public void onSuccess(@NotNull ArrayList<AvatarBorderCategoryEntity> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                getCategories().postValue(data);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                Intrinsics.checkNotNullParameter(exception, "exception");
                super.onFailure(exception);
                getCategories().postValue(null);
            }
        });
    }
}
