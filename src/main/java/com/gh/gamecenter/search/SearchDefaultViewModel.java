/*
 * Holds the state of the search page's default screen. The search history is read from SearchDao
 * as LiveData, and entries are inserted or cleared through the same dao. Four display flags are
 * kept as plain fields with getters and setters.
 */
package com.gh.gamecenter.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dao.SearchDao;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SearchDefaultViewModel extends ViewModel {

    @NotNull
    public final SearchDao dao;

    @NotNull
    public final LiveData<List<String>> historyData;
    /**
     * These four flags are only stored and returned here; nothing in this class reads them.
     */
    public boolean isFocused;
    public boolean isHistoryShown;
    public boolean isLoading;
    public boolean isRankShown;

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final SearchDao dao;

        public Factory(@NotNull SearchDao dao) {
            this.dao = dao;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            return (T) new SearchDefaultViewModel(this.dao);
        }
    }

    public SearchDefaultViewModel(@NotNull SearchDao dao) {
        this.dao = dao;
        // toHistoryList returns its input, so historyData carries the dao's list unchanged. Like
        // any Transformations.map result, it updates only while it is observed.
        LiveData<List<String>> map = Transformations.map(dao.getSearchHistory(), list -> SearchDefaultViewModel.toHistoryList(list));
        this.historyData = map;
    }

    public final void addHistory(@NotNull String item) {
        // The duplicate check uses the last value seen in historyData. When that value is null or
        // empty, the item is inserted directly; otherwise it is inserted only if absent. With
        // history loaded, adding "abc" twice stores it once.
        List list = (List) this.historyData.getValue();
        if (list == null || list.isEmpty()) {
            this.dao.insertHistory(item);
        } else if (!list.contains(item)) {
            this.dao.insertHistory(item);
        }
    }

    public final void clearHistory() {
        this.dao.deleteAll();
    }

    @NotNull
    public final LiveData<List<String>> getHistoryData() {
        return this.historyData;
    }

    public static final List toHistoryList(List list) {
        return list;
    }

    public final boolean isFocused() {
        return this.isFocused;
    }

    public final boolean isHistoryShown() {
        return this.isHistoryShown;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isRankShown() {
        return this.isRankShown;
    }

    public final void setFocused(boolean focused) {
        this.isFocused = focused;
    }

    public final void setHistoryShown(boolean historyShown) {
        this.isHistoryShown = historyShown;
    }

    public final void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    public final void setRankShown(boolean rankShown) {
        this.isRankShown = rankShown;
    }
}
