/*
 * Loads a category's games page by page from the network, narrowed and ordered by the current
 * filter. fetchFlowable builds each page request from the filter's category ids, size range and
 * sort type, and initPaging tags every loaded game with this category as its source before
 * publishing the list to idList. updateGameFilter replaces the filter and signals
 * filterChangedLiveData. The filter is read when each request is built, so pages already fetched
 * keep the filter that was current then. Factory supplies the category id and exposure sources to
 * the constructor along with the app's Application.
 */
package com.gh.gamecenter.category2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.GameTrackUtils;

import games.GameListUtils;

import app.paging.BasePagedViewModel;

import app.utils.KeyValueJoiner;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class CategoryListViewModel extends BasePagedViewModel<GameEntity, GameEntity> {
    public final String categoryId;
    public List<ExposureSource> exposureSources;
    public final MutableLiveData<Boolean> filterChangedLiveData;
    /**
     * Replaced by updateGameFilter; every request built afterwards reads the new value.
     */
    public CategoryV2ViewModel.GameFiltered gameFilter;

    public CategoryListViewModel(Application application, String categoryId, List<ExposureSource> exposureSources) {
        super(application);
        this.categoryId = categoryId;
        this.exposureSources = exposureSources;
        this.filterChangedLiveData = new MutableLiveData<>();
        // Mask 15: all four arguments take their default values
        this.gameFilter = new CategoryV2ViewModel.GameFiltered(null, null, null, null, 15, null);
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final List<ExposureSource> getExposureSources() {
        return this.exposureSources;
    }

    public final void setExposureSources(List<ExposureSource> exposureSources) {
        this.exposureSources = exposureSources;
    }

    public final MutableLiveData<Boolean> getFilterChangedLiveData() {
        return this.filterChangedLiveData;
    }

    @Override
    public void initPaging() {
        // Each list emitted by listData is changed in place, so every entity gets the category
        // flag, the "CategoryV2" source type and this category id, before it is re-emitted through
        // idList.
        this.idList.addSource(this.listData, list -> {
            // The second argument of the first-commit call took its default value
            GameListUtils.attachKeyValue(list, getCategoryId(), "category_v2_id");
            for (GameEntity entity : list) {
                entity.setFromCategory(true);
                entity.setSourceType("CategoryV2");
                entity.setSourceId(getCategoryId());
            }
            this.idList.setValue(list);
        });
    }

    @Override
    public Observable<List<GameEntity>> fetchObservable(int page) {
        return null;
    }

    @Override
    public Single<List<GameEntity>> fetchFlowable(int page) {
        // The category id, filter query, sort key and tracking id are passed with the page number
        // unchanged.
        Single<List<GameEntity>> result = RetrofitManager.getInstance().getApi().getCategoryGames(this.categoryId, buildQueryParams(), getSortOrder(), GameTrackUtils.INSTANCE.getIdfa(), page);
        return result;
    }

    public final String buildQueryParams() {
        String[] params = new String[6];
        params[0] = "category_ids";
        String categoryIds = this.gameFilter.getCategoryIds();
        // A blank filter value (empty or only whitespace) falls back to the sidebar category, so a
        // filter with no chosen categories still narrows results to the sidebar selection.
        params[1] = StringsKt.isBlank(categoryIds) ? this.gameFilter.getSidebarCategoryId() : categoryIds;
        params[2] = "min_size";
        params[3] = String.valueOf(this.gameFilter.getSizeValue().getMin());
        params[4] = "max_size";
        params[5] = String.valueOf(this.gameFilter.getSizeValue().getMax());
        // The array holds three key/value pairs in alternating order, so keys stay at even indexes
        // and values at odd ones.
        return KeyValueJoiner.join(params);
    }

    public final CategoryV2ViewModel.GameFiltered getGameFilter() {
        return this.gameFilter;
    }

    public final void updateGameFilter(CategoryV2ViewModel.GameFiltered gameFiltered) {
        this.gameFilter = gameFiltered;
        // TRUE is posted on every call, even when the new filter equals the old one, so observers
        // get one notification per update; setValue must run on the main thread.
        this.filterChangedLiveData.setValue(Boolean.TRUE);
    }

    public final String getSortOrder() {
        // Each sort type maps to a field name with the suffix ":-1", for example NEWEST gives
        // "publish:-1"; a value with no case throws instead of returning.
        switch (this.gameFilter.getSortTypeValue()) {
            case RECOMMENDED:
                return "download:-1";
            case NEWEST:
                return "publish:-1";
            case RATING:
                return "star:-1";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final String categoryId;
        public final List<ExposureSource> exposureSources;

        public Factory(String categoryId, List<ExposureSource> exposureSources) {
            super();
            this.categoryId = categoryId;
            this.exposureSources = exposureSources;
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
            return (T) new CategoryListViewModel(application, this.categoryId, this.exposureSources);
        }
    }
}
