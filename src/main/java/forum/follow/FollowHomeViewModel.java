/*
 * Backs the follow feed screen: it loads a paged feed from FollowRepository, keeps a video list
 * parallel to it, and turns item clicks and exposures into LiveData events for the view.
 * loadFirstPage resets the page counter, stores the feed type and replaces the list. loadList then
 * asks for the stored type at the current page, and appendList merges the result, with each
 * successful page moving page up by one. Both load paths rebuild videoList through convertToVideos
 * before publishing the list, and progress goes to loadStateLiveData as a LoadState paired with a
 * notify flag. Most listener callbacks only wrap their argument in an Event on their own LiveData,
 * while network work shares one CompositeDisposable that clearDisposables and onCleared empty.
 */
package forum.follow;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.LoginChecker;
import app.discover.SubSlideViewModel;
import app.event.Event;
import app.paging.LoadState;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.entity.FollowUserEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import feed.items.FeedItem;
import feed.items.FollowPostCardItem;
import feed.items.FollowUserItem;

import follow2.FollowRepository;

import gh.FollowHomeListener;

import home.custom.CardItem;
import home.custom.CustomPageModel.CollectionData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nFollowHomeViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FollowHomeViewModel.kt\ncom/gh/gamecenter/forum/home/follow/viewmodel/FollowHomeViewModel\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt\n*L\n1#1,316:1\n1#2:317\n1549#3:318\n1620#3,3:319\n*S KotlinDebug\n*F\n+ 1 FollowHomeViewModel.kt\ncom/gh/gamecenter/forum/home/follow/viewmodel/FollowHomeViewModel\n*L\n116#1:318\n116#1:319,3\n*E\n")
public final class FollowHomeViewModel extends AndroidViewModel implements FollowHomeListener {
    /**
     * Number of the next page to request. It starts at 1, goes back to 1 in loadFirstPage and
     * rises by one after a successful first page and after each appended page, so one first page
     * plus one appended page leaves it at 3.
     */
    private int page;

    /**
     * Collects the subscriptions from loadFirstPage, loadList and updateFollowState, which add
     * theirs after subscribing, and from the other requests, which join through doOnSubscribe as
     * soon as they start.
     */
    @NotNull
    private final CompositeDisposable disposables;

    /**
     * The page request loadList started last. loadFirstPage disposes it, so a page of the old feed
     * is never appended to the new one.
     */
    @Nullable
    private Disposable listDisposable;

    /**
     * Source of feed pages, the followed-user list, follow updates and the article request used by
     * deleteArticle.
     */
    @NotNull
    private final FollowRepository forumService;

    /**
     * Nothing in this class calls it; it is only handed out through getConcernRepository.
     */
    @NotNull
    private final SubSlideViewModel concernRepository;

    /**
     * Feed type from the last loadFirstPage call; loadList sends the same value so later pages
     * continue that feed. It is empty until the first load.
     */
    @NotNull
    private String type;

    /**
     * Rebuilt by convertToVideos from the feed, or replaced wholesale by setVideos with whatever
     * list the caller passes.
     */
    @NotNull
    private List<? extends ForumVideoEntity> videoList;

    /**
     * Each MutableLiveData here is private and exposed as the same object typed as read-only
     * LiveData, so only this class can set values.
     */
    @NotNull
    private final MutableLiveData<List<FeedItem>> listData;

    @NotNull
    private final LiveData<List<FeedItem>> listLiveData;

    /**
     * The flag is the notify argument of loadFirstPage for the first page; every loadList state
     * carries false.
     */
    @NotNull
    private final MutableLiveData<Pair<LoadState, Boolean>> loadStateData;

    @NotNull
    private final LiveData<Pair<LoadState, Boolean>> loadStateLiveData;

    /**
     * Set on each successful first page: true only when the feed starts with a FollowUserItem
     * holding at least one user.
     */
    @NotNull
    private final MutableLiveData<Boolean> refreshData;

    @NotNull
    private final LiveData<Boolean> refreshLiveData;

    @NotNull
    private final MutableLiveData<Event<Pair<Integer, List<FollowUserEntity>>>> followUserData;

    @NotNull
    private final LiveData<Event<Pair<Integer, List<FollowUserEntity>>>> followUserLiveData;

    @NotNull
    private final MutableLiveData<Event<Unit>> loginData;

    @NotNull
    private final LiveData<Event<Unit>> loginLiveData;

    @NotNull
    private final MutableLiveData<Event<Unit>> loginRequestData;

    @NotNull
    private final LiveData<Event<Unit>> loginRequestLiveData;

    @NotNull
    private final MutableLiveData<Event<Pair<LinkEntity, ExposureEvent>>> exposureData;

    @NotNull
    private final LiveData<Event<Pair<LinkEntity, ExposureEvent>>> exposureLiveData;

    @NotNull
    private final MutableLiveData<Event<GameEntity>> gameData;

    @NotNull
    private final LiveData<Event<GameEntity>> gameLiveData;

    @NotNull
    private final MutableLiveData<Event<CollectionData>> mediaData;

    @NotNull
    private final LiveData<Event<CollectionData>> mediaLiveData;

    @NotNull
    private final MutableLiveData<Event<String>> userIdData;

    @NotNull
    private final LiveData<Event<String>> userIdLiveData;

    @NotNull
    private final MutableLiveData<Event<Pair<Integer, ArticleEntity>>> articleData;

    @NotNull
    private final LiveData<Event<Pair<Integer, ArticleEntity>>> articleLiveData;

    @NotNull
    private final MutableLiveData<Event<DorsaniaEntity>> dorsaniaData;

    @NotNull
    private final LiveData<Event<DorsaniaEntity>> dorsaniaLiveData;

    @NotNull
    private final MutableLiveData<Event<String>> articleIdData;

    @NotNull
    private final LiveData<Event<String>> articleIdLiveData;

    @NotNull
    private final MutableLiveData<Event<String>> shareData;

    @NotNull
    private final LiveData<Event<String>> shareLiveData;

    @NotNull
    private final MutableLiveData<Event<String>> articleLikeData;

    @NotNull
    private final LiveData<Event<String>> articleLikeLiveData;

    @NotNull
    private final MutableLiveData<Event<ConcernEntity>> concernData;

    @NotNull
    private final LiveData<Event<ConcernEntity>> concernLiveData;

    @NotNull
    private final MutableLiveData<Event<String>> codeData;

    @NotNull
    private final LiveData<Event<String>> codeLiveData;

    /**
     * Every LiveData starts with no value, so listLiveData.getValue() stays null until a first
     * page succeeds, and an appendList before that keeps only the new items.
     */
    public FollowHomeViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.page = 1;
        this.disposables = new CompositeDisposable();
        this.forumService = FollowRepository.Companion.newInstance();
        this.concernRepository = SubSlideViewModel.Companion.create();
        this.type = "";
        this.videoList = CollectionsKt.emptyList();
        MutableLiveData<List<FeedItem>> mutableLiveData = new MutableLiveData<>();
        this.listData = mutableLiveData;
        this.listLiveData = mutableLiveData;
        MutableLiveData<Pair<LoadState, Boolean>> mutableLiveData2 = new MutableLiveData<>();
        this.loadStateData = mutableLiveData2;
        this.loadStateLiveData = mutableLiveData2;
        MutableLiveData<Boolean> mutableLiveData3 = new MutableLiveData<>();
        this.refreshData = mutableLiveData3;
        this.refreshLiveData = mutableLiveData3;
        MutableLiveData<Event<Pair<Integer, List<FollowUserEntity>>>> mutableLiveData4 = new MutableLiveData<>();
        this.followUserData = mutableLiveData4;
        this.followUserLiveData = mutableLiveData4;
        MutableLiveData<Event<Unit>> mutableLiveData5 = new MutableLiveData<>();
        this.loginData = mutableLiveData5;
        this.loginLiveData = mutableLiveData5;
        MutableLiveData<Event<Unit>> mutableLiveData6 = new MutableLiveData<>();
        this.loginRequestData = mutableLiveData6;
        this.loginRequestLiveData = mutableLiveData6;
        MutableLiveData<Event<Pair<LinkEntity, ExposureEvent>>> mutableLiveData7 = new MutableLiveData<>();
        this.exposureData = mutableLiveData7;
        this.exposureLiveData = mutableLiveData7;
        MutableLiveData<Event<GameEntity>> mutableLiveData8 = new MutableLiveData<>();
        this.gameData = mutableLiveData8;
        this.gameLiveData = mutableLiveData8;
        MutableLiveData<Event<CollectionData>> mutableLiveData9 = new MutableLiveData<>();
        this.mediaData = mutableLiveData9;
        this.mediaLiveData = mutableLiveData9;
        MutableLiveData<Event<String>> mutableLiveData10 = new MutableLiveData<>();
        this.userIdData = mutableLiveData10;
        this.userIdLiveData = mutableLiveData10;
        MutableLiveData<Event<Pair<Integer, ArticleEntity>>> mutableLiveData11 = new MutableLiveData<>();
        this.articleData = mutableLiveData11;
        this.articleLiveData = mutableLiveData11;
        MutableLiveData<Event<DorsaniaEntity>> mutableLiveData12 = new MutableLiveData<>();
        this.dorsaniaData = mutableLiveData12;
        this.dorsaniaLiveData = mutableLiveData12;
        MutableLiveData<Event<String>> mutableLiveData13 = new MutableLiveData<>();
        this.articleIdData = mutableLiveData13;
        this.articleIdLiveData = mutableLiveData13;
        MutableLiveData<Event<String>> mutableLiveData14 = new MutableLiveData<>();
        this.shareData = mutableLiveData14;
        this.shareLiveData = mutableLiveData14;
        MutableLiveData<Event<String>> mutableLiveData15 = new MutableLiveData<>();
        this.articleLikeData = mutableLiveData15;
        this.articleLikeLiveData = mutableLiveData15;
        MutableLiveData<Event<ConcernEntity>> mutableLiveData16 = new MutableLiveData<>();
        this.concernData = mutableLiveData16;
        this.concernLiveData = mutableLiveData16;
        MutableLiveData<Event<String>> mutableLiveData17 = new MutableLiveData<>();
        this.codeData = mutableLiveData17;
        this.codeLiveData = mutableLiveData17;
    }

    @NotNull
    public final SubSlideViewModel getConcernRepository() {
        return this.concernRepository;
    }

    @NotNull
    public final LiveData<List<FeedItem>> getListLiveData() {
        return this.listLiveData;
    }

    @NotNull
    public final LiveData<Pair<LoadState, Boolean>> getLoadStateLiveData() {
        return this.loadStateLiveData;
    }

    @NotNull
    public final LiveData<Boolean> getRefreshLiveData() {
        return this.refreshLiveData;
    }

    @NotNull
    public final LiveData<Event<Pair<Integer, List<FollowUserEntity>>>> getFollowUserLiveData() {
        return this.followUserLiveData;
    }

    @NotNull
    public final LiveData<Event<Unit>> getLoginLiveData() {
        return this.loginLiveData;
    }

    @NotNull
    public final LiveData<Event<Unit>> getLoginRequestLiveData() {
        return this.loginRequestLiveData;
    }

    @NotNull
    public final LiveData<Event<Pair<LinkEntity, ExposureEvent>>> getExposureLiveData() {
        return this.exposureLiveData;
    }

    @NotNull
    public final LiveData<Event<GameEntity>> getGameLiveData() {
        return this.gameLiveData;
    }

    @NotNull
    public final LiveData<Event<CollectionData>> getMediaLiveData() {
        return this.mediaLiveData;
    }

    @NotNull
    public final LiveData<Event<String>> getUserIdLiveData() {
        return this.userIdLiveData;
    }

    @NotNull
    public final LiveData<Event<Pair<Integer, ArticleEntity>>> getArticleLiveData() {
        return this.articleLiveData;
    }

    @NotNull
    public final LiveData<Event<DorsaniaEntity>> getDorsaniaLiveData() {
        return this.dorsaniaLiveData;
    }

    @NotNull
    public final LiveData<Event<String>> getArticleIdLiveData() {
        return this.articleIdLiveData;
    }

    @NotNull
    public final LiveData<Event<String>> getShareLiveData() {
        return this.shareLiveData;
    }

    @NotNull
    public final LiveData<Event<String>> getArticleLikeLiveData() {
        return this.articleLikeLiveData;
    }

    @NotNull
    public final LiveData<Event<ConcernEntity>> getConcernLiveData() {
        return this.concernLiveData;
    }

    @NotNull
    public final LiveData<Event<String>> getCodeLiveData() {
        return this.codeLiveData;
    }

    /**
     * Returns the stored list itself through an unchecked cast, not a copy.
     */
    @NotNull
    public final List<ForumVideoEntity> getVideoList() {
        return (List<ForumVideoEntity>) this.videoList;
    }

    /**
     * The next loadFirstPage or appendList overwrites whatever list is set here.
     */
    public final void setVideos(@NotNull List<? extends ForumVideoEntity> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.videoList = list;
    }

    // Default-argument bridge: the type falls back to an empty string when bit 2 of the mask is set.
    public static void loadFirstPageDefault(FollowHomeViewModel viewModel, boolean refresh, String type, boolean notify, int mask, Object marker) {
        viewModel.loadFirstPage(refresh, (mask & 2) != 0 ? "" : type, notify);
    }

    /**
     * Starts the feed over for the given type. page is set to 1 before the request, so if the
     * request fails page stays at 1 and the next loadList asks for page 1.
     */
    public final void loadFirstPage(boolean refresh, @NotNull String type, boolean notify) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.page = 1;
        this.type = type;
        this.loadStateData.setValue(TuplesKt.to(LoadState.INIT_LOADING, Boolean.valueOf(notify)));
        if (this.listDisposable != null) {
            this.disposables.remove(this.listDisposable);
            this.listDisposable = null;
        }
        // Work runs on the IO scheduler and results arrive on the main thread, so the setValue
        // calls in the callbacks run on the main thread as LiveData requires.
        Disposable disposable = this.forumService.loadInitialFeed(refresh, this.type, this.page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<List<? extends FeedItem>>() {
                    @Override
                    public void onSuccess(@NotNull List<? extends FeedItem> data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // videoList is rebuilt before listData changes, so an observer reacting to
                        // the new list already finds matching entries in getVideoList.
                        convertToVideos(data);
                        MutableLiveData<Boolean> mutableLiveData = refreshData;
                        // For an empty feed, firstOrNull gives null, so refresh is reported as
                        // false. A first item that is not a FollowUserItem, or one whose user list
                        // is null or empty, gives false as well.
                        FeedItem firstItem = CollectionsKt.firstOrNull(data);
                        FollowUserItem followUserItem = firstItem instanceof FollowUserItem ? (FollowUserItem) firstItem : null;
                        boolean hasUsers = false;
                        if (followUserItem != null) {
                            List<FollowUserEntity> component2 = followUserItem.component2();
                            if (component2 != null && !component2.isEmpty()) {
                                hasUsers = true;
                            }
                        }
                        mutableLiveData.setValue(Boolean.valueOf(hasUsers));
                        loadStateData.setValue(TuplesKt.to(LoadState.INIT_LOADED, Boolean.valueOf(notify)));
                        // page moves from 1 to 2 here, so the next loadList asks for page 2.
                        page++;
                        listData.setValue((List<FeedItem>) data);
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        super.onFailure(exception);
                        // Failure also ends with INIT_LOADED and the same flag, so the loading
                        // state still finishes; the list keeps its old value.
                        loadStateData.setValue(TuplesKt.to(LoadState.INIT_LOADED, Boolean.valueOf(notify)));
                    }
                });
        CompositeDisposable compositeDisposable = this.disposables;
        compositeDisposable.add(disposable);
    }

    /**
     * Requests page number page for the stored type. It does not look at earlier states, so
     * calling it after LIST_OVER simply asks for the same page again.
     */
    public final void loadList() {
        this.loadStateData.setValue(TuplesKt.to(LoadState.LIST_LOADING, Boolean.FALSE));
        Disposable disposable = this.forumService.loadNextPage(this.type, this.page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<List<? extends FeedItem>>() {
            @Override
            public void onSuccess(@NotNull List<? extends FeedItem> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // An empty page marks the end: LIST_OVER is posted and page is not advanced.
                if (data.isEmpty()) {
                    loadStateData.setValue(TuplesKt.to(LoadState.LIST_OVER, Boolean.FALSE));
                } else {
                    loadStateData.setValue(TuplesKt.to(LoadState.LIST_LOADED, Boolean.FALSE));
                    appendList(data);
                }
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                Intrinsics.checkNotNullParameter(exception, "exception");
                super.onFailure(exception);
                // page is unchanged on failure, so a retry of loadList asks for the same page.
                loadStateData.setValue(TuplesKt.to(LoadState.LIST_FAILED, Boolean.FALSE));
            }
        });
        this.listDisposable = disposable;
        CompositeDisposable compositeDisposable = this.disposables;
        compositeDisposable.add(disposable);
    }

    /**
     * Builds a new list of the current items followed by the new ones, leaving the old list object
     * untouched. For example, with 20 items shown and a page of 10 items, the result has 30 items,
     * videoList is rebuilt for all 30, and page goes from 2 to 3. Calling it from outside advances
     * page too.
     */
    public final void appendList(List<? extends FeedItem> list) {
        List<FeedItem> listFeedItem = listLiveData.getValue();
        if (listFeedItem != null) {
            list = CollectionsKt.plus(listFeedItem, list);
        }
        convertToVideos(list);
        listData.setValue((List<FeedItem>) list);
        page++;
    }

    /**
     * Maps each feed item to one video entry, in order. A FollowPostCardItem yields the entity
     * from its first component, converted by toForumVideoEntity.
     */
    public final void convertToVideos(List<? extends FeedItem> list) {
        List<? extends FeedItem> items = list;
        // A List is a Collection, so the capacity is its size; the default of 10 would only apply
        // to other iterables.
        ArrayList<ForumVideoEntity> videos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (FeedItem item : items) {
            FollowPostCardItem followPostCardItem = null;
            if (item instanceof FollowPostCardItem) {
                followPostCardItem = (FollowPostCardItem) item;
            }
            // Items that are not post cards get an empty video entry so positions stay aligned with the feed.
            videos.add(followPostCardItem != null ? followPostCardItem.component1().toForumVideoEntity() : new ForumVideoEntity(null, null, null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, 0, null, null, false, null, null, null, null, null, false, null, null, null, null, null, -1, 1, null));
        }
        // The whole videoList is replaced, so callers must pass the full feed, as appendList does
        // with the merged list.
        this.videoList = videos;
    }

    /**
     * For an out-of-range position, getOrNull returns null and the click is dropped with no
     * tracking and no event.
     */
    @Override
    public void onFollowUserClick(int position, @NotNull List<FollowUserEntity> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        FollowUserEntity followUserEntity = CollectionsKt.getOrNull(data, position);
        if (followUserEntity == null) {
            return;
        }

        // A null user id is tracked as an empty string, while the forum id, name and type are
        // passed as they are.
        SensorsBridge.INSTANCE.trackFollowPageUserAndForumDataClick(followUserEntity.getUser().getId() != null ? followUserEntity.getUser().getId() : "", followUserEntity.getForum().getId(), followUserEntity.getForum().getName(), followUserEntity.getForum().getType());
        MutableLiveData<Event<Pair<Integer, List<FollowUserEntity>>>> mutableLiveData = this.followUserData;
        Integer valueOf = Integer.valueOf(position);
        // The event carries the clicked position and the whole list, not just the clicked entry.
        mutableLiveData.setValue(new Event<>(TuplesKt.to(valueOf, data)));
    }

    @Override
    public void onUserClick(@NotNull String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userIdData.setValue(new Event<>(userId));
    }

    @Override
    public void onArticleClick(int position, @NotNull ArticleEntity articleEntity) {
        Intrinsics.checkNotNullParameter(articleEntity, "article");
        this.articleData.setValue(new Event<>(TuplesKt.to(Integer.valueOf(position), articleEntity)));
    }

    /**
     * articleIdLiveData fires at once, before the request. shareLiveData fires later, and only
     * when the reply is a non-empty JSON object whose status is success.
     */
    @Override
    public void deleteArticle(@NotNull String articleId) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        this.articleIdData.setValue(new Event<>(articleId));
        this.forumService.visitArticle(articleId).compose(ExtensionsKt.toMainThreadFlowable()).doOnSubscribe(this.disposables::add).subscribe(new JSONObjectResponse() {
            @Override
            public void onResponse(@NotNull JSONObject response) {
                Intrinsics.checkNotNullParameter(response, "response");
                super.onResponse(response);
                // An empty object is ignored without reading status.
                if (response.length() == 0) {
                    return;
                }
                try {
                    if (Intrinsics.areEqual("success", response.getString("status"))) {
                        shareData.setValue(new Event<>(articleId));
                    }
                } catch (JSONException e) {
                    // If the reply has no status, getString throws, and the exception is printed
                    // and swallowed, so no event fires.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onConcernClick(@NotNull ConcernEntity concernEntity) {
        Intrinsics.checkNotNullParameter(concernEntity, "concernEntity");
        concernData.setValue(new Event<>(concernEntity));
    }

    @Override
    public void onDorsaniaClick(@NotNull DorsaniaEntity dorsaniaEntity) {
        Intrinsics.checkNotNullParameter(dorsaniaEntity, "dorsaniaEntity");
        this.dorsaniaData.setValue(new Event<>(dorsaniaEntity));
    }

    /**
     * Sends one tracking record for a link exposure and then passes the link and its exposure
     * event to the view.
     */
    @Override
    public void onLinkExposure(int position, @NotNull LinkEntity linkEntity, @NotNull CollectionData collectionData, @NotNull String text, @Nullable ExposureEvent exposureEvent) {
        Intrinsics.checkNotNullParameter(linkEntity, "link");
        Intrinsics.checkNotNullParameter(collectionData, "data");
        Intrinsics.checkNotNullParameter(text, "text");
        String collectionId = collectionData.getId();
        String blockName = collectionData.getName();
        String linkType = linkEntity.getType();
        // Null link type, address and text are sent as empty strings, so tracking never receives a
        // null for them.
        String linkTypeName = linkType == null ? "" : linkType;
        String linkAddress = linkEntity.getLink();
        String linkAddressValue = linkAddress == null ? "" : linkAddress;
        String linkText = linkEntity.getText();
        String linkTextValue = linkText == null ? "" : linkText;
        // The label is looked up by the collection's layout in the banner label map; a layout with
        // no entry sends an empty string.
        String colorName = CardItem.Companion.getBannerLabels().get(collectionData.getLayout());
        String colorType = colorName == null ? "" : colorName;
        // The fixed page label, the collection id and name, the position, the link fields, the
        // caller's text and the label fill the tracked values; the rest get empty strings and -1.
        SensorsBridge.trackFollowPageLinkExposure(
                "关注页面",
                "",
                "",
                collectionId,
                blockName,
                position,
                linkTypeName,
                linkAddressValue,
                linkTextValue,
                text,
                colorType,
                "",
                "",
                "", -1, "", "", "", "", "");
        // exposureEvent may be null and is forwarded as it is.
        this.exposureData.setValue(new Event<>(TuplesKt.to(linkEntity, exposureEvent)));
    }

    @Override
    public void onGameClick(int position, @NotNull GameEntity gameEntity, @NotNull String text) {
        Intrinsics.checkNotNullParameter(gameEntity, "game");
        Intrinsics.checkNotNullParameter(text, "text");
        this.gameData.setValue(new Event<>(gameEntity));
    }

    @Override
    public void onArticleLike(@NotNull String articleId) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        this.articleLikeData.setValue(new Event<>(articleId));
    }

    @Override
    public void onMediaClick(@NotNull CollectionData collectionData) {
        Intrinsics.checkNotNullParameter(collectionData, "data");
        this.mediaData.setValue(new Event<>(collectionData));
    }

    @Override
    public void setConcern(@NotNull String userId, boolean follow) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // A logged-out user gets login(), which fires loginRequestLiveData, not requestLogin. The
        // request is added to disposables, so clearDisposables cancels it.
        if (LoginChecker.isLoggedIn()) {
            // ConcernCallback reports the outcome with a toast and, when a reply arrives, posts
            // EBUserFollow for this user.
            this.forumService.updateFollowing(userId, follow).compose(ExtensionsKt.toMainThreadFlowable()).doOnSubscribe(this.disposables::add).subscribe(new ConcernCallback(follow, this, userId));
        } else {
            login();
        }
    }

    /**
     * Posts to loginLiveData, a different stream from the one login uses.
     */
    @Override
    public void requestLogin() {
        this.loginData.setValue(new Event<>(Unit.INSTANCE));
    }

    @Override
    public void postVerifyCode(@NotNull String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.codeData.setValue(new Event<>(code));
    }

    @Override
    public void login() {
        this.loginRequestData.setValue(new Event<>(Unit.INSTANCE));
    }

    /**
     * Reloads the followed users and swaps them into the header item only. The reply is dropped if
     * no list has loaded yet or the first item is not a FollowUserItem, and nothing here changes
     * the list on failure.
     */
    public final void updateFollowState() {
        Disposable disposable = this.forumService.loadFollowedUsers().compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<List<FollowUserEntity>>() {
            @Override
            public void onSuccess(@NotNull List<FollowUserEntity> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                List<FeedItem> listFeedItem = listData.getValue();
                if (listFeedItem == null) {
                    return;
                }

                FeedItem firstItem = CollectionsKt.getOrNull(listFeedItem, 0);
                if (firstItem instanceof FollowUserItem) {
                    // The first item is replaced by a copy holding the new users inside a fresh
                    // mutable list, so the old list object is left as it was.
                    FollowUserItem copy = FollowUserItem.copy$default((FollowUserItem) firstItem, false, data, 1, null);
                    List<FeedItem> mutable = CollectionsKt.toMutableList(listFeedItem);
                    mutable.set(0, copy);
                    // videoList is not rebuilt here, but position 0 is a FollowUserItem before and
                    // after, so its placeholder video entry still fits; refreshLiveData is not
                    // updated either.
                    listData.setValue(mutable);
                }
            }
        });
        CompositeDisposable compositeDisposable = this.disposables;
        compositeDisposable.add(disposable);
    }

    /**
     * Cancels the pending requests added above, including those started by setConcern and
     * deleteArticle.
     */
    @Override
    public void clearDisposables() {
        this.disposables.clear();
    }

    /**
     * clearDisposables is also a public listener method, and clear, unlike dispose, leaves the
     * CompositeDisposable able to accept new requests afterwards.
     */
    @Override
    protected void onCleared() {
        clearDisposables();
    }
}
