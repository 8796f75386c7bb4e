/*
 * Turns paged lists of catalog entities into flat rows for a list adapter, and reports click
 * analytics for those rows. The ListViewModel base asks provideDataSingle for each page and puts
 * the results in mListLiveData. The source callback added in mergeResultLiveData expands them into
 * listLiveData. The categoryMode flag, fixed at construction, picks three things: the endpoint,
 * the category key stamped on games, and which tracker methods the log calls use. The mutable
 * entrance field is shared state that every log method except logBannerClick in catalog mode
 * reads, so it should be set before clicks are reported.
 */
package com.gh.gamecenter.catalog;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SpecialCatalogEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helper.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import apiservice.ApiService2;

import com.gh.gamecenter.catalog.SpecialCatalogItemData;

public final class SpecialCatalogViewModel extends ListViewModel<SpecialCatalogEntity, SpecialCatalogItemData> {
    @NotNull
    public final String catalogId;

    @NotNull
    public final String catalogTitle;

    public final boolean categoryMode;

    @Nullable
    public final List<ExposureSource> exposureSources;

    public final ApiService2 api;

    /**
     * Wrapped in Lazy so the list is built on the first getExposureSourceList call and the same
     * ArrayList is returned after that.
     */
    @NotNull
    private final Lazy<ArrayList<ExposureSource>> exposureSourceList;

    /**
     * Starts empty and changes only through setEntrance; log calls made before that report an
     * empty entrance.
     */
    @NotNull
    public String entrance;

    /**
     * Keeps the constructor arguments so a ViewModelProvider can build the view model with them.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final String catalogId;

        @NotNull
        public final String catalogTitle;

        public final boolean categoryMode;

        @Nullable
        public final List<ExposureSource> exposureSources;

        public Factory(@NotNull String mCatalogId, @NotNull String mCatalogTitle, boolean categoryMode, @Nullable List<ExposureSource> exposureSources) {
            this.catalogId = mCatalogId;
            this.catalogTitle = mCatalogTitle;
            this.categoryMode = categoryMode;
            this.exposureSources = exposureSources;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // The Application comes from the HaloApp singleton, not from the provider.
            Application application = HaloApp.getInstance().getApplication();
            String catalogId = this.catalogId;
            String catalogTitle = this.catalogTitle;
            boolean categoryMode = this.categoryMode;
            List<ExposureSource> exposureSources = this.exposureSources;
            // modelClass is not consulted; the unchecked cast always yields a
            // SpecialCatalogViewModel.
            return (T) new SpecialCatalogViewModel(application, catalogId, catalogTitle, categoryMode, exposureSources);
        }
    }

    public SpecialCatalogViewModel(@NotNull Application application, @NotNull String mCatalogId, @NotNull String mCatalogTitle, boolean categoryMode, @Nullable List<ExposureSource> exposureSources) {
        super(application);
        this.catalogId = mCatalogId;
        this.catalogTitle = mCatalogTitle;
        this.categoryMode = categoryMode;
        this.exposureSources = exposureSources;
        // The API service is fetched once and reused for every page request.
        this.api = RetrofitManager.getInstance().getApi();
        // Incoming exposure sources followed by this catalog's own entry
        this.exposureSourceList = LazyKt.lazy(() -> {
            ArrayList<ExposureSource> list = new ArrayList<>();
            // A null or empty list contributes nothing, so the result then holds only this
            // catalog's own entry. With two incoming sources the result has three entries, and the
            // catalog's entry is last.
            if (this.exposureSources != null && !this.exposureSources.isEmpty()) {
                list.addAll(this.exposureSources);
            }
            list.add(new ExposureSource("\u5206\u7c7b", this.catalogTitle));
            return list;
        });
        this.entrance = "";
    }

    @Override
    public void mergeResultLiveData() {
        MediatorLiveData<List<SpecialCatalogItemData>> mediatorLiveData = this.listLiveData;
        MutableLiveData<List<SpecialCatalogEntity>> sourceListLiveData = this.mListLiveData;
        // Runs on every change of mListLiveData and rebuilds the whole row list from the full
        // entity list each time.
        mediatorLiveData.addSource(sourceListLiveData, list -> {
            // Expand each catalog entity into the item rows the adapter shows
            ArrayList<SpecialCatalogItemData> itemList = new ArrayList<>();
            // Counts entities, not rows: both rows made from one entity share its index. For
            // example, a topic entity followed by an image entity gives title(0), games(0),
            // image(1).
            int position = 0;
            for (SpecialCatalogEntity entity : list) {
                // The constructor slot that holds the entity decides the row kind. Slot one is a
                // banner, two a title, three an image, four a game list and five a collection.
                switch (entity.getType()) {
                    case "\u4e13\u9898": {
                        SpecialCatalogItemData titleItem = new SpecialCatalogItemData(null, entity, null, null, null, 0, null);
                        titleItem.setPosition(position);
                        itemList.add(titleItem);
                        SpecialCatalogItemData gamesItem = new SpecialCatalogItemData(null, null, null, entity, null, 0, null);
                        gamesItem.setPosition(position);
                        itemList.add(gamesItem);
                        // The filtered list is written back into the entity. The rows created
                        // above hold the same entity reference, so the games row shows only the
                        // games that pass the region filter.
                        entity.getLink().setData(RegionSettingHelper.filterGameEntities(entity.getLink().getData()));
                        for (GameEntity game : entity.getLink().getData()) {
                            game.setSubjectName(entity.getLink().getText());
                            // Category mode and catalog mode tag games with different category
                            // keys, but both use catalogId as the id.
                            game.setCategoryKey(this.categoryMode ? "category_v2_id" : "category_id");
                            game.setCategoryId(this.catalogId);
                            game.setPageSource("CategoryV2");
                            game.setPageSourceId(this.catalogId);
                        }
                        break;
                    }
                    case "\u56fe\u7247": {
                        SpecialCatalogItemData imageItem = new SpecialCatalogItemData(null, null, entity, null, null, 0, null);
                        imageItem.setPosition(position);
                        itemList.add(imageItem);
                        break;
                    }
                    case "\u8f6e\u64ad\u56fe": {
                        SpecialCatalogItemData bannerItem = new SpecialCatalogItemData(entity, null, null, null, null, 0, null);
                        bannerItem.setPosition(position);
                        itemList.add(bannerItem);
                        break;
                    }
                    case "\u4e13\u9898\u5408\u96c6": {
                        SpecialCatalogItemData titleItem = new SpecialCatalogItemData(null, entity, null, null, null, 0, null);
                        titleItem.setPosition(position);
                        itemList.add(titleItem);
                        SpecialCatalogItemData collectionItem = new SpecialCatalogItemData(null, null, null, null, entity, 0, null);
                        collectionItem.setPosition(position);
                        itemList.add(collectionItem);
                        break;
                    }
                    // Unrecognised types add no row but still advance position, so later rows keep
                    // the entity's index in the server list.
                    default:
                        break;
                }
                position++;
            }
            // postValue delivers the list asynchronously, so the callback may run off the main
            // thread. Only the last value posted before delivery is seen.
            this.listLiveData.postValue(itemList);
        });
    }

    @Override
    @NotNull
    public Single<List<SpecialCatalogEntity>> provideDataSingle(int page) {
        // The page number is passed through unchanged to whichever endpoint categoryMode selects.
        return this.categoryMode ? this.api.getCategoryChoiceness(this.catalogId, page) : this.api.getCatalogSpecials(this.catalogId, page);
    }

    @Nullable
    @Override
    public Observable<List<SpecialCatalogEntity>> provideDataObservable(int page) {
        // This view model supplies its data only through provideDataSingle.
        return null;
    }

    @NotNull
    public final ArrayList<ExposureSource> getExposureSourceList() {
        return this.exposureSourceList.getValue();
    }

    @NotNull
    public final String getEntrance() {
        return this.entrance;
    }

    /**
     * In category mode, a blank banner title is replaced by a fixed placeholder, and the label is
     * title_content plus the entrance. In catalog mode the label is
     * catalogTitle_bannerTitle_contentName with no entrance, and blank titles are kept as they
     * are.
     */
    public final void logBannerClick(@NotNull String bannerTitle, @NotNull String contentName, int position) {
        if (this.categoryMode) {
            String entrance = this.entrance;
            String catalogTitle = this.catalogTitle;
            String title = bannerTitle;
            if (StringsKt.isBlank(title)) {
                title = "空";
            }
            AnalyticsTracker.logCategoryBannerClick(entrance, catalogTitle, title + '_' + contentName, position);
            return;
        }
        AnalyticsTracker.logCatalogBannerClick(this.catalogTitle + '_' + bannerTitle + '_' + contentName, position);
    }

    /**
     * In category mode, a blank contentName is replaced by a fixed placeholder before being joined
     * to contentType. Catalog mode keeps the name unchanged, folds the catalog title into the
     * label and passes a constant 0 as the third argument.
     */
    public final void logContentClick(@NotNull String contentType, @NotNull String contentName, int position) {
        if (this.categoryMode) {
            String entrance = this.entrance;
            String catalogTitle = this.catalogTitle;
            String prefix = contentType + '_';
            if (StringsKt.isBlank(contentName)) {
                contentName = "图片";
            }
            AnalyticsTracker.logCategoryContentClick(entrance, catalogTitle, prefix + contentName, position);
            return;
        }
        AnalyticsTracker.logCatalogContentClick(this.entrance, this.catalogTitle + '_' + contentType + '_' + contentName, 0, position);
    }

    /**
     * Both branches join the type, content and target names with underscores. Only catalog mode
     * also prefixes the catalog title and passes a constant 0.
     */
    public final void logTargetClick(@NotNull String contentType, @NotNull String contentName, @NotNull String targetName, int position, int targetPosition) {
        if (this.categoryMode) {
            AnalyticsTracker.logCategoryTargetClick(this.entrance, this.catalogTitle, contentType + '_' + contentName + '_' + targetName, position, targetPosition);
            return;
        }
        AnalyticsTracker.logCatalogTargetClick(this.entrance, this.catalogTitle + '_' + contentType + '_' + contentName + '_' + targetName, 0, position, targetPosition);
    }

    /**
     * No check is made here; the value is read as-is by later log calls.
     */
    public final void setEntrance(@NotNull String entrance) {
        this.entrance = entrance;
    }
}
