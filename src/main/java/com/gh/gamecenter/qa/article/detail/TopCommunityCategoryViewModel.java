/*
 * Loads the list of top community categories from the API and keeps the user's current choice
 * among them, exposing both as LiveData for the screen to observe. loadCategories fills
 * categoriesLiveData asynchronously, while selectCategory sets selectedCategoryLiveData at once.
 * The two do not depend on each other, so a selection can be made before or without any load, and
 * the selection starts as null.
 */
package com.gh.gamecenter.qa.article.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import apiservice.ApiService2;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.qa.entity.TopCommunityCategory;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopCommunityCategoryViewModel extends ViewModel {

    @NotNull
    public final ApiService2 api;

    @NotNull
    public final MutableLiveData<List<TopCommunityCategory>> categoriesLiveData;

    @NotNull
    public final MutableLiveData<TopCommunityCategory> selectedCategoryLiveData;

    public TopCommunityCategoryViewModel() {
        ApiService2 api = RetrofitManager.getInstance().getApi();
        Intrinsics.checkNotNullExpressionValue(api, "getApi(...)");
        this.api = api;
        this.categoriesLiveData = new MutableLiveData<>();
        // Starts as null so observers see no selection until selectCategory is called.
        this.selectedCategoryLiveData = new MutableLiveData<>(null);
    }

    @NotNull
    public final MutableLiveData<TopCommunityCategory> getSelectedCategoryLiveData() {
        return this.selectedCategoryLiveData;
    }

    public final void loadCategories() {
        // Each call issues a new request: the work runs on the io scheduler and the result is
        // delivered on the main thread, where LiveData.setValue must be called.
        this.api.getCommunityTopCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<TopCommunityCategory>>() {
                    public void onResponse(@Nullable List<TopCommunityCategory> list) {
                        // A null body leaves the previous list in place.
                        if (list != null) {
                            TopCommunityCategoryViewModel.this.getCategoriesLiveData().setValue(list);
                        }
                    }
                });
    }

    @NotNull
    public final MutableLiveData<List<TopCommunityCategory>> getCategoriesLiveData() {
        return this.categoriesLiveData;
    }

    public final void selectCategory(@NotNull TopCommunityCategory category) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.selectedCategoryLiveData.setValue(category);
    }
}
