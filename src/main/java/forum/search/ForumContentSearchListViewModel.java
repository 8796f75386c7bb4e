package forum.search;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.EventLogUtils;
import app.crash.GlobalActivityState;
import app.paging.BasePagedViewModel;
import app.paging.LoadState;
import app.paging.LoadType;
import app.paging.PageInfo;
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

import l90.b0_2;

import annotations3.l_2;
import annotations3.m_2;

/**
 * 主体：社区内容搜索
 */
public final class ForumContentSearchListViewModel extends BasePagedViewModel<AnswerEntity, AnswerEntity> {

    /**
     * Paged forum content search. totalCount comes from the response's "Total" header, and
     * pageIndex holds the last requested page. Together they decide whether more pages exist.
     */
    public int totalCount;
    public int pageIndex;

    @l_2
    public final String bbsId;
    @l_2
    public final String location;

    @l_2
    public String searchKey = "";
    @l_2
    public String sort = "";
    @l_2
    public String searchSource = "";
    public int pageSize = 20;
    @l_2
    public String searchType = SearchType.DEFAULT.getValue();
    @l_2
    public ArrayList<ForumVideoEntity> forumVideos = new ArrayList<>();

    public ForumContentSearchListViewModel(@l_2 Application application,
                                           @l_2 String bbsId,
                                           @l_2 String location) {
        super(application);
        this.bbsId = bbsId;
        this.location = location;
    }

    @Override
    public void mergeResultLiveData() {
        MediatorLiveData<List<AnswerEntity>> resultLiveData = this.resultLiveData;
        MutableLiveData<List<AnswerEntity>> dataList = this.listData;
        // Every listData emission rebuilds forumVideos from the whole list, so it always mirrors
        // the current results rather than accumulating them.
        resultLiveData.addSource(dataList, list -> {
            ArrayList<ForumVideoEntity> forumVideoEntityList = new ArrayList<>(cb0.x_2.b0(list, 10));
            for (AnswerEntity item : list) {
                forumVideoEntityList.add(item.toForumVideoEntity());
            }
            setForumVideos(new ArrayList<>(forumVideoEntityList));
            resultLiveData.n(list);

            // pageIndex is set in fetchObservable, so the result-return event fires only for
            // first-page loads, once per refresh.
            if (this.pageIndex == 1) {
                SensorsBridge.INSTANCE.trackArticleSearchResultReturn(GlobalActivityState.getTopPage().getPageName(),
                        GlobalActivityState.getTopPage().getPageId(),
                        searchSource,
                        searchKey,
                        SearchActivity.Companion.getTrackSearchType(searchType),
                        !list.isEmpty());
            }
        });
    }

    @l_2
    public final String getBbsId() {
        return bbsId;
    }

    public final int getCurrentPage() {
        return currentPage.getPage();
    }

    @m_2
    @Override
    public b0_2<List<AnswerEntity>> fetchObservable(int page) {
        // Record the requested page before the request, because onPageLoaded and the result
        // observer read it afterwards.
        pageIndex = page;
        if (page == 1) {
            EventLogUtils.logSearchingContent(location, bbsId, SearchType.Companion.fromValue(searchType).toChinese(), searchKey);
        }
        HashMap<String, String> param = cb0.a1_2.M(za0.q1_2.a("keyword", searchKey),
                za0.q1_2.a("sort", sort));
        // bbs_id is sent only when bbsId is non-empty.
        if (bbsId.length() > 0) {
            param.put("bbs_id", bbsId);
        }
        return RetrofitManager.getInstance().getApi().searchForumContent(param, page, pageSize).y3(it -> {
            // A missing Total header gives 0, which page 1 reports as INIT_EMPTY. A non-numeric
            // header makes parseInt throw.
            String total = it.f().d("Total");
            totalCount = total != null ? Integer.parseInt(total) : 0;
            return it.a();
        });
    }

    @Override
    public void onPageLoaded(int errorCode) {
        // On page 1 a zero total is checked before the error code, so it yields INIT_EMPTY even
        // when errorCode is -100.
        if (this.currentPage.getPage() == 1) {
            if (totalCount == 0) {
                loadState.q(LoadState.INIT_EMPTY);
            } else if (errorCode == -100) {
                loadState.q(LoadState.INIT_FAILED);
            } else if (totalCount > pageIndex * pageSize) {
                loadState.q(LoadState.INIT_LOADED);
            } else {
                loadState.q(LoadState.INIT_OVER);
            }
        } else {
            if (errorCode == -100) {
                loadState.q(LoadState.LIST_FAILED);
            } else if (totalCount > pageIndex * pageSize) {
                loadState.q(LoadState.LIST_LOADED);
            } else {
                loadState.q(LoadState.LIST_OVER);
            }
        }
        // On failure the page is kept in pendingPage and currentPage does not advance. Success
        // clears it and moves to the next page.
        if (errorCode == -100) {
            pendingPage = this.currentPage;
        } else {
            pendingPage = null;
            PageInfo pageInfo = this.currentPage;
            pageInfo.setPage(pageInfo.getPage() + 1);
        }
    }

    @l_2
    public final String getSort() {
        return sort;
    }

    @l_2
    public final String getSearchKey() {
        return searchKey;
    }

    @l_2
    public final String getSearchSource() {
        return searchSource;
    }

    @l_2
    public final ArrayList<ForumVideoEntity> getForumVideos() {
        return forumVideos;
    }

    public final void setSort(@l_2 String sort) {
        this.sort = sort;
    }

    public final void setSearchKey(@l_2 String searchKey) {
        this.searchKey = searchKey;
    }

    public final void setSearchSource(@l_2 String searchSource) {
        this.searchSource = searchSource;
    }

    public final void setForumVideos(@l_2 ArrayList<ForumVideoEntity> forumVideos) {
        this.forumVideos = forumVideos;
    }

    /**
     * Fields are assigned before the refresh because fetchObservable reads them when building the
     * request.
     */
    public final void performSearch(@l_2 String searchKey, @l_2 String searchType) {
        this.searchKey = searchKey;
        this.searchType = searchType;
        loadData(LoadType.REFRESH);
    }

    public final void applySort(@l_2 String sort) {
        this.sort = sort;
        loadData(LoadType.REFRESH);
    }

    /**
     * create ignores modelClass and casts unchecked, so this factory only yields
     * ForumContentSearchListViewModel.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @l_2
        public final String bbsId;
        @l_2
        public final String location;

        public ViewModelFactory(@l_2 String bbsId,
                                @l_2 String location) {
            this.bbsId = bbsId;
            this.location = location;
        }

        @l_2
        @Override
        public <T extends ViewModel> T create(@l_2 Class<T> modelClass) {
            Application application = HaloApp.getInstance().getApplication();
            String bbsId = this.bbsId;
            String location = this.location;
            return (T) new ForumContentSearchListViewModel(application, bbsId, location);
        }
    }
}
