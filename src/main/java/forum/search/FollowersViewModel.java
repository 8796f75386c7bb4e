package forum.search;

import android.app.Application;

import app.analytics.EventLogUtils;
import app.paging.BasePagedViewModel;
import app.paging.LoadType;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.entity.FollowersOrFansEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import ih0.g0_2;

import java.util.List;

import l90.b0_2;

import oa0.b_2;

import annotations3.l_2;

import app.crash.GlobalActivityState;

import za0.m2_2;

/**
 * Paged user search by keyword, where each item and the list element are both
 * FollowersOrFansEntity.
 */
public final class FollowersViewModel extends BasePagedViewModel<FollowersOrFansEntity, FollowersOrFansEntity> {
    /**
     * Holds the page number of the latest request, so listHandler can tell whether a result is the
     * first page.
     */
    public int page;

    @l_2
    public String searchKey = "";

    @l_2
    public String sourceTag = "";

    @l_2
    public String searchType = SearchType.DEFAULT.getValue();

    public FollowersViewModel(@l_2 Application application) {
        super(application);
    }

    @Override
    public void initPaging() {
        liveData.r(listData, the -> listHandler.invoke(the));
    }

    private final yb0.l_2<List<FollowersOrFansEntity>, m2_2> listHandler = new yb0.l_2<List<FollowersOrFansEntity>, m2_2>() {
        @Override
        public m2_2 invoke(List<FollowersOrFansEntity> list) {
            liveData.n(list);

            // Only the first page is reported, so loading more pages does not report the same
            // search again. An empty list is reported as "no content".
            if (page == 1) {
                // 记录网络请求结果是否有内容
                SensorsBridge.INSTANCE.reportUserSearchResultReturn(
                        GlobalActivityState.getTopPage().getPageName(), GlobalActivityState.getTopPage().getPageId(),
                        sourceTag, searchKey, SearchActivity.Companion.getSearchTypeName(searchType),
                        !list.isEmpty()
                );
            }

            return m2_2.a;
        }
    };

    public final void followUser(@l_2 String userId, @l_2 yb0.a_2<m2_2> callback) {
        requestFollow(true, userId, callback);
    }

    /**
     * isFollow picks follow or unfollow for the same userId. FollowCallback shows the toast and
     * runs callback only on success.
     */
    public final void requestFollow(final boolean isFollow, final String userId, final yb0.a_2<m2_2> callback) {
        b0_2<g0_2> observable = isFollow ? RetrofitManager.getInstance().getApi().follow(userId) : RetrofitManager.getInstance().getApi().unfollow(userId);
        observable
                .H5(b_2.d())
                .Z3(o90.a_2.c())
                .subscribe(new FollowCallback(isFollow, this, callback, userId));
    }

    public final int getPageSize() {
        return normalUserType.b();
    }

    public final void setSearchKey(@l_2 String str) {
        searchKey = str;
    }

    @l_2
    public final String getSearchKey() {
        return searchKey;
    }

    public final void setSourceTag(@l_2 String str) {
        sourceTag = str;
    }

    @l_2
    public final String getSourceTag() {
        return sourceTag;
    }

    public final void unfollowUser(@l_2 String userId, @l_2 yb0.a_2<m2_2> callback) {
        requestFollow(false, userId, callback);
    }

    /**
     * The key and type are stored before the refresh because fetchObservable and listHandler read
     * these fields, not arguments.
     */
    public final void search(@l_2 String searchKey, @l_2 String searchType) {
        this.searchKey = searchKey;
        this.searchType = searchType;
        loadData(LoadType.REFRESH);
    }

    @l_2
    @Override
    public b0_2<List<FollowersOrFansEntity>> fetchObservable(int i) {
        page = i;
        // Page 1 marks a new search, so the search is logged once per search rather than once per
        // page.
        if (i == 1) {
            // 第一次加载才上传搜索记录
            EventLogUtils.logSearchUser(SearchType.Companion.fromValue(searchType).toChinese(), searchKey, sourceTag);
        }

        // searchType is used only for logging and reporting. The request sends just the key and
        // the page.
        b0_2<List<FollowersOrFansEntity>> observable = RetrofitManager.getInstance().getApi().searchUsers(searchKey, i);
        return observable;
    }
}
