/*
 * Builds the follow tab's feed as RxJava streams from two ApiService2 clients and maps the
 * responses into FeedItem lists. Most reads swallow request errors as empty lists. loadInitialFeed
 * picks the first page's source and records it in hasFollowedUsers. With followed users the source
 * is the followed-users dynamics; otherwise it is the recommended users plus content collections.
 * loadNextPage reads that flag, so loadInitialFeed's logged-in Single must have run before later
 * pages go to the right source. Companion builds instances from RetrofitManager and turns raw
 * dynamics into items.
 */
package follow2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;

import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.entity.FollowDynamicEntity;
import com.gh.gamecenter.entity.FollowUserEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import feed.items.FeedItem;
import feed.items.FollowArticleItem;
import feed.items.FollowCommonContentItem;
import feed.items.FollowGiftPackItem;
import feed.items.FollowPostCardItem;
import feed.items.FollowRecommendUsersItem;
import feed.items.FollowSplitCommonContentCollectionItem;

import okhttp3.ResponseBody;

import account.UserSession;

import apiservice.ApiService2;

import app.analytics.PackageUtils;

import org.jetbrains.annotations.NotNull;

import home.custom.CustomPageModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.ranges.RangesKt;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

public final class FollowRepository {
    @NotNull
    public static final String TYPE_USER = "user";
    @NotNull
    public static final String TYPE_GAME = "game";
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Starts false and is written only in loadInitialFeed's logged-in branch. Until then,
     * loadNextPage uses loadFollowFeed.
     */
    public boolean hasFollowedUsers;
    /**
     * Client for the write calls: article visits and follow or unfollow.
     */
    @NotNull
    public final ApiService2 apiService;
    /**
     * Client for every feed read in this class.
     */
    @NotNull
    public final ApiService2 newApiService;

    public FollowRepository(@NotNull ApiService2 apiService, @NotNull ApiService2 newApiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(newApiService, "newApiService");
        this.apiService = apiService;
        this.newApiService = newApiService;
    }

    public final Observable<ResponseBody> visitArticle(@NotNull String articleId) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        return apiService.postArticleVisit(articleId);
    }

    /**
     * Copies the collection's extra onto its data, then makes split items that all share that data
     * and differ only in start index. For example, 5 contents give indices 0, 2 and 4, so 3 items;
     * 0 contents give none. The caller must pass a collection whose getLinkSolvaTia is non-null.
     */
    public final List<FollowSplitCommonContentCollectionItem> toCollectionItems(FollowCommonContentCollection it) {
        CustomPageModel.CollectionData data = it.getLinkSolvaTia();
        data.setExtra(it.getExtra());
        List<SolvaTiaContentEntity> contents = data.getData();
        ArrayList<FollowSplitCommonContentCollectionItem> items = new ArrayList<>();
        // one split item for every second content index
        Iterator iterator = RangesKt.step(CollectionsKt.getIndices(contents), 2).iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            items.add(new FollowSplitCommonContentCollectionItem(data, index));
        }
        return items;
    }

    /**
     * The flag chooses the endpoint: true posts a follow and false posts an unfollow.
     */
    public final Observable<ResponseBody> updateFollowing(@NotNull String userId, boolean follow) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return follow ? apiService.followUser(userId) : apiService.unfollowUser(userId);
    }

    public final String getChannel2() {
        return HaloApp.getInstance().getChannel();
    }

    public final String getVersionName() {
        return PackageUtils.getAppVersionName();
    }

    /**
     * A failed request becomes an empty list, so the page maps to no items instead of an error.
     */
    public final Single<List<FeedItem>> loadFollowSolvaTia(int page) {
        Single<List<FollowCommonContentCollection>> single = newApiService
                .getSolvaTiaFollowTab(getVersionName(), getChannel2(), page)
                .onErrorReturnItem(CollectionsKt.emptyList());
        return single.map(components -> {
            List<FeedItem> list = new ArrayList<>();
            for (FollowCommonContentCollection collection : components) {
                CustomPageModel.CollectionData data = collection.getLinkSolvaTia();
                Integer layout = data != null ? data.getLayout() : null;
                // layouts 4, 6 and 7 are split into several items
                if ((layout == null || layout != 4) && (layout == null || layout != 6)
                        && (layout == null || layout != 7)) {
                    // Layouts other than 4, 6 and 7 give one item per collection that has data,
                    // with the extra copied onto its data first.
                    if (data == null) {
                        continue;
                    }
                    data.setExtra(collection.getExtra());
                    list.add(new FollowCommonContentItem(collection));
                    continue;
                }
                // Only non-null data with layout 4, 6 or 7 reaches here.
                list.addAll(toCollectionItems(collection));
            }
            return list;
        });
    }

    /**
     * Only page 1 has content. Both requests run and their results are merged, with the
     * recommended-users item ahead of the collections. Any later page is an empty list, which ends
     * paging on this path.
     */
    @NotNull
    public final Single<List<FeedItem>> loadFollowFeed(int page) {
        Single<List<FeedItem>> single;
        if (page == 1) {
            single = loadCurrentUser().zipWith(loadFollowSolvaTia(page), UserCollectionsMerger.INSTANCE::invoke);
        } else {
            single = Single.just(CollectionsKt.emptyList());
        }
        return single;
    }

    /**
     * Fetches the current session user's dynamics of the given type. Errors become an empty page.
     * Each entity goes through Companion.transformFollowUpdatesToItemData via FollowUpdatesMapper.
     */
    public final Single<List<FeedItem>> loadFollowDynamics(String type, int page) {
        Single<List<FollowDynamicEntity>> single = newApiService
                .getFollowData(UserSession.getInstance().getUserId(), type, page,
                        PackageUtils.getAppVersionName(), HaloApp.getInstance().getChannel())
                .onErrorReturnItem(CollectionsKt.emptyList());
        FollowUpdatesMapper mapper = new FollowUpdatesMapper(Companion);
        return single.map(mapper::invoke);
    }

    /**
     * Asks for page 1 with a page_size of 20. An error returns an empty list, which
     * loadInitialFeed treats the same as following nobody.
     */
    @NotNull
    public final Single<List<FollowUserEntity>> loadFollowedUsers() {
        return newApiService.getMyFollows(UserSession.getInstance().getUserId(), PackageUtils.getAppVersionName(),
                HaloApp.getInstance().getChannel(), 1, true,
                MapsKt.mapOf(TuplesKt.to("page_size", 20))).onErrorReturnItem(CollectionsKt.emptyList());
    }

    /**
     * Three outcomes. Logged in with followed users gives FollowUserItem(true, users) and then the
     * dynamics. Logged in with none gives FollowUserItem(true, empty) and then loadFollowFeed.
     * Logged out gives FollowUserItem(false, empty) and then loadFollowFeed. For example, a
     * logged-in account following nobody gets just the one header item on page 2.
     */
    @NotNull
    public final Single<List<FeedItem>> loadInitialFeed(boolean loggedIn, @NotNull String type, int page) {
        Intrinsics.checkNotNullParameter(type, "type");
        Single<List<FeedItem>> single;
        if (loggedIn) {
            single = loadFollowedUsers().flatMap(users -> {
                Single<List<FeedItem>> result;
                if (users.isEmpty()) {
                    hasFollowedUsers = false;
                    result = loadFollowFeed(page).map(EmptyUsersFallback.INSTANCE::invoke);
                } else {
                    hasFollowedUsers = true;
                    UsersPageMapper mapper = new UsersPageMapper(users);
                    result = loadFollowDynamics(type, page).map(mapper::invoke);
                }
                return result;
            });
        } else {
            single = loadFollowFeed(page).map(NonUserFeedPrepender.INSTANCE::invoke);
        }
        return single;
    }

    /**
     * Unlike loadInitialFeed, this adds no FollowUserItem header to the page.
     */
    @NotNull
    public final Single<List<FeedItem>> loadNextPage(@NotNull String type, int page) {
        Intrinsics.checkNotNullParameter(type, "type");
        return hasFollowedUsers ? loadFollowDynamics(type, page) : loadFollowFeed(page);
    }

    /**
     * Fetches the recommended-users list and wraps it in one FollowRecommendUsersItem. An error
     * yields an item over an empty list, which UserCollectionsMerger leaves out.
     */
    public final Single<FollowRecommendUsersItem> loadCurrentUser() {
        Single<List<UserEntity>> single = newApiService.getFollowRecommendUsers(getVersionName(), getChannel2())
                .onErrorReturnItem(CollectionsKt.emptyList());
        return single.map(UserEntityMapper.INSTANCE::invoke);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Wires the two RetrofitManager clients as the old and new API services.
         */
        @NotNull
        public final FollowRepository newInstance() {
            ApiService2 api = RetrofitManager.getInstance().getApi();
            ApiService2 newApi = RetrofitManager.getInstance().getNewApi();
            return new FollowRepository(api, newApi);
        }

        @NotNull
        public final List<FeedItem> transformFollowUpdatesToItemData(@NotNull List<FollowDynamicEntity> updates) {
            Intrinsics.checkNotNullParameter(updates, "updates");
            ArrayList<FeedItem> list = new ArrayList<>();
            for (FollowDynamicEntity entity : updates) {
                String type = entity.getType();
                FeedItem item = null;
                switch (type) {
                    case "article": {
                        FollowDynamicEntity.Article article = entity.getArticle();
                        if (article != null) {
                            item = new FollowArticleItem(article);
                        }
                        break;
                    }
                    // Both gift-pack types build the same FollowGiftPackItem, each pairing its own
                    // payload with the entity's detail.
                    case "dorsania_exchange":
                        if (entity.getDorsaniaExchange() == null) {
                            break;
                        }
                        item = new FollowGiftPackItem(entity.getDorsaniaExchange(), entity.getDetail());
                        break;
                    case "dorsania":
                        if (entity.getDorsania() == null) {
                            break;
                        }
                        item = new FollowGiftPackItem(entity.getDorsania(), entity.getDetail());
                        break;
                    case "user_post": {
                        ArticleEntity post = entity.getUserPost();
                        if (post != null) {
                            item = new FollowPostCardItem(post);
                        }
                        break;
                    }
                    default:
                        break;
                }
                if (item != null) {
                    list.add(item);
                }
            }
            return list;
        }
    }
}
