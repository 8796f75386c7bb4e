/*
 * Loads the avatar borders of one category, chosen when the view model is built, and exposes them
 * through avatarBorders. Unlike the category list, nothing is fetched at construction, so the
 * screen must call loadAvatarBorders. That call turns categoryId into a filter query, requests on
 * the IO scheduler and posts the list, or null on failure, from the main thread. The nested
 * Factory exists so the category id can reach the constructor through ViewModelProvider.
 */
package com.gh.gamecenter.personalhome.border;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.AvatarBorderEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.ArrayList;

import utils.FilterQueryBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class ChooseAvatarBorderViewModel extends AndroidViewModel {

    @NotNull
    public final String categoryId;
    /**
     * Starts with no value and stays so until loadAvatarBorders answers; null afterwards means the
     * request failed.
     */
    @NotNull
    public final MutableLiveData<ArrayList<AvatarBorderEntity>> avatarBorders;

    public ChooseAvatarBorderViewModel(@NotNull Application application, @NotNull String categoryId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.categoryId = categoryId;
        this.avatarBorders = new MutableLiveData<>();
    }

    @NotNull
    public final String getCategoryId() {
        return categoryId;
    }

    /**
     * Passes the category under the key "category" to FilterQueryBuilder. The non-null check
     * throws at once if the builder returns null, rather than sending a null query.
     */
    public final String buildFilterQuery() {
        String query = FilterQueryBuilder.getFilterQuery("category", categoryId);
        Intrinsics.checkNotNullExpressionValue(query, "getFilterQuery(...)");
        return query;
    }

    @SuppressLint("CheckResult")
    public final void loadAvatarBorders() {
        RetrofitManager.getInstance().getApi().getAvatarBorders(buildFilterQuery()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ArrayList<AvatarBorderEntity>>() {
            @Override
            public void onSuccess(@NotNull ArrayList<AvatarBorderEntity> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                getAvatarBorders().postValue(data);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                Intrinsics.checkNotNullParameter(exception, "exception");
                super.onFailure(exception);
                getAvatarBorders().postValue(null);
            }
        });
    }

    @NotNull
    public final MutableLiveData<ArrayList<AvatarBorderEntity>> getAvatarBorders() {
        return avatarBorders;
    }

    /**
     * Keeps the two constructor arguments, so each create call builds a view model for the same
     * category.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final Application application;
        @NotNull
        public final String categoryId;

        public Factory(@NotNull Application mApplication, @NotNull String mCategoryId) {
            Intrinsics.checkNotNullParameter(mApplication, "mApplication");
            Intrinsics.checkNotNullParameter(mCategoryId, "mCategoryId");
            this.application = mApplication;
            this.categoryId = mCategoryId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new ChooseAvatarBorderViewModel(application, categoryId);
        }
    }
}
