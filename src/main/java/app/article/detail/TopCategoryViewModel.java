/*
 * Loads the top community categories from the API and holds them, together with the current pick,
 * as LiveData. loadCategories runs the request on the IO scheduler and delivers the result on the
 * main thread, where setValue is allowed; selectCategory records the chosen category.
 */
package app.article.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.qa.entity.TopCommunityCategory;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import apiservice.ApiService2;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class TopCategoryViewModel extends ViewModel {

    @NonNull
    public final ApiService2 api;
    @NonNull
    public final MutableLiveData<List<TopCommunityCategory>> categoryList;
    @NonNull
    public final MutableLiveData<TopCommunityCategory> selectedCategory;

    public TopCategoryViewModel() {
        ApiService2 apiService = RetrofitManager.getInstance().getApi();
        Intrinsics.checkNotNullExpressionValue(apiService, "getApi(...)");
        this.api = apiService;
        this.categoryList = new MutableLiveData<>();
        // Starts as null, meaning no category has been chosen yet.
        this.selectedCategory = new MutableLiveData<>(null);
    }

    public final void loadCategories() {
        this.api.getCommunityTopCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<List<TopCommunityCategory>>() {
            @Override
            public void onResponse(@Nullable List<TopCommunityCategory> list) {
                // A null response leaves categoryList unchanged, so observers keep the previous
                // list.
                if (list != null) {
                    TopCategoryViewModel.this.getCategoryList().setValue(list);
                }
            }
        });
    }

    @NonNull
    public final MutableLiveData<List<TopCommunityCategory>> getCategoryList() {
        return this.categoryList;
    }

    @NonNull
    public final MutableLiveData<TopCommunityCategory> getSelectedCategory() {
        return this.selectedCategory;
    }

    public final void selectCategory(@NonNull TopCommunityCategory topCommunityCategory) {
        Intrinsics.checkNotNullParameter(topCommunityCategory, "category");
        // setValue must be called on the main thread, so selectCategory is for main-thread callers
        // only.
        this.selectedCategory.setValue(topCommunityCategory);
    }
}
