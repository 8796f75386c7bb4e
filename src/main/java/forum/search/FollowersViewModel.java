/*
 * Searches users by keyword page by page, and sends follow or unfollow requests for listed users.
 * search stores the key and type, then triggers a refresh. fetchObservable supplies each page: it
 * records the page number, logs the search on page 1, and queries searchUsers. Each list from
 * listData goes through listHandler into idList, and on page 1 listHandler reports whether results
 * came back. Follow requests run on an io thread and deliver on the main thread to FollowCallback.
 */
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

import okhttp3.ResponseBody;

import java.util.List;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import app.crash.GlobalActivityState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class FollowersViewModel extends BasePagedViewModel<FollowersOrFansEntity, FollowersOrFansEntity> {
    /**
     * This is the last page number passed to fetchObservable. listHandler reads it to decide
     * whether the arriving list is the first page.
     */
    public int page;

    @NotNull
    public String searchKey = "";

    @NotNull
    public String sourceTag = "";

    @NotNull
    public String searchType = SearchType.DEFAULT.getValue();

    public FollowersViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void initPaging() {
        // Every list emitted by listData goes through listHandler, so idList and the first-page
        // report stay in step.
        idList.addSource(listData, the -> listHandler.invoke(the));
    }

    private final Function1<List<FollowersOrFansEntity>, Unit> listHandler = new Function1<List<FollowersOrFansEntity>, Unit>() {
        @Override
        public Unit invoke(List<FollowersOrFansEntity> list) {
            idList.postValue(list);

            // This relies on page still matching the list being delivered. An empty first page
            // reports false.
            if (page == 1) {
                // 记录网络请求结果是否有内容
                SensorsBridge.INSTANCE.reportUserSearchResultReturn(
                        GlobalActivityState.getTopPage().getPageName(), GlobalActivityState.getTopPage().getPageId(),
                        sourceTag, searchKey, SearchActivity.getSearchTypeLabel(searchType),
                        !list.isEmpty()
                );
            }

            return Unit.INSTANCE;
        }
    };

    public final void followUser(@NotNull String userId, @NotNull Function0<Unit> callback) {
        requestFollow(true, userId, callback);
    }

    /**
     * isFollow picks the followUser or unfollowUser endpoint. Both results go to one
     * FollowCallback, which reuses isFollow for its toast and event.
     */
    public final void requestFollow(final boolean isFollow, final String userId, final Function0<Unit> callback) {
        Observable<ResponseBody> observable = isFollow ? RetrofitManager.getInstance().getApi().followUser(userId) : RetrofitManager.getInstance().getApi().unfollowUser(userId);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowCallback(isFollow, this, callback, userId));
    }

    public final int getPageSize() {
        return currentPage.getPageSize();
    }

    public final void setSearchKey(@NotNull String key) {
        searchKey = key;
    }

    @NotNull
    public final String getSearchKey() {
        return searchKey;
    }

    public final void setSourceTag(@NotNull String str) {
        sourceTag = str;
    }

    @NotNull
    public final String getSourceTag() {
        return sourceTag;
    }

    public final void unfollowUser(@NotNull String userId, @NotNull Function0<Unit> callback) {
        requestFollow(false, userId, callback);
    }

    /**
     * The key and type are set before the refresh, so the fetch, the search log and the result
     * report all use the new values.
     */
    public final void search(@NotNull String searchKey, @NotNull String searchType) {
        this.searchKey = searchKey;
        this.searchType = searchType;
        loadData(LoadType.REFRESH);
    }

    @NotNull
    @Override
    public Observable<List<FollowersOrFansEntity>> fetchObservable(int i) {
        // page is stored before the request is built, so listHandler knows which page the result
        // belongs to.
        page = i;
        // The search is logged only on page 1, so loading later pages does not log the same search
        // again.
        if (i == 1) {
            // 第一次加载才上传搜索记录
            EventLogUtils.logSearchUser(SearchType.Companion.parse(searchType).toChinese(), searchKey, sourceTag);
        }

        Observable<List<FollowersOrFansEntity>> observable = RetrofitManager.getInstance().getApi().searchUsers(searchKey, i);
        return observable;
    }
}
