/*
 * Pages the games of one tag, filtered by a size range and ordered by one of two sorts, and can
 * look a tag up by its name. currentTag, sizeRange and filterType together make up the request:
 * fetchFlowable reads them through buildQueryParams and getSortOrder for every page. updateTag,
 * updateFilter and fetchTagByName change that state and post true to filterChangedLiveData only on
 * a real change, while the plain setters change it silently. Loaded lists flow from listData
 * through the handler built in initPaging into idList.
 */
package com.gh.gamecenter.tag;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.gh.common.view.ConfigFilterView;
import app.paging.BasePagedViewModel;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.entity.TagEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import utils.FilterQueryBuilder;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.gh.common.exposure.ExposureUtils;

public final class TagsListViewModel extends BasePagedViewModel<GameEntity, GameEntity> {
    /**
     * Set to true by updateFilter and updateTag when the query state actually changes; nothing in
     * this class posts false.
     */
    @NotNull
    public final MutableLiveData<Boolean> filterChangedLiveData = new MutableLiveData<>();

    /**
     * Posted true when fetchTagByName fails, after the base failure handling has run.
     */
    @NotNull
    public final MutableLiveData<Boolean> loadFailedLiveData = new MutableLiveData<>();

    /**
     * Holds the whole search result of the last successful fetchTagByName, including tags whose
     * names do not match exactly.
     */
    @NotNull
    public final MutableLiveData<ArrayList<TagEntity>> tagsLiveData = new MutableLiveData<>();

    @NotNull
    public List<ExposureSource> exposureSources = new ArrayList<>();

    @NotNull
    public ConfigFilterView.SortType filterType = ConfigFilterView.SortType.RECOMMENDED;

    @NotNull
    public SubjectSettingEntity.Size sizeRange = new SubjectSettingEntity.Size(null, null, null, 7, null);

    /**
     * Starts as a freshly built TagEntity; fetchTagByName also falls back to a fresh one when no
     * name matches.
     */
    @NotNull
    public TagEntity currentTag = new TagEntity();

    public TagsListViewModel(@NotNull Application app) {
        super(app);
    }

    /**
     * At most one argument is applied per call: a non-null size that differs from sizeRange wins,
     * and the sort type is only checked when size is null or equal to sizeRange. Null or unchanged
     * arguments leave state alone and post nothing.
     */
    public final void updateFilter(@Nullable SubjectSettingEntity.Size size, @Nullable ConfigFilterView.SortType filterType) {
        // Intrinsics.areEqual compares with equals, so an equal but distinct Size object counts as
        // unchanged.
        if (size != null && !Intrinsics.areEqual(size, this.sizeRange)) {
            this.sizeRange = size;
            this.filterChangedLiveData.postValue(true);
        } else if (filterType != null && filterType != this.filterType) {
            this.filterType = filterType;
            this.filterChangedLiveData.postValue(true);
        }
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<GameEntity>> mediatorLiveData = this.idList;
        MutableLiveData<List<GameEntity>> source = this.listData;
        // Marks every loaded game with the "Tags" page before publishing the list
        Function1<List<GameEntity>, Unit> handler = list -> {
            ExposureUtils.assignSequence(list);
            for (GameEntity entity : list) {
                entity.setPageSource("Tags");
            }
            // Posts the same list that listData delivered, with the entities inside it already
            // carrying the page source set above.
            this.idList.postValue(list);
            return Unit.INSTANCE;
        };
        // Every list posted to listData goes through the handler, so nothing from that source
        // reaches idList unprocessed.
        mediatorLiveData.addSource(source, (games) -> {
            handler.invoke(games);
        });
    }

    @Override
    @NotNull
    public Single<List<GameEntity>> fetchFlowable(int page) {
        // Every page request reads the current tag, size range and sort at call time, so a change
        // made between pages shows up in the next page's request.
        Single<List<GameEntity>> games = RetrofitManager.getInstance().getApi().getGamesList(buildQueryParams(), getSortOrder(), page);
        // Throws a NullPointerException if the API returns null instead of a Single.
        Intrinsics.checkNotNullExpressionValue(games, "getGamesWithSpecificTag(...)");
        return games;
    }

    @Override
    @Nullable
    public Observable<List<GameEntity>> fetchObservable(int page) {
        // Always null here; this model serves its pages through fetchFlowable.
        return null;
    }

    /**
     * Compared with equals; an equal tag leaves currentTag untouched and posts nothing.
     */
    public final void updateTag(@NotNull TagEntity tagEntity) {
        Intrinsics.checkNotNullParameter(tagEntity, "tagEntity");
        if (!Intrinsics.areEqual(this.currentTag, tagEntity)) {
            this.currentTag = tagEntity;
            this.filterChangedLiveData.postValue(true);
        }
    }

    @NotNull
    public final List<ExposureSource> getExposureSources() {
        return this.exposureSources;
    }

    @NotNull
    public final ConfigFilterView.SortType getFilterType() {
        return this.filterType;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFilterChangedLiveData() {
        return this.filterChangedLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoadFailedLiveData() {
        return this.loadFailedLiveData;
    }

    @NotNull
    public final TagEntity getCurrentTag() {
        return this.currentTag;
    }

    /**
     * Unlike updateTag, assigns without comparing and posts nothing to filterChangedLiveData.
     */
    public final void setCurrentTag(@NotNull TagEntity tagEntity) {
        Intrinsics.checkNotNullParameter(tagEntity, "<set-?>");
        this.currentTag = tagEntity;
    }

    public final String buildQueryParams() {
        return FilterQueryBuilder.build("tag_id", this.currentTag.getId(), "min_size", String.valueOf(this.sizeRange.getMin()), "max_size", String.valueOf(this.sizeRange.getMax()));
    }

    public final String getSortOrder() {
        return this.filterType == ConfigFilterView.SortType.RECOMMENDED ? "download:-1" : "publish:-1";
    }

    @NotNull
    public final String getFilterLabel() {
        // Uses the same two-way split as getSortOrder, so the label and the sort that is sent
        // always agree.
        return this.filterType == ConfigFilterView.SortType.RECOMMENDED ? "推荐" : "最新";
    }

    @NotNull
    public final MutableLiveData<ArrayList<TagEntity>> getTagsLiveData() {
        return this.tagsLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void fetchTagByName(@NotNull final String tagName) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        // The request runs on the IO scheduler and its result is handled on the main thread; the
        // search may return several tags for one name.
        RetrofitManager.getInstance().getApi().getGameTags(FilterQueryBuilder.build("tag", tagName)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ArrayList<TagEntity>>() {
            @Override // com.gh.gamecenter.common.retrofit.BiResponse
            public void onSuccess(@NotNull ArrayList<TagEntity> data) {
                Object next;
                Intrinsics.checkNotNullParameter(data, "data");
                String targetName = tagName;
                // Linear search for the first tag whose name equals tagName exactly; for example,
                // a search for "RPG" that returns ["RPG Lite", "RPG"] selects the second entry,
                // and a result with no exact match leaves next null.
                Iterator<TagEntity> iterator = data.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        next = iterator.next();
                        if (Intrinsics.areEqual(((TagEntity) next).getName(), targetName)) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }
                TagEntity tagEntity = (TagEntity) next;
                // No tag with that name: fall back to an empty tag
                if (tagEntity == null) {
                    tagEntity = new TagEntity();
                }
                // currentTag is assigned before the list is posted, so an observer of tagsLiveData
                // already sees the new tag.
                TagsListViewModel.this.updateTag(tagEntity);
                TagsListViewModel.this.getTagsLiveData().postValue(data);
            }

            @Override // com.gh.gamecenter.common.retrofit.BiResponse
            public void onFailure(@NotNull Exception exception) throws IOException {
                Intrinsics.checkNotNullParameter(exception, "exception");
                super.onFailure(exception);
                TagsListViewModel.this.getLoadFailedLiveData().postValue(true);
            }
        });
    }

    public final void setExposureSources(@NotNull List<ExposureSource> exposureSources) {
        Intrinsics.checkNotNullParameter(exposureSources, "<set-?>");
        this.exposureSources = exposureSources;
    }

    /**
     * Like setCurrentTag, this changes the sort silently; updateFilter is the path that posts the
     * change.
     */
    public final void setFilterType(@NotNull ConfigFilterView.SortType sortType) {
        Intrinsics.checkNotNullParameter(sortType, "<set-?>");
        this.filterType = sortType;
    }
}
