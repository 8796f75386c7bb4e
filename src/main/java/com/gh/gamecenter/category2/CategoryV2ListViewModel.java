/*
 * Loads paged game lists for one category on top of the shared list view model. Each page request
 * sends the category id, a query string built from the current filter's category ids and size
 * range, and a sort key taken from the filter's sort type. Replacing the filter posts true to
 * filterChangedLiveData so observers can reload. Each page of results is tagged with the category
 * before it reaches resultLiveData.
 */
package com.gh.gamecenter.category2;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import b40.j0_2;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import ad.AdManager;

import java.util.List;

import utils.FilterQueryBuilder;

import n20.b0_2;
import n20.k0_2;

import p50.e0_2;

import exposure.ExposureUtils;

public final class CategoryV2ListViewModel extends ListViewModel<GameEntity, GameEntity> {

    public final String categoryId;

    public List<ExposureSource> exposureSources;

    public final MutableLiveData<Boolean> filterChangedLiveData;

    public CategoryV2ViewModel.GameFiltered gameFilter;

    /**
     * Builds the view model through ViewModelProvider with the category id and exposure sources
     * given to it, taking the Application from HaloApp.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final String categoryId;

        public final List<ExposureSource> exposureSources;

        public Factory(String categoryId, List<ExposureSource> list) {
            this.categoryId = categoryId;
            this.exposureSources = list;
        }

        public final String getCategoryId() {
            return this.categoryId;
        }

        public final List<ExposureSource> getExposureSources() {
            return this.exposureSources;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Application application = HaloApp.getInstance().getApplication();
            return (T) new CategoryV2ListViewModel(application, this.categoryId, this.exposureSources);
        }
    }

    public CategoryV2ListViewModel(Application application, String categoryId, List<ExposureSource> list) {
        super(application);
        this.categoryId = categoryId;
        this.exposureSources = list;
        this.filterChangedLiveData = new MutableLiveData<>();
        // filter with every value left at its default
        this.gameFilter = new CategoryV2ViewModel.GameFiltered(null, null, null, null, 15, null);
    }

    /**
     * Fills the array with alternating keys and values, so slot 0 pairs with 1, 2 with 3 and 4
     * with 5, then hands it to FilterQueryBuilder.
     */
    public final String buildFilterParams() {
        String[] strArr = new String[6];
        strArr[0] = "category_ids";
        String categoryIdsValue = this.gameFilter.getCategoryIdsValue();
        // When e0_2.S1 accepts the filter's category ids, the sidebar category id is sent instead.
        if (e0_2.S1(categoryIdsValue)) {
            categoryIdsValue = this.gameFilter.getSidebarCategoryIdValue();
        }
        strArr[1] = categoryIdsValue;
        strArr[2] = "min_size";
        strArr[3] = String.valueOf(this.gameFilter.getSizeValue().getMin());
        strArr[4] = "max_size";
        strArr[5] = String.valueOf(this.gameFilter.getSizeValue().getMax());
        return FilterQueryBuilder.build(strArr);
    }

    /**
     * Maps the sort type to a field and a direction; for example NEWEST gives "publish:-1". Any
     * other sort type throws j0_2.
     */
    public final String getSortOrder() {
        switch (this.gameFilter.getSortTypeValue()) {
            case RECOMMENDED:
                return "download:-1";
            case NEWEST:
                return "publish:-1";
            case RATING:
                return "star:-1";
            default:
                throw new j0_2();
        }
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final MutableLiveData<Boolean> getFilterChangedLiveData() {
        return this.filterChangedLiveData;
    }

    public final CategoryV2ViewModel.GameFiltered getGameFilter() {
        return this.gameFilter;
    }

    public final void setExposureSources(List<ExposureSource> list) {
        this.exposureSources = list;
    }

    /**
     * postValue lets this run off the main thread, but observers get the change later, and several
     * posts before delivery reach them as a single value.
     */
    public final void setGameFilter(CategoryV2ViewModel.GameFiltered gameFiltered) {
        this.gameFilter = gameFiltered;
        this.filterChangedLiveData.postValue(Boolean.TRUE);
    }

    @Override
    public k0_2<List<GameEntity>> getBiPageData(int i11) {
        // The filter and sort are read again on every call, so any page requested after
        // setGameFilter uses the new filter, while i11 is passed through unchanged as the page
        // index.
        k0_2<List<GameEntity>> biGetCategoryV2Games = RetrofitManager.getInstance().getApi().getCategoryGames(this.categoryId, buildFilterParams(), getSortOrder(), AdManager.adConfigs.getAdParams(), i11);
        return biGetCategoryV2Games;
    }

    public final List<ExposureSource> getExposureSources() {
        return this.exposureSources;
    }

    @Override
    public b0_2<List<GameEntity>> requestCache(int i11) {
        // No cached page is offered for any page index.
        return null;
    }

    @Override
    public void mergeResultLiveData() {
        MediatorLiveData<List<GameEntity>> mediatorLiveData = this.resultLiveData;
        MutableLiveData<List<GameEntity>> liveData = this.listLiveData2;
        // Each time listLiveData2 emits, the same list is tagged in place and then posted to
        // resultLiveData.
        mediatorLiveData.addSource(liveData, data -> {
            // second argument left at its default value
            ExposureUtils.addExtraParam(data, null, getCategoryId(), "category_v2_id", 2, null);
            // Marks every game as coming from a category, with source type CategoryV2 and this
            // category id as its source id.
            for (GameEntity gameEntity : data) {
                gameEntity.setFromCategory(true);
                gameEntity.setSourceType("CategoryV2");
                gameEntity.setSourceId(getCategoryId());
            }
            resultLiveData.postValue(data);
        });
    }
}
