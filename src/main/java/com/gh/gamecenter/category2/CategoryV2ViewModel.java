/*
 * Keeps the state of a category browsing page and turns it into a game query. loadPage fetches the
 * sidebars and category directories for a page and publishes both. selectTag, removeTag and
 * updateSidebarPosition change the selected tags or the sidebar position, then call postFilter,
 * which reads those LiveData values back to build a new GameFiltered. Because postFilter reads the
 * current values, callers must set tags and position before they call it. The track methods report
 * analytics from entrance, pageName and the same LiveData values. Most updates use setValue, so
 * they must run on the main thread.
 */
package com.gh.gamecenter.category2;

import helper.AnalyticsTracker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import kotlin.collections.CollectionsKt;

import com.gh.common.view.CategoryFilterView;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.CategoryEntity;
import com.gh.gamecenter.entity.SidebarsEntity;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.event.Event;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryV2ViewModel extends ViewModel {
    /**
     * Sentinel for "no sidebar selected"; updateSidebarPosition treats an unset position as -1 and
     * does not post a filter for position -1.
     */
    public static final int NO_INDEX = -1;
    @NotNull
    public static final Companion2 Companion = new Companion2(null);
    @NotNull
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ApiService2 api = RetrofitManager.getInstance().getApi();
    @NotNull
    public MutableLiveData<SidebarsEntity> sidebars = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<List<CategoryEntity>> categories = new MutableLiveData<>();
    @NotNull
    public String entrance = "";
    /**
     * Set by loadPage together with pageName.
     */
    @NotNull
    public String pageId = "";
    @NotNull
    public String pageName = "";
    /**
     * One-shot event holding the parent id of the group whose tag selection just changed.
     */
    @NotNull
    public final MutableLiveData<Event<String>> categoryEventSource = new MutableLiveData<>();
    @NotNull
    public final LiveData<Event<String>> categoryEvent = categoryEventSource;
    /**
     * Tags in selection order; postFilter joins their ids in this order, so the order is part of
     * the query string.
     */
    @NotNull
    public final MutableLiveData<List<SelectedTags>> selectedTagsSource = new MutableLiveData<>();
    @NotNull
    public final LiveData<List<SelectedTags>> selectedTags = selectedTagsSource;
    /**
     * Starts as null. postFilter and the track methods read null as 0, while updateSidebarPosition
     * reads it as -1.
     */
    @NotNull
    public final MutableLiveData<Integer> sidebarPositionSource = new MutableLiveData<>();
    @NotNull
    public final LiveData<Integer> sidebarPosition = sidebarPositionSource;
    /**
     * Latest query. postFilter reads it back so that a null size or sort type keeps the previous
     * choice.
     */
    @NotNull
    public final MutableLiveData<GameFiltered> filterSource = new MutableLiveData<>();
    @NotNull
    public final LiveData<GameFiltered> filter = filterSource;

    /**
     * Adapts the Kotlin two-argument function to the BiFunction that zipWith expects, and casts
     * the result to a Pair.
     */
    public static final Pair applyCombiner(Function2 combiner, Object first, Object second) {
        Intrinsics.checkNotNullParameter(combiner, "$tmp0");
        Intrinsics.checkNotNullParameter(first, "p0");
        Intrinsics.checkNotNullParameter(second, "p1");
        return (Pair) combiner.invoke(first, second);
    }

    // Bit 2 of the mask selects the default value of postFilter.
    public static void updateSidebarPosition$default(CategoryV2ViewModel viewModel, int position, boolean postFilter,
            int mask, Object marker) {
        viewModel.updateSidebarPosition(position, (mask & 2) != 0 ? true : postFilter);
    }

    // Bits 1 and 2 of the mask select the default (null) size and sort type.
    public static void postFilter$default(CategoryV2ViewModel viewModel, SubjectSettingEntity.Size size,
            CategoryFilterView.SortOption sortType, int mask, Object marker) {
        // Callers in this class pass mask 3, so both arguments become null and postFilter keeps
        // the current size and sort type.
        viewModel.postFilter((mask & 1) != 0 ? null : size, (mask & 2) != 0 ? null : sortType);
    }

    public final void trackPageExposure() {
        AnalyticsTracker.logPageExposure(entrance, pageName);
    }

    /**
     * Reports the tag together with the current sidebar name. In selectTag this runs after the
     * position is reset to 0, so it names the first sidebar.
     */
    public final void trackTagSelected(SelectedTags selected) {
        String entrance = this.entrance;
        String pageName = this.pageName;
        String sidebarName = getSidebarName();
        String parentName = selected.getParentName();
        String categoryName = selected.getCategory().getName();
        AnalyticsTracker.logTagSelected(entrance, pageName, sidebarName, parentName, categoryName == null ? "" : categoryName,
                selected.getParentPosition(), selected.getPosition());
    }

    public final void trackFilterClick(String parentName, String categoryName, String location) {
        AnalyticsTracker.logFilterClick(entrance, pageName, parentName, categoryName, location);
    }

    /**
     * Joins tag names with "+" and no length limit (-1), so names "A" and "B" give "A+B". No tags
     * give an empty string.
     */
    public final void trackTagsExposure() {
        String tagNames = null;
        List<SelectedTags> tags = selectedTags.getValue();
        if (tags != null) {
            tagNames = CollectionsKt.joinToString(tags, "+", "", "", -1, "...", TagNameJoiner.INSTANCE);
        }
        AnalyticsTracker.logTagsExposure(entrance, pageName, tagNames == null ? "" : tagNames);
    }

    /**
     * Same join as trackTagsExposure, plus the location of the click; with no tags the joined
     * value is "".
     */
    public final void trackAllCategoriesClick(@NotNull String location) {
        String tagNames = null;
        Intrinsics.checkNotNullParameter(location, "location");
        List<SelectedTags> tags = selectedTags.getValue();
        if (tags != null) {
            tagNames = CollectionsKt.joinToString(tags, "+", "", "", -1, "...", LocationTagNameJoiner.INSTANCE);
        }
        AnalyticsTracker.logAllCategoriesClick(entrance, pageName, tagNames == null ? "" : tagNames, location);
    }

    /**
     * Always logs an index, 0 when no position is set, even if no sidebar exists there; the name
     * is then "".
     */
    public final void trackSidebarExposure() {
        List<SidebarsEntity.SidebarEntity> sidebarList = null;
        SidebarsEntity sidebarsEntity = sidebars.getValue();
        if (sidebarsEntity != null) {
            sidebarList = sidebarsEntity.getSidebars();
        }
        Integer position = sidebarPosition.getValue();
        int index = position == null ? 0 : position;
        String sidebarName = "";
        if (sidebarList != null) {
            SidebarsEntity.SidebarEntity sidebar = CollectionsKt.getOrNull(sidebarList, index);
            if (sidebar != null) {
                String name = sidebar.getName();
                if (name != null) {
                    sidebarName = name;
                }
            }
        }
        AnalyticsTracker.logSidebarExposure(entrance, pageName, sidebarName, index);
    }

    /**
     * Removes the first selected tag whose parent id and category id both match. If nothing
     * matches, nothing changes and nothing is tracked.
     */
    public final void removeTag(@NotNull String parentId, @NotNull String categoryId, @NotNull String location) {
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(location, "location");
        List<SelectedTags> tags = selectedTagsSource.getValue();
        if (tags == null) {
            return;
        }
        Iterator<SelectedTags> iterator = tags.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // Marks the search as failed when the loop ends without a match.
                index = -1;
                break;
            }
            SelectedTags tag = iterator.next();
            if (Intrinsics.areEqual(tag.getParentId(), parentId) && Intrinsics.areEqual(categoryId, tag.getCategory().getId())) {
                break;
            }
            index++;
        }
        if (index != -1) {
            SelectedTags removed = tags.get(index);
            // Clears the flag on the shared CategoryEntity so the category list shows the tag as
            // unselected.
            removed.getCategory().setSelected(false);
            // minus returns a new list without the first equal entry, so observers receive a new
            // list instance.
            selectedTagsSource.setValue(CollectionsKt.minus(tags, removed));
            // Runs after the list update, so the rebuilt categoryIds no longer contain the removed
            // id.
            postFilter$default(this, null, null, 3, null);
            categoryEventSource.setValue(new Event<>(parentId));
            String categoryName = removed.getCategory().getName();
            trackFilterClick(removed.getParentName(), categoryName == null ? "" : categoryName, location);
        }
    }

    /**
     * Acts only when the position changes. For example, with no value set, position 0 stores 0 and
     * posts a filter if requested. Position -1 matches the unset default, so it does nothing.
     */
    public final void updateSidebarPosition(int position, boolean postFilter) {
        Integer current = sidebarPositionSource.getValue();
        if (position != (current == null ? -1 : current)) {
            sidebarPositionSource.setValue(position);
            // A stored -1 never posts a filter, because postFilter would then read index -1 and
            // fall back to "all".
            if (postFilter && position != -1) {
                postFilter$default(this, null, null, 3, null);
            }
        }
    }

    public final void setCategories(@NotNull MutableLiveData<List<CategoryEntity>> categories) {
        Intrinsics.checkNotNullParameter(categories, "<set-?>");
        this.categories = categories;
    }

    public final void setEntrance(@NotNull String entrance) {
        Intrinsics.checkNotNullParameter(entrance, "<set-?>");
        this.entrance = entrance;
    }

    public final void setSidebars(@NotNull MutableLiveData<SidebarsEntity> sidebars) {
        Intrinsics.checkNotNullParameter(sidebars, "<set-?>");
        this.sidebars = sidebars;
    }

    /**
     * Null arguments keep the current filter's size or sort type; if there is no filter yet, they
     * fall back to a default Size and RECOMMENDED.
     */
    public final void postFilter(@Nullable SubjectSettingEntity.Size size, @Nullable CategoryFilterView.SortOption sortType) {
        GameFiltered current = filterSource.getValue();
        if (size == null) {
            SubjectSettingEntity.Size currentSize = current == null ? null : current.getSizeValue();
            // This Size call uses the defaults constructor, with mask 7 defaulting all three
            // fields.
            size = currentSize == null ? new SubjectSettingEntity.Size(null, null, null, 7, null) : currentSize;
        }
        if (sortType == null) {
            CategoryFilterView.SortOption currentSortType = current == null ? null : current.getSortTypeValue();
            sortType = currentSortType == null ? CategoryFilterView.SortOption.RECOMMENDED : currentSortType;
        }
        Integer position = sidebarPosition.getValue();
        int index = position == null ? 0 : position;
        List<SelectedTags> tags = selectedTags.getValue();
        // Joins selected category ids with "-", so ids "12" and "34" give "12-34"; no tags give
        // "".
        String categoryIds = tags == null ? null : CollectionsKt.joinToString(tags, "-", "", "", -1, "...", TagIdMapper.INSTANCE);
        if (categoryIds == null) {
            categoryIds = "";
        }
        String sidebarCategoryId;
        SidebarsEntity sidebarsEntity = sidebars.getValue();
        // Any missing piece gives "all": no sidebars, no list, an index out of range, or a null
        // category id.
        if (sidebarsEntity == null) {
            sidebarCategoryId = "all";
        } else {
            List<SidebarsEntity.SidebarEntity> sidebarList = sidebarsEntity.getSidebars();
            if (sidebarList == null) {
                sidebarCategoryId = "all";
            } else {
                SidebarsEntity.SidebarEntity sidebar = CollectionsKt.getOrNull(sidebarList, index);
                if (sidebar == null) {
                    sidebarCategoryId = "all";
                } else {
                    sidebarCategoryId = sidebar.getCategoryId();
                    if (sidebarCategoryId == null) {
                        sidebarCategoryId = "all";
                    }
                }
            }
        }
        // Publishes a new immutable value each time; its equals compares all four fields.
        filterSource.setValue(new GameFiltered(size, sortType, categoryIds, sidebarCategoryId));
    }

    // Releases pending requests when the view model is cleared.
    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes the load request, so a late response does not write to LiveData after the view
        // model is gone.
        disposables.dispose();
    }

    public final void selectTag(@NotNull SelectedTags selected) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        List<SelectedTags> current = selectedTagsSource.getValue();
        // With no list yet, starts a mutable list holding only this tag; otherwise plus returns a
        // new list with the tag appended.
        List<SelectedTags> tags = current == null ? CollectionsKt.mutableListOf(new SelectedTags[]{selected}) : CollectionsKt.plus(current, selected);
        // The flag is set before publishing, so observers of the new list see the category as
        // selected.
        selected.getCategory().setSelected(true);
        selectedTagsSource.setValue(tags);
        // Resets to the first sidebar with postFilter false, because postFilter runs on the next
        // line; this avoids building the filter twice.
        updateSidebarPosition(0, false);
        // Runs after the tags and position are set, since postFilter reads both from LiveData.
        postFilter$default(this, null, null, 3, null);
        categoryEventSource.setValue(new Event<>(selected.getParentId()));
        trackTagSelected(selected);
    }

    /**
     * Tracks the click first, so it is reported even when there is nothing to clear.
     */
    public final void selectAllCategories() {
        trackAllCategoriesClick("全部类别");
        Collection<SelectedTags> current = selectedTagsSource.getValue();
        boolean empty = current == null || current.isEmpty();
        if (empty) {
            return;
        }
        // Replaces the selection with an empty list before the category flags are cleared.
        selectedTagsSource.setValue(new ArrayList<>());
        List<CategoryEntity> categoryList = categories.getValue();
        if (categoryList == null) {
            return;
        }
        for (CategoryEntity category : categoryList) {
            List<CategoryEntity> children = category.getData();
            if (children != null) {
                for (CategoryEntity child : children) {
                    child.setSelected(false);
                }
            }
        }
        // Publishes the same list instance again so observers redraw with the cleared flags.
        categories.setValue(categoryList);
    }

    @NotNull
    public final MutableLiveData<List<CategoryEntity>> getCategories() {
        return categories;
    }

    @NotNull
    public final String getEntrance() {
        return entrance;
    }

    @NotNull
    public final LiveData<GameFiltered> getFilter() {
        return filter;
    }

    @NotNull
    public final LiveData<Event<String>> getCategoryEvent() {
        return categoryEvent;
    }

    @NotNull
    public final String getPageName() {
        return pageName;
    }

    /**
     * Returns "" whenever the sidebars, the list, the entry at the current position (0 when unset)
     * or its name is missing.
     */
    @NotNull
    public final String getSidebarName() {
        SidebarsEntity sidebarsEntity = sidebars.getValue();
        if (sidebarsEntity != null) {
            List<SidebarsEntity.SidebarEntity> sidebarList = sidebarsEntity.getSidebars();
            if (sidebarList != null) {
                Integer position = sidebarPosition.getValue();
                SidebarsEntity.SidebarEntity sidebar = CollectionsKt.getOrNull(sidebarList, position == null ? 0 : position);
                if (sidebar != null) {
                    String name = sidebar.getName();
                    if (name != null) {
                        return name;
                    }
                }
            }
        }
        return "";
    }

    @NotNull
    public final LiveData<Integer> getSidebarPosition() {
        return sidebarPosition;
    }

    @NotNull
    public final LiveData<List<SelectedTags>> getSelectedTags() {
        return selectedTags;
    }

    @NotNull
    public final MutableLiveData<SidebarsEntity> getSidebars() {
        return sidebars;
    }

    public final void updateEntrance(@NotNull String entrance) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        this.entrance = entrance;
    }

    /**
     * Records the page, then loads sidebars and categories together and publishes both on the main
     * thread.
     */
    public final void loadPage(@NotNull String pageId, @NotNull String pageName) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        this.pageId = pageId;
        this.pageName = pageName;
        Single sidebarsRequest = api.getCategorySidebars(pageId);
        // A failed category request becomes an empty list, so only a sidebar failure reaches
        // onFailure.
        Single categoriesRequest = api.getCategoryDirectories(pageId).onErrorReturnItem(CollectionsKt.emptyList());
        Intrinsics.checkNotNullExpressionValue(categoriesRequest, "onErrorReturnItem(...)");
        Function2 combiner = SidebarsCategoriesCombiner.INSTANCE;
        // zipWith emits once, after both requests succeed, pairing their results.
        Disposable disposable = sidebarsRequest.zipWith(categoriesRequest, (first, second) -> applyCombiner(combiner, first, second))
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<Pair<SidebarsEntity, ? extends List<CategoryEntity>>>() {
                    @Override
                    public void onSuccess(@NotNull Pair<SidebarsEntity, ? extends List<CategoryEntity>> data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        SidebarsEntity sidebarsEntity = data.component1();
                        List<CategoryEntity> categoryList = data.component2();
                        // Categories are set before sidebars, so sidebar observers already see the
                        // new categories.
                        CategoryV2ViewModel.this.getCategories().setValue(categoryList);
                        CategoryV2ViewModel.this.getSidebars().setValue(sidebarsEntity);
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        super.onFailure(exception);
                        // postValue(null) marks the failure; readers then fall back to "all" and
                        // an empty sidebar name.
                        CategoryV2ViewModel.this.getSidebars().postValue(null);
                    }
                });
        // Registered so that onCleared can cancel the request if it is still pending.
        disposables.add(disposable);
    }

    public static final class Companion2 {
        public Companion2() {}

        /**
         * Marker constructor that only delegates to the no-argument one.
         */
        public Companion2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Immutable query value with value-based equals and hashCode, so two filters with the same
     * four fields are equal.
     */
    public static final class GameFiltered {
        @NotNull
        public final SubjectSettingEntity.Size size;
        @NotNull
        public final CategoryFilterView.SortOption sortType;
        @NotNull
        public final String categoryIds;
        @NotNull
        public final String sidebarCategoryId;

        public GameFiltered(@NotNull SubjectSettingEntity.Size size, @NotNull CategoryFilterView.SortOption sortType,
                @NotNull String categoryIds, @NotNull String sidebarCategoryId) {
            Intrinsics.checkNotNullParameter(size, "size");
            Intrinsics.checkNotNullParameter(sortType, "sortType");
            Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
            Intrinsics.checkNotNullParameter(sidebarCategoryId, "sidebarCategoryId");
            this.size = size;
            this.sortType = sortType;
            this.categoryIds = categoryIds;
            this.sidebarCategoryId = sidebarCategoryId;
        }

        @NotNull
        public final String getCategoryIds() {
            return categoryIds;
        }

        @NotNull
        public final String getSidebarCategoryId() {
            return sidebarCategoryId;
        }

        @NotNull
        public final SubjectSettingEntity.Size getSizeValue() {
            return size;
        }

        @NotNull
        public final CategoryFilterView.SortOption getSortTypeValue() {
            return sortType;
        }

        // Bits of the mask select the default value of each argument.
        public GameFiltered(SubjectSettingEntity.Size size, CategoryFilterView.SortOption sortType, String categoryIds,
                String sidebarCategoryId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? new SubjectSettingEntity.Size(null, null, null, 7, null) : size,
                    (mask & 2) != 0 ? CategoryFilterView.SortOption.RECOMMENDED : sortType,
                    (mask & 4) != 0 ? "" : categoryIds,
                    (mask & 8) != 0 ? "全部" : sidebarCategoryId);
        }

        /**
         * Mask 15 sets all four bits, so every field takes its default: a default Size,
         * RECOMMENDED, "" and "全部".
         */
        public GameFiltered() {
            this(null, null, null, null, 15, null);
        }

        public static GameFiltered copy$default(GameFiltered filtered, SubjectSettingEntity.Size size,
                CategoryFilterView.SortOption sortType, String categoryIds, String sidebarCategoryId, int mask,
                Object marker) {
            // A set bit keeps the existing field; for example, mask 14 replaces only size and
            // keeps the other three.
            return filtered.copy((mask & 1) != 0 ? filtered.size : size, (mask & 2) != 0 ? filtered.sortType : sortType,
                    (mask & 4) != 0 ? filtered.categoryIds : categoryIds,
                    (mask & 8) != 0 ? filtered.sidebarCategoryId : sidebarCategoryId);
        }

        @NotNull
        public final SubjectSettingEntity.Size component1() {
            return size;
        }

        @NotNull
        public final CategoryFilterView.SortOption component2() {
            return sortType;
        }

        @NotNull
        public final String component3() {
            return categoryIds;
        }

        @NotNull
        public final String component4() {
            return sidebarCategoryId;
        }

        @NotNull
        public final GameFiltered copy(@NotNull SubjectSettingEntity.Size size, @NotNull CategoryFilterView.SortOption sortType,
                @NotNull String categoryIds, @NotNull String sidebarCategoryId) {
            Intrinsics.checkNotNullParameter(size, "size");
            Intrinsics.checkNotNullParameter(sortType, "sortType");
            Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
            Intrinsics.checkNotNullParameter(sidebarCategoryId, "sidebarCategoryId");
            return new GameFiltered(size, sortType, categoryIds, sidebarCategoryId);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GameFiltered)) {
                return false;
            }
            GameFiltered other = (GameFiltered) o;
            if (!Intrinsics.areEqual(size, other.size)) {
                return false;
            }
            if (sortType != other.sortType) {
                return false;
            }
            if (!Intrinsics.areEqual(categoryIds, other.categoryIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(sidebarCategoryId, other.sidebarCategoryId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the four field hashes with factor 31 in field order, matching the fields
            // that equals compares.
            return ((size.hashCode() * 31 + sortType.hashCode()) * 31 + categoryIds.hashCode()) * 31
                    + sidebarCategoryId.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "GameFiltered(size=" + size + ", sortType=" + sortType + ", categoryIds=" + categoryIds
                    + ", sidebarCategoryId=" + sidebarCategoryId + ")";
        }
    }

    /**
     * A chosen child category together with its parent's id, name and list position. category is
     * the shared entity whose selected flag the view model toggles.
     */
    public static final class SelectedTags {
        @NotNull
        public final String parentId;
        @NotNull
        public final String parentName;
        public final int parentPosition;
        @NotNull
        public final CategoryEntity category;
        public final int position;

        public SelectedTags(@NotNull String parentId, @NotNull String parentName, int parentPosition,
                @NotNull CategoryEntity category, int position) {
            Intrinsics.checkNotNullParameter(parentId, "parentId");
            Intrinsics.checkNotNullParameter(parentName, "parentName");
            Intrinsics.checkNotNullParameter(category, "category");
            this.parentId = parentId;
            this.parentName = parentName;
            this.parentPosition = parentPosition;
            this.category = category;
            this.position = position;
        }

        @NotNull
        public final CategoryEntity getCategory() {
            return category;
        }

        @NotNull
        public final String getParentId() {
            return parentId;
        }

        @NotNull
        public final String getParentName() {
            return parentName;
        }

        public final int getParentPosition() {
            return parentPosition;
        }

        public final int getPosition() {
            return position;
        }

        public static SelectedTags copy$default(SelectedTags tags, String parentId, String parentName,
                int parentPosition, CategoryEntity category, int position, int mask, Object marker) {
            // Bit 0x10 keeps position; lower bits keep the other fields in declaration order.
            return tags.copy((mask & 1) != 0 ? tags.parentId : parentId, (mask & 2) != 0 ? tags.parentName : parentName,
                    (mask & 4) != 0 ? tags.parentPosition : parentPosition,
                    (mask & 8) != 0 ? tags.category : category, (mask & 0x10) != 0 ? tags.position : position);
        }

        @NotNull
        public final String component1() {
            return parentId;
        }

        @NotNull
        public final String component2() {
            return parentName;
        }

        public final int component3() {
            return parentPosition;
        }

        @NotNull
        public final CategoryEntity component4() {
            return category;
        }

        public final int component5() {
            return position;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SelectedTags)) {
                return false;
            }
            SelectedTags other = (SelectedTags) o;
            if (!Intrinsics.areEqual(parentId, other.parentId)) {
                return false;
            }
            if (!Intrinsics.areEqual(parentName, other.parentName)) {
                return false;
            }
            if (parentPosition != other.parentPosition) {
                return false;
            }
            // Compares categories with CategoryEntity.equals, which also decides which entry minus
            // removes in removeTag.
            if (!Intrinsics.areEqual(category, other.category)) {
                return false;
            }
            return position == other.position;
        }

        @NotNull
        public final SelectedTags copy(@NotNull String parentId, @NotNull String parentName, int parentPosition,
                @NotNull CategoryEntity category, int position) {
            Intrinsics.checkNotNullParameter(parentId, "parentId");
            Intrinsics.checkNotNullParameter(parentName, "parentName");
            Intrinsics.checkNotNullParameter(category, "category");
            return new SelectedTags(parentId, parentName, parentPosition, category, position);
        }

        @Override
        public int hashCode() {
            return (((parentId.hashCode() * 31 + parentName.hashCode()) * 31 + parentPosition) * 31
                    + category.hashCode()) * 31 + position;
        }

        @Override
        @NotNull
        public String toString() {
            return "SelectedTags(parentId=" + parentId + ", parentName=" + parentName + ", parentPosition="
                    + parentPosition + ", category=" + category + ", position=" + position + ")";
        }
    }
}
