/*
 * Loads one catalog's featured sections page by page and flattens them into the rows the catalog
 * list shows. fetchFlowable picks the version 2 endpoint or the older one by categoryV2.
 * mergeResultLiveData turns each list in listData into ItemData rows and posts them to
 * resultLiveData. The same flag chooses between two analytics families in the three log methods,
 * which also use the catalog title and the entrance set by the fragment. Factory carries the
 * fragment's argument values into the constructor.
 */
package catalog;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SpecialCatalogEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.BasePagedViewModel;

import app.analytics.CommonMeta;

public final class SpecialCatalogViewModel extends BasePagedViewModel<SpecialCatalogEntity, ItemData> {

    public final ApiService2 api;

    @NotNull
    public final String mCatalogId;

    @NotNull
    public final String mCatalogTitle;
    public final boolean categoryV2;
    @Nullable
    public final List<ExposureSource> exposureSources;

    /**
     * Built on first use from the caller's exposure sources, if any, followed by one 分类 source
     * carrying the catalog title.
     */
    @NotNull
    public final Lazy allExposureSources;

    /**
     * Stays empty until the fragment calls setEntrance; every version 2 log includes it, and so do
     * the older content and target logs.
     */
    @NotNull
    public String entrance;

    public SpecialCatalogViewModel(@NotNull Application application, @NotNull String mCatalogId, @NotNull String mCatalogTitle, boolean categoryV2, @Nullable List<ExposureSource> exposureSources) {
        super(application);
        this.mCatalogId = mCatalogId;
        this.mCatalogTitle = mCatalogTitle;
        this.categoryV2 = categoryV2;
        this.exposureSources = exposureSources;
        this.api = RetrofitManager.getInstance().getApi();
        this.allExposureSources = LazyKt.lazy(new Function0<ArrayList<ExposureSource>>() {
            @NotNull
            @Override
            public final ArrayList<ExposureSource> invoke() {
                ArrayList<ExposureSource> arrayList = new ArrayList<>();
                // A null or empty input adds nothing, so the result always holds at least the 分类
                // entry.
                if (exposureSources != null && !exposureSources.isEmpty()) {
                    arrayList.addAll(exposureSources);
                }
                arrayList.add(new ExposureSource("分类", mCatalogTitle));
                return arrayList;
            }
        });
        this.entrance = "";
    }

    @NotNull
    public final ArrayList<ExposureSource> getAllExposureSources() {
        return (ArrayList) this.allExposureSources.getValue();
    }

    @NotNull
    public final String getEntrance() {
        return this.entrance;
    }

    @Override
    public void mergeResultLiveData() {
        MediatorLiveData<List<ItemData>> mergedResult = this.resultLiveData;
        // Maps each entity to rows by type: 轮播图 gives one banner row, 图片 one picture row, 专题 a
        // topic row then a topicDetail row, and 专题合集 a topic row then a topicCollection row; other
        // types give none. Each row keeps the entity's list index, so [轮播图, 专题, other, 图片] becomes
        // banner 0, topic 1, detail 1, picture 3.
        final Function1<List<SpecialCatalogEntity>, Unit> listener = new Function1<List<SpecialCatalogEntity>, Unit>() {
            @Override
            public Unit invoke(List<SpecialCatalogEntity> list) {
                ArrayList resultData = new ArrayList();
                int i = 0;
                for (Object obj : list) {
                    ArrayList arrayList;
                    // Throws if the index counter wraps past Integer.MAX_VALUE.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    SpecialCatalogEntity specialCatalogEntity = (SpecialCatalogEntity) obj;
                    String type = specialCatalogEntity.getType();
                    if (!Intrinsics.areEqual(type, "轮播图")) {
                        ItemData itemData;
                        if (!Intrinsics.areEqual(type, "图片")) {
                            if (!Intrinsics.areEqual(type, "专题")) {
                                if (Intrinsics.areEqual(type, "专题合集")) {
                                    // Mask 61 keeps only topic, and the position of 0 from the
                                    // mask is then replaced by i.
                                    itemData = new ItemData(null, specialCatalogEntity, null, null, null, 0, 61, null);
                                    itemData.setPosition(i);
                                    arrayList = resultData;
                                    arrayList.add(itemData);
                                    // Mask 47 keeps only topicCollection.
                                    itemData = new ItemData(null, null, null, null, specialCatalogEntity, 0, 47, null);
                                    itemData.setPosition(i);
                                    resultData.add(itemData);
                                }
                            } else {
                                arrayList = resultData;
                                itemData = new ItemData(null, specialCatalogEntity, null, null, null, 0, 61, null);
                                itemData.setPosition(i);
                                arrayList.add(itemData);
                                // Mask 55 keeps only topicDetail.
                                itemData = new ItemData(null, null, null, specialCatalogEntity, null, 0, 55, null);
                                itemData.setPosition(i);
                                resultData.add(itemData);
                                // The games are replaced by the list from
                                // RegionSettingHelper.filterGames before tagging, so only the
                                // games that remain get the subject and category fields.
                                specialCatalogEntity.getLink().setGames(RegionSettingHelper.filterGames(specialCatalogEntity.getLink().getGames()));
                                Iterator it = specialCatalogEntity.getLink().getGames().iterator();
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    GameEntity gameEntity = (GameEntity) next;
                                    gameEntity.setSubjectId(specialCatalogEntity.getLink().getId());
                                    // The key name depends on categoryV2, while the page type is
                                    // always CategoryV2 and the page id is the catalog id.
                                    gameEntity.setCategoryKey(categoryV2 ? "category_v2_id" : "category_id");
                                    gameEntity.setCategoryId(mCatalogId);
                                    gameEntity.setPageType("CategoryV2");
                                    gameEntity.setPageId(mCatalogId);
                                }
                            }
                        } else {
                            arrayList = resultData;
                            // Mask 59 keeps only picture.
                            itemData = new ItemData(null, null, specialCatalogEntity, null, null, 0, 59, null);
                            itemData.setPosition(i);
                            arrayList.add(itemData);
                        }
                    } else {
                        arrayList = resultData;
                        // Mask 62 keeps only banner.
                        itemData = new ItemData(specialCatalogEntity, null, null, null, null, 0, 62, null);
                        itemData.setPosition(i);
                        arrayList.add(itemData);
                    }
                    // The index grows for every entity, skipped types included, so positions match
                    // the fetched list.
                    i++;
                }
                // The whole row list is rebuilt and replaced each time listData changes.
                resultLiveData.setValue(resultData);
                return Unit.INSTANCE;
            }
        };

        // Each new value of listData runs the listener above again.
        mergedResult.addSource(this.listData, obj -> listener.invoke(obj));
    }

    public final void logBannerClick(@NotNull String bannerTitle, @NotNull String contentName, int position) {
        if (this.categoryV2) {
            // In version 2 a blank banner title is logged as 空, and the label is title_content,
            // for example 空_name.
            String bannerTitle2 = StringsKt.isBlank(bannerTitle) ? "空" : bannerTitle;
            CommonMeta.logCategoryV2Banner(this.entrance, this.mCatalogTitle, bannerTitle2 + '_' + contentName, position);
            return;
        }
        // Older catalogs put the catalog title in the label, so title T, banner A and content B
        // give T_A_B.
        CommonMeta.logCatalogBanner(this.mCatalogTitle + '_' + bannerTitle + '_' + contentName, position);
    }

    public final void logContentExposure(@NotNull String contentType, @NotNull String contentName, int position) {
        if (this.categoryV2) {
            // In version 2 a blank content name is logged as 图片.
            String contentName2 = StringsKt.isBlank(contentName) ? "图片" : contentName;
            CommonMeta.logCategoryV2Content(this.entrance, this.mCatalogTitle, contentType + '_' + contentName2, position);
            return;
        }
        // The older call passes 0 as its third argument and joins the catalog title, type and name
        // with underscores.
        CommonMeta.logCatalogContent(this.entrance, this.mCatalogTitle + '_' + contentType + '_' + contentName, 0, position);
    }

    public final void logTargetClick(@NotNull String contentType, @NotNull String contentName, @NotNull String targetName, int position, int position1) {
        if (this.categoryV2) {
            CommonMeta.logCategoryV2Target(this.entrance, this.mCatalogTitle, contentType + '_' + contentName + '_' + targetName, position, position1);
            return;
        }
        // The older call joins the catalog title, type, content and target names, and passes 0
        // before both positions.
        CommonMeta.logCatalogTarget(this.entrance, this.mCatalogTitle + '_' + contentType + '_' + contentName + '_' + targetName, 0, position, position1);
    }

    public final void setEntrance(@NotNull String str) {
        this.entrance = str;
    }

    @Override
    @Nullable
    public Observable<List<SpecialCatalogEntity>> fetchObservable(int page) {
        // Returns null; the request logic is in fetchFlowable.
        return null;
    }

    @Override
    @NotNull
    public Single<List<SpecialCatalogEntity>> fetchFlowable(int page) {
        Single<List<SpecialCatalogEntity>> request;
        // The flag picks between two catalog endpoints, and each one gets the catalog id and the
        // page number.
        if (this.categoryV2) {
            request = this.api.getCategoryChoiceness(this.mCatalogId, page);
        } else {
            request = this.api.getCatalogSpecials(this.mCatalogId, page);
        }
        return request;
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final String mCatalogId;

        @NotNull
        public final String mCatalogTitle;
        public final boolean categoryV2;
        @Nullable
        public final List<ExposureSource> exposureSources;

        public Factory(@NotNull String mCatalogId, @NotNull String mCatalogTitle, boolean categoryV2, @Nullable List<ExposureSource> exposureSources) {
            this.mCatalogId = mCatalogId;
            this.mCatalogTitle = mCatalogTitle;
            this.categoryV2 = categoryV2;
            this.exposureSources = exposureSources;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // The result is always a SpecialCatalogViewModel, built from the application given by
            // HaloApp and the four values this factory holds.
            Application application = HaloApp.getInstance().getApplication();

            // 使用传递的 final 变量进行对象创建
            String catalogId = this.mCatalogId;
            String catalogTitle = this.mCatalogTitle;
            boolean categoryV2 = this.categoryV2;
            List<ExposureSource> exposureSources = this.exposureSources;

            return (T) new SpecialCatalogViewModel(application, catalogId, catalogTitle, categoryV2, exposureSources);
        }

    }
}
