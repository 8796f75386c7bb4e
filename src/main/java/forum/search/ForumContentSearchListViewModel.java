/*
 * Drives a paged keyword search over forum content: provideDataObservable builds each request from
 * searchKey, sort and an optional bbsId, and stores the server's Total header in totalCount. The
 * base list class feeds results into mListLiveData, where mergeResultLiveData derives forumVideos
 * and republishes the list. loadStatusControl turns totalCount and the page number into a
 * LoadStatus, then advances or keeps the page. performSearch and applySort change the query fields
 * and then refresh, so use them rather than the bare setters when a reload is wanted.
 * ViewModelFactory supplies the bbsId and location the constructor needs.
 */
package forum.search;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.EventLogUtils;
import app.crash.GlobalActivityState;
import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 主体：社区内容搜索
 */
public final class ForumContentSearchListViewModel extends ListViewModel<AnswerEntity, AnswerEntity> {

    /**
     * Total number of matches from the last response's Total header, or 0 when the header is
     * absent; loadStatusControl compares it with pageIndex * pageSize.
     */
    public int totalCount;
    /**
     * Page number of the most recent request; page 1 also gates the search-result tracking event.
     */
    public int pageIndex;

    @NotNull
    public final String bbsId;
    @NotNull
    public final String location;

    @NotNull
    public String searchKey = "";
    @NotNull
    public String sort = "";
    @NotNull
    public String searchSource = "";
    /**
     * Sent as the page size of every request and used in the has-more test pageIndex * pageSize <
     * totalCount.
     */
    public int pageSize = 20;
    @NotNull
    public String searchType = SearchType.DEFAULT.getValue();
    /**
     * ForumVideoEntity view of the current list, replaced wholesale each time a new list arrives
     * rather than appended to.
     */
    @NotNull
    public ArrayList<ForumVideoEntity> forumVideos = new ArrayList<>();

    public ForumContentSearchListViewModel(@NotNull Application application,
                                           @NotNull String bbsId,
                                           @NotNull String location) {
        super(application);
        this.bbsId = bbsId;
        this.location = location;
    }

    @Override
    public void mergeResultLiveData() {
        MediatorLiveData<List<AnswerEntity>> resultLiveData = this.listLiveData;
        MutableLiveData<List<AnswerEntity>> dataList = this.mListLiveData;
        resultLiveData.addSource(dataList, list -> {
            // Sized to the incoming list, since every AnswerEntity maps to exactly one
            // ForumVideoEntity.
            ArrayList<ForumVideoEntity> forumVideoEntityList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (AnswerEntity item : list) {
                forumVideoEntityList.add(item.toForumVideoEntity());
            }
            setForumVideos(new ArrayList<>(forumVideoEntityList));
            // The answers are published as received; only forumVideos holds the converted form,
            // built in the same order, so the two lists stay index-aligned.
            resultLiveData.postValue(list);

            // pageIndex is set in provideDataObservable, so the result-return event fires only for
            // first-page loads, once per refresh.
            if (this.pageIndex == 1) {
                SensorsBridge.INSTANCE.trackArticleSearchResultReturn(GlobalActivityState.getTopPage().getPageName(),
                        GlobalActivityState.getTopPage().getPageId(),
                        searchSource,
                        searchKey,
                        SearchActivity.getSearchTypeLabel(searchType),
                        !list.isEmpty());
            }
        });
    }

    @NotNull
    public final String getBbsId() {
        return bbsId;
    }

    /**
     * Reads the page held in mCurLoadParams, which loadStatusControl moves one past the last
     * successful page, so after page 2 loads this returns 3.
     */
    public final int getCurrentPage() {
        return mCurLoadParams.getPage();
    }

    @Nullable
    @Override
    public Observable<List<AnswerEntity>> provideDataObservable(int page) {
        // Record the requested page before the request, because loadStatusControl and the result
        // observer read it afterwards.
        pageIndex = page;
        // The content-search log event is sent once per new search, not for each further page.
        if (page == 1) {
            EventLogUtils.logSearchingContent(location, bbsId, SearchType.Companion.parse(searchType).toChinese(), searchKey);
        }
        HashMap<String, String> param = MapsKt.hashMapOf(TuplesKt.to("keyword", searchKey),
                TuplesKt.to("sort", sort));
        // An empty bbsId leaves bbs_id out, so the request carries no forum filter.
        if (bbsId.length() > 0) {
            param.put("bbs_id", bbsId);
        }
        return RetrofitManager.getInstance().getApi().searchBbsContents(param, page, pageSize).map(it -> {
            String total = it.headers().get("Total");
            totalCount = total != null ? Integer.parseInt(total) : 0;
            // Only the body continues down the stream; the headers are dropped once totalCount is
            // read.
            return it.body();
        });
    }

    @Override
    protected void loadStatusControl(int errorCode) {
        // On page 1 the error code is checked before a zero total, so errorCode -100 yields
        // INIT_FAILED.
        if (this.mCurLoadParams.getPage() == 1) {
            if (errorCode == -100) {
                stateLiveData.setValue(LoadStatus.INIT_FAILED);
            } else if (totalCount == 0) {
                stateLiveData.setValue(LoadStatus.INIT_EMPTY);
            } else if (totalCount > pageIndex * pageSize) {
                stateLiveData.setValue(LoadStatus.INIT_LOADED);
            } else {
                stateLiveData.setValue(LoadStatus.INIT_OVER);
            }
        } else {
            if (errorCode == -100) {
                stateLiveData.setValue(LoadStatus.LIST_FAILED);
            } else if (totalCount > pageIndex * pageSize) {
                stateLiveData.setValue(LoadStatus.LIST_LOADED);
            } else {
                stateLiveData.setValue(LoadStatus.LIST_OVER);
            }
        }
        // On failure the page is kept in mRetryParams and mCurLoadParams does not advance. Success
        // clears it and moves to the next page.
        if (errorCode == -100) {
            mRetryParams = this.mCurLoadParams;
        } else {
            mRetryParams = null;
            mCurLoadParams.setPage(mCurLoadParams.getPage() + 1);
        }
    }

    @NotNull
    public final String getSort() {
        return sort;
    }

    @NotNull
    public final String getSearchKey() {
        return searchKey;
    }

    @NotNull
    public final String getSearchSource() {
        return searchSource;
    }

    @NotNull
    public final ArrayList<ForumVideoEntity> getForumVideos() {
        return forumVideos;
    }

    /**
     * Plain setters like this one only change the query; nothing reloads until loadData is called.
     */
    public final void setSort(@NotNull String sort) {
        this.sort = sort;
    }

    public final void setSearchKey(@NotNull String searchKey) {
        this.searchKey = searchKey;
    }

    public final void setSearchSource(@NotNull String searchSource) {
        this.searchSource = searchSource;
    }

    public final void setForumVideos(@NotNull ArrayList<ForumVideoEntity> forumVideos) {
        this.forumVideos = forumVideos;
    }

    public final void performSearch(@NotNull String searchKey, @NotNull String searchType) {
        // Both fields must be set before loadData, because provideDataObservable reads them when
        // it builds the page-1 request.
        this.searchKey = searchKey;
        this.searchType = searchType;
        loadData(LoadType.REFRESH);
    }

    public final void applySort(@NotNull String sort) {
        this.sort = sort;
        loadData(LoadType.REFRESH);
    }

    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String bbsId;
        @NotNull
        public final String location;

        public ViewModelFactory(@NotNull String bbsId,
                                @NotNull String location) {
            this.bbsId = bbsId;
            this.location = location;
        }

        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Application application = HaloApp.getInstance().getApplication();
            String bbsId = this.bbsId;
            String location = this.location;
            // modelClass is ignored and the new instance is cast to T, so this factory only serves
            // requests for ForumContentSearchListViewModel.
            return (T) new ForumContentSearchListViewModel(application, bbsId, location);
        }
    }
}
