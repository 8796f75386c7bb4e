/*
 * Backs the help-and-feedback screen with three independent loads started from the constructor:
 * help videos from the newer API, and categories and help articles from the legacy API. Each
 * result is posted to its own LiveData; video and article failures post null, and all three show a
 * toast. The article query depends on currentCategory: selectCategory stores a category and
 * reloads articles, while setCurrentCategory only stores it. With an empty category id the query
 * filters by device manufacturer and trims recommended entries.
 */
package com.gh.gamecenter.feedback.view.help;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feedback.entity.HelpCategoryEntity;
import com.gh.gamecenter.feedback.entity.HelpEntity;
import com.gh.gamecenter.feedback.entity.HelpVideo;
import com.gh.gamecenter.feedback.retrofit.ApiService;
import com.gh.gamecenter.feedback.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

import utils.FilterQueryBuilder;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import toast.ToastUtils;

public final class HelpAndFeedbackViewModel extends AndroidViewModel {
    @NotNull
    public static final String RELATED_TO_ME = "与我相关";
    public static final int DEFAULT_LIMIT = 10;
    public static final int RECOMMEND_THRESHOLD = 2;
    public static final int CATEGORY_LIMIT = 9;
    @NotNull
    public final ApiService api;
    @NotNull
    public final ApiService legacyApi;
    @NotNull
    public final MutableLiveData<List<HelpVideo>> videosLiveData;
    @NotNull
    public final MutableLiveData<List<HelpCategoryEntity>> categoriesLiveData;
    @NotNull
    public final MutableLiveData<List<HelpEntity>> searchHelpsLiveData;
    /**
     * Starts as a placeholder with an empty id, so the first article load uses the manufacturer
     * filter.
     */
    @NotNull
    public HelpCategoryEntity currentCategory;
    @NotNull
    public static final Companion Companion = new Companion();

    public HelpAndFeedbackViewModel(@NotNull final Application application) {
        super(application);
        this.api = ((RetrofitManager) RetrofitManager.Companion.getInstance()).getNewApi();
        this.legacyApi = ((RetrofitManager) RetrofitManager.Companion.getInstance()).getApi();
        this.videosLiveData = new MutableLiveData<>();
        this.categoriesLiveData = new MutableLiveData<>();
        this.searchHelpsLiveData = new MutableLiveData<>();
        this.currentCategory = new HelpCategoryEntity("", null, RELATED_TO_ME, null, 10, null);
        this.loadInitialData();
    }

    @NotNull
    public final MutableLiveData<List<HelpVideo>> getHelpVideosLiveData() {
        return this.videosLiveData;
    }

    @NotNull
    public final MutableLiveData<List<HelpCategoryEntity>> getCategoriesLiveData() {
        return this.categoriesLiveData;
    }

    @NotNull
    public final MutableLiveData<List<HelpEntity>> getSearchHelpsLiveData() {
        return this.searchHelpsLiveData;
    }

    @NotNull
    public final HelpCategoryEntity getCurrentCategory() {
        return this.currentCategory;
    }

    /**
     * The three requests run concurrently and can finish in any order; none waits for another.
     */
    public final void loadInitialData() {
        this.loadHelpVideos();
        this.loadHelpCategories();
        this.loadSearchHelps();
    }

    /**
     * Use this to switch categories; setCurrentCategory changes the field without fetching.
     */
    public final void selectCategory(@NotNull final HelpCategoryEntity currentCategory) {
        this.currentCategory = currentCategory;
        this.loadSearchHelps();
    }

    public final void setCurrentCategory(@NotNull final HelpCategoryEntity currentCategory) {
        this.currentCategory = currentCategory;
    }

    @SuppressLint("CheckResult")
    public final void loadHelpVideos() {
        this.api.getHelpVideos().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<List<HelpVideo>>() {
            @Override
            public void onSuccess(@NotNull final List<HelpVideo> list) {
                getHelpVideosLiveData().postValue(list);
            }

            @Override
            public void onFailure(@NotNull final Exception ex) throws IOException {
                super.onFailure(ex);
                getHelpVideosLiveData().postValue(null);
                ToastUtils.showToast(getApplication(), "\u7f51\u7edc\u5f02\u5e38");
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void loadHelpCategories() {
        this.legacyApi.getHelpCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<List<HelpCategoryEntity>>() {
            @Override
            public void onSuccess(@NotNull final List<HelpCategoryEntity> list) {
                // Copies into a mutable list, puts a locally built category with a null id at the
                // front, and keeps at most 9 entries, so at most 8 server categories show; e.g. 12
                // returned gives the local one plus the first 8.
                final ArrayList<HelpCategoryEntity> list2 = new ArrayList<>(list);
                list2.add(0, new HelpCategoryEntity(null, null, "与我相关", null, 11, null));
                getCategoriesLiveData().postValue(CollectionsKt.take(list2, 9));
            }

            @Override
            public void onFailure(@NotNull final Exception ex) throws IOException {
                // Unlike the other two loads, a failure here posts nothing, so observers keep any
                // previous category list.
                super.onFailure(ex);
                ToastUtils.showToast(getApplication(), "\u7f51\u7edc\u5f02\u5e38");
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void loadSearchHelps() {
        String a;
        // A non-empty id filters by that help category; otherwise articles are matched to
        // Build.MANUFACTURER, upper-cased with a fixed locale so the value does not vary with the
        // device language.
        if (this.currentCategory.getId().length() > 0) {
            a = FilterQueryBuilder.build("help_id", this.currentCategory.getId());
        }
        else {
            final String manufacturer = Build.MANUFACTURER;
            final Locale china = Locale.CHINA;
            final String upperCase = manufacturer.toUpperCase(china);
            a = FilterQueryBuilder.build("manufacturer", upperCase);
        }
        this.legacyApi.getSearchHelps(a, 1, 12).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<List<HelpEntity>>() {
            @Override
            public void onResponse(@Nullable List<HelpEntity> list) {
                super.onResponse(list);
                final ArrayList<HelpEntity> list2 = new ArrayList<HelpEntity>(list);
                // Counts recommend entries anywhere in the response, not only at the front.
                int recommendCount = 0;
                if (list != null && !list.isEmpty()) {
                    for (final HelpEntity helpEntity : list) {
                        if ("recommend".equals(helpEntity.getType())) {
                            ++recommendCount;
                        }
                    }
                }
                // without a category, only the first two positions keep their recommend mark
                if (HelpAndFeedbackViewModel.this.getCurrentCategory().getId().length() == 0 && recommendCount > 2) {
                    // The category is read when the response arrives, so a selectCategory call in
                    // between changes this check. Entries at index 2 and beyond lose the recommend
                    // type by position: types [recommend, normal, recommend, recommend] end as
                    // [recommend, normal, empty, empty], leaving one marked entry, and
                    // recommendCount is then set to 2.
                    int index = 0;
                    for (final HelpEntity helpEntity : list2) {
                        if (index >= 2 && "recommend".equals(helpEntity.getType())) {
                            helpEntity.setType("");
                        }
                        index++;
                    }
                    recommendCount = 2;
                }
                final MutableLiveData<List<HelpEntity>> searchHelpsLiveData = getSearchHelpsLiveData();
                // Keeps recommendCount plus 10 entries: with no category and 3 recommends that is
                // 12; with a category and 3 recommends it is 13, which keeps a 12-item response
                // whole.
                searchHelpsLiveData.postValue(CollectionsKt.take(list2, recommendCount + 10));
            }

            @Override
            public void onFailure(@Nullable final HttpException ex) {
                super.onFailure(ex);
                // Clears the shown list to null on failure, whereas a category failure leaves its
                // previous value.
                getSearchHelpsLiveData().postValue(null);
                ToastUtils.showToast(getApplication(), "\u7f51\u7edc\u5f02\u5e38");
            }
        });
    }

    public static final class Companion
    {
        public Companion() {
        }
    }
}
