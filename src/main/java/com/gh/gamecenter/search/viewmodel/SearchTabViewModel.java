/*
 * Keeps the current search keyword and type for a search tab screen and sends tab-selection
 * analytics with them. setSearchMeta stores the pair, and trackSearch reads it back together with
 * the global page name and id. Missing values are sent as empty strings, so tracking works before
 * any meta is set.
 */
package com.gh.gamecenter.search.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.SearchActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.crash.GlobalActivityState;

import helper.AnalyticsTracker;

public final class SearchTabViewModel extends ViewModel {

    public final MutableLiveData<Pair<String, String>> searchMeta = new MutableLiveData<>();

    public final LiveData<Pair<String, String>> searchMetaLive = searchMeta;

    @NotNull
    public final LiveData<Pair<String, String>> getSearchMetaLive() {
        return searchMetaLive;
    }

    /**
     * Both values are non-null here, unlike the activity-level view model, which accepts a null
     * key.
     */
    public final void setSearchMeta(@NotNull String key, @NotNull String type) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        searchMeta.setValue(TuplesKt.to(key, type));
    }

    /**
     * key is the selected tab's own value, separate from the stored search keyword, and null is
     * sent as ""; position is passed through unchanged.
     */
    public final void trackSearch(@NotNull String location, @Nullable String key, int position) {
        Intrinsics.checkNotNullParameter(location, "location");
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        String pageName = GlobalActivityState.getInstance().getPageName();
        String pageId = GlobalActivityState.getInstance().getPageId();
        Pair<String, String> meta = searchMetaLive.getValue();
        String searchKey;
        // No stored meta, or a null keyword inside it, sends "" as the search keyword.
        if (meta == null || (searchKey = meta.getFirst()) == null) {
            searchKey = "";
        }
        Pair<String, String> currentMeta = searchMetaLive.getValue();
        String searchType;
        // The stored type is converted by getSearchTypeLabel before tracking, matching the other search
        // tracking calls. With no meta it is sent as "".
        if (currentMeta == null || (searchType = SearchActivity.Companion.getSearchTypeLabel(currentMeta.getSecond())) == null) {
            searchType = "";
        }
        tracker.trackSearchTab(
                pageName,
                pageId,
                location,
                searchKey,
                searchType,
                key == null ? "" : key,
                position
        );
    }
}
