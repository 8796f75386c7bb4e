/*
 * Drives a paged feed screen. loadInitialFeed resets to page 1 and fetches the first page, which
 * may start with a follow-users card. loadMoreFeed appends later pages. Both publish the list
 * through feedData and the load progress through listState. The calls share page, type and
 * videoList, and videoList is rebuilt from the feed so its indexes match feed positions. Most
 * FollowItemListener callbacks only wrap their arguments in an Event on a LiveData for the screen
 * to observe, while follow and like clicks also send network requests. All subscriptions go into
 * one CompositeDisposable, which is disposed in onCleared.
 */
package com.gh.gamecenter.forum.home.follow.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.FollowUserEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.CustomManager;

import custom.CollectionEntity;
import home.custom.CardItem;

import app.event.Event;

import feed.items.FeedItem;
import feed.FeedVideoItem;
import feed.FollowUsersItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import listener.FollowItemListener;

import login.LoginCheckUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import repository.FollowRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.paging.LoadState;

import helper.AnalyticsTracker;

public final class FollowHomeViewModel extends AndroidViewModel implements FollowItemListener {

    /**
     * Page number to request next. loadInitialFeed sets it to 1 before its request, and each
     * successful non-empty page adds one, so after the first page loads it holds 2.
     */
    public int page = 1;
    /**
     * Collects every request subscription so that onCleared can cancel them all at once. With
     * RxJava, a subscription added after dispose is disposed at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final FollowRepository api = FollowRepository.Companion.getInstance();
    public final CustomManager customManager = CustomManager.Companion.getInstance();
    /**
     * Feed type from the last loadInitialFeed call. loadMoreFeed reuses it, so later pages are of
     * the same type as the first.
     */
    public String type = "";
    /**
     * Holds one entry per feed item, in feed order. Items that are not videos get an empty
     * ForumVideoEntity, so a feed position can index this list directly.
     */
    public List<? extends ForumVideoEntity> videoList = Collections.emptyList();
    /**
     * The pending load-more request, kept so that a new initial load can cancel it.
     */
    private Disposable loadMoreSubscription;

    /**
     * Each MutableLiveData below is paired with a LiveData field that refers to the same object,
     * typed read-only for observers.
     */
    public final MutableLiveData<List<FeedItem>> feedData = new MutableLiveData<>();
    public final LiveData<List<FeedItem>> feedLiveData = feedData;

    /**
     * Pairs the current load state with whether the load came from a swipe refresh. Load-more
     * states always carry false.
     */
    public final MutableLiveData<Pair<LoadState, Boolean>> listState = new MutableLiveData<>();
    public final LiveData<Pair<LoadState, Boolean>> listStateLiveData = listState;

    /**
     * True only when the first item of the initial page is a follow-users card with at least one
     * user.
     */
    public final MutableLiveData<Boolean> concernFlag = new MutableLiveData<>();
    public final LiveData<Boolean> concernFlagLiveData = concernFlag;

    /**
     * Carries the clicked position together with the whole user list given to onFollowUserClick.
     */
    public final MutableLiveData<Event<Pair<Integer, List<FollowUserEntity>>>> followUsers = new MutableLiveData<>();
    public final LiveData<Event<Pair<Integer, List<FollowUserEntity>>>> followUsersLiveData = followUsers;

    public final MutableLiveData<Event<Unit>> retryEventMutable = new MutableLiveData<>();
    public final LiveData<Event<Unit>> retryEventLiveData = retryEventMutable;

    public final MutableLiveData<Event<Unit>> loginEventMutable = new MutableLiveData<>();
    public final LiveData<Event<Unit>> loginEventLiveData = loginEventMutable;

    public final MutableLiveData<Event<Pair<LinkEntity, ExposureEvent>>> linkExposureMutable = new MutableLiveData<>();
    public final LiveData<Event<Pair<LinkEntity, ExposureEvent>>> linkExposureLiveData = linkExposureMutable;

    public final MutableLiveData<Event<GameEntity>> gameClickMutable = new MutableLiveData<>();
    public final LiveData<Event<GameEntity>> gameClickLiveData = gameClickMutable;

    public final MutableLiveData<Event<CollectionEntity.ContentLabelGroup>> dataEventMutable = new MutableLiveData<>();
    public final LiveData<Event<CollectionEntity.ContentLabelGroup>> dataEventLiveData = dataEventMutable;

    public final MutableLiveData<Event<String>> userIdEventMutable = new MutableLiveData<>();
    public final LiveData<Event<String>> userIdEventLiveData = userIdEventMutable;

    public final MutableLiveData<Event<Pair<Integer, ArticleEntity>>> articleClickMutable = new MutableLiveData<>();
    public final LiveData<Event<Pair<Integer, ArticleEntity>>> articleClickLiveData = articleClickMutable;

    public final MutableLiveData<Event<DorsaniaEntity>> dorsaniaEventMutable = new MutableLiveData<>();
    public final LiveData<Event<DorsaniaEntity>> dorsaniaEventLiveData = dorsaniaEventMutable;

    public final MutableLiveData<Event<String>> articleLikeRequestMutable = new MutableLiveData<>();
    public final LiveData<Event<String>> articleLikeRequestLiveData = articleLikeRequestMutable;

    public final MutableLiveData<Event<String>> articleLikedMutable = new MutableLiveData<>();
    public final LiveData<Event<String>> articleLikedLiveData = articleLikedMutable;

    public final MutableLiveData<Event<String>> articleShareMutable = new MutableLiveData<>();
    public final LiveData<Event<String>> articleShareLiveData = articleShareMutable;

    public final MutableLiveData<Event<ConcernEntity>> concernMutable = new MutableLiveData<>();
    public final LiveData<Event<ConcernEntity>> concernLiveData = concernMutable;

    public final MutableLiveData<Event<String>> codeMutable = new MutableLiveData<>();
    public final LiveData<Event<String>> codeLiveData = codeMutable;

    public FollowHomeViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Resets paging and replaces the whole feed with page 1. It reports INIT_LOADING first, so the
     * screen can show its loading state before the request starts.
     */
    public final void loadInitialFeed(boolean includeFollowUsers, @NotNull String type, boolean isFromSwipeRefresh) {
        page = 1;
        this.type = type;
        listState.setValue(new Pair<>(LoadState.INIT_LOADING, isFromSwipeRefresh));
        // CompositeDisposable.remove also disposes the subscription, so a load-more still in
        // flight cannot append an older page onto the new first page.
        if (loadMoreSubscription != null) {
            disposables.remove(loadMoreSubscription);
            loadMoreSubscription = null;
        }
        Disposable subscription = api.fetchInitialFeed(includeFollowUsers, this.type, page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<List<? extends FeedItem>>() {
                    @Override
                    public void onSuccess(@NotNull List<? extends FeedItem> data) {
                        // Rebuilds videoList from this page alone, matching feedData, which is
                        // replaced rather than extended further down.
                        setVideoListFromFeed(data);
                        FeedItem firstItem = CollectionsKt.firstOrNull(data);
                        // Only position 0 is checked. A follow-users card anywhere else does not
                        // set the flag.
                        FollowUsersItem followUsersItem = firstItem instanceof FollowUsersItem ? (FollowUsersItem) firstItem : null;
                        boolean hasFollowUsers = false;
                        if (followUsersItem != null) {
                            Collection<?> users = followUsersItem.getFollowUsers();
                            if (users != null && !users.isEmpty()) {
                                hasFollowUsers = true;
                            }
                        }
                        concernFlag.setValue(hasFollowUsers);
                        // The state is set before the data, and page moves from 1 to 2 before
                        // observers see the new list, so a load-more they trigger asks for page 2.
                        listState.setValue(new Pair<>(LoadState.INIT_LOADED, isFromSwipeRefresh));
                        page += 1;
                        feedData.setValue((List<FeedItem>) data);
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        super.onFailure(exception);
                        // The state still moves to INIT_LOADED so the loading indicator stops.
                        // feedData and videoList keep their previous contents.
                        listState.setValue(new Pair<>(LoadState.INIT_LOADED, isFromSwipeRefresh));
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Builds a list parallel to data. For example, [video A, article, video B] becomes [A's video,
     * empty entity, B's video], three entries for three items.
     */
    public final void setVideoListFromFeed(List<? extends FeedItem> data) {
        ArrayList<ForumVideoEntity> videos = new ArrayList<>(data.size());
        for (FeedItem feedItem : data) {
            if (feedItem instanceof FeedVideoItem) {
                videos.add(((FeedVideoItem) feedItem).getVideo().getForumVideo());
            } else {
                videos.add(new ForumVideoEntity());
            }
        }
        videoList = videos;
    }

    /**
     * Reloads only the follow-users card. It does nothing when no feed has been published or when
     * position 0 is not a FollowUsersItem, so the card is never added here.
     */
    public final void refreshFollowUsers() {
        disposables.add(api.fetchFollowUsers()
                .compose(ExtensionsKt.singleToMain())
                .subscribe(new BiResponse<List<FollowUserEntity>>() {
                    @Override
                    public void onSuccess(@NotNull List<FollowUserEntity> data) {
                        List<FeedItem> itemList = feedData.getValue();
                        if (itemList == null) {
                            return;
                        }
                        FeedItem feedUserItem = CollectionsKt.getOrNull(itemList, 0);
                        if (feedUserItem instanceof FollowUsersItem) {
                            // Mask 1 keeps the first property and replaces only the user list
                            FeedItem newFollowUsersItem = FollowUsersItem.copy$default((FollowUsersItem) feedUserItem, false, data, 1, null);
                            // The list is copied and the copy is published, so the list observers
                            // already hold is not changed in place.
                            List<FeedItem> newItemList = new ArrayList<>(itemList);
                            newItemList.set(0, newFollowUsersItem);
                            feedData.setValue(newItemList);
                        }
                    }
                }));
    }

    /**
     * Fetches the next page, using the type and page left by the earlier loads.
     */
    public final void loadMoreFeed() {
        listState.setValue(new Pair<>(LoadState.LIST_LOADING, false));
        loadMoreSubscription = api.fetchFeed(type, page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<List<? extends FeedItem>>() {
                    @Override
                    public void onSuccess(@NotNull List<? extends FeedItem> data) {
                        // An empty page means the end of the feed. page is not advanced, so a
                        // later call asks for the same page again.
                        if (data.isEmpty()) {
                            listState.setValue(new Pair<>(LoadState.LIST_OVER, false));
                        } else {
                            listState.setValue(new Pair<>(LoadState.LIST_LOADED, false));
                            addFeedData(data);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        super.onFailure(exception);
                        // page is not advanced on failure, so a retry asks for the same page.
                        listState.setValue(new Pair<>(LoadState.LIST_FAILED, false));
                    }
                });
        disposables.add(loadMoreSubscription);
    }

    /**
     * Appends a page to the current feed. When no feed has been published yet, the page alone
     * becomes the feed. For example, with page at 2 and 10 items already shown, a page of 10 gives
     * a 20-item list, a 20-entry videoList, and page 3.
     */
    public final void addFeedData(List<? extends FeedItem> data) {
        List<? extends FeedItem> newFeedList = data;
        List<FeedItem> currentFeedList = feedLiveData.getValue();
        if (currentFeedList != null) newFeedList = CollectionsKt.plus(currentFeedList, data);
        // videoList is rebuilt from the whole merged list, not only the new page, so its indexes
        // keep matching.
        setVideoListFromFeed(newFeedList);
        feedData.setValue((List<FeedItem>) newFeedList);
        ++page;
    }

    /**
     * Replaces the list wholesale. The next feed load overwrites it.
     */
    public final void setVideoList(@NotNull List<? extends ForumVideoEntity> videoList) {
        this.videoList = videoList;
    }

    @NotNull
    public final List<ForumVideoEntity> getVideoList() {
        // Unchecked cast of the wildcard list. Callers get the same list object, not a copy.
        return (List<ForumVideoEntity>) videoList;
    }

    /**
     * 关注
     */
    @Override
    public void onFollowClick(@NotNull String userId, boolean isFollow) {
        // A user who is not logged in gets a login event and no request is sent.
        if (LoginCheckUtils.isLogin()) {
            api.followUser(userId, isFollow).compose(ExtensionsKt.observableToMain())
                    .doOnSubscribe(disposables::add)
                    .subscribe(new FollowResponse(isFollow, this, userId));
        } else {
            login();
        }
    }

    @Override
    public void login() {
        loginEventMutable.setValue(new Event<>(Unit.INSTANCE));
    }

    @Override
    public void onRetryClick() {
        retryEventMutable.setValue(new Event<>(Unit.INSTANCE));
    }

    @Override
    public void onUserIdClick(@NotNull String userId) {
        userIdEventMutable.setValue(new Event<>(userId));
    }

    @Override
    public void onArticleClick(int position, @NotNull ArticleEntity article) {
        articleClickMutable.setValue(new Event<>(new Pair<>(position, article)));
    }

    @Override
    public void onArticleShare(@NotNull String articleId) {
        articleShareMutable.setValue(new Event<>(articleId));
    }

    @Override
    public void onArticleLike(@NotNull String articleId) {
        // The request event is published before the network call, so the screen can react at once.
        // articleLiked follows only when the server reports status "success".
        articleLikeRequestMutable.setValue(new Event<>(articleId));
        api.likeArticle(articleId).compose(ExtensionsKt.observableToMain())
                .doOnSubscribe(disposables::add)
                .subscribe(new JSONObjectResponse() {
                    @Override
                    public void onResponse(@NotNull JSONObject response) {
                        super.onResponse(response);
                        // An empty response object is ignored. A response without a string
                        // "status" throws JSONException, which is printed, and no liked event is
                        // sent.
                        if (response.length() != 0) {
                            try {
                                if ("success".equals(response.getString("status"))) {
                                    articleLikedMutable.setValue(new Event<>(articleId));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void onConcernClick(@NotNull ConcernEntity concernEntity) {
        concernMutable.setValue(new Event<>(concernEntity));
    }

    @Override
    public void onCodeClick(@NotNull String code) {
        codeMutable.setValue(new Event<>(code));
    }

    @Override
    public void onContentLabelClick(@NotNull CollectionEntity.ContentLabelGroup data) {
        dataEventMutable.setValue(new Event<>(data));
    }

    @Override
    public void onGameClick(int position, @NotNull GameEntity game, @NotNull String linkName) {
        // Only the game is forwarded. The position and linkName arguments are dropped.
        gameClickMutable.setValue(new Event<>(game));
    }

    @Override
    public void onDorsaniaClick(@NotNull DorsaniaEntity dorsaniaEntity) {
        dorsaniaEventMutable.setValue(new Event<>(dorsaniaEntity));
    }

    @Override
    public void onLinkExposure(int position, @NotNull LinkEntity link, @NotNull CollectionEntity.ContentLabelGroup data, @NotNull String linkPosition, @Nullable ExposureEvent event) {
        // Records the link click for analytics, then forwards the link and its exposure event.
        // Null link fields and an unmapped card type are sent to the tracker as empty strings.
        String collectionId = data.getCollectionId();
        String collectionName = data.getCollectionName();
        String linkName = link.getName();
        String linkId = link.getId();
        String linkUrl = link.getUrl();
        // The display type name is looked up in CardItem's type map by the card group's type.
        String typeName = (String) CardItem.Companion.getTypeMap().get(data.getType());
        // Mask 1046528 leaves parameters 11 to 19 at their defaults
        AnalyticsTracker.trackLinkClick("关注页面", "", "", collectionId, collectionName, position, linkName == null ? "" : linkName, linkId == null ? "" : linkId, linkUrl == null ? "" : linkUrl, linkPosition, typeName == null ? "" : typeName);
        linkExposureMutable.setValue(new Event<>(new Pair<>(link, event)));
    }

    @Override
    public void onFollowUserClick(int position, @NotNull List<FollowUserEntity> data) {
        // getOrNull returns null for an out-of-range position, so a stale position does nothing:
        // no tracking and no event.
        final FollowUserEntity user = CollectionsKt.getOrNull(data, position);
        if (user == null) {
            return;
        }
        String userName = user.getUser().getName();
        // Only the user name is null-guarded. The source id, type and name are passed through as
        // returned.
        AnalyticsTracker.INSTANCE.trackEntityClick(userName == null ? "" : userName, user.getSource().getId(), user.getSource().getType(), user.getSource().getName());
        followUsers.setValue(new Event<>(new Pair<>(position, data)));
    }

    @NotNull
    public final CustomManager getCustomManagerInstance() {
        return customManager;
    }

    @NotNull
    public final LiveData<List<FeedItem>> getFeedLiveData() {
        return feedLiveData;
    }

    @NotNull
    public final LiveData<Pair<LoadState, Boolean>> getListStateLiveData() {
        return listStateLiveData;
    }

    @NotNull
    public final LiveData<Boolean> getConcernFlagLiveData() {
        return concernFlagLiveData;
    }

    @NotNull
    public final LiveData<Event<Pair<Integer, List<FollowUserEntity>>>> getFollowUsersLiveData() {
        return followUsersLiveData;
    }

    @NotNull
    public final LiveData<Event<String>> getCodeSignal() {
        return codeLiveData;
    }

    @NotNull
    public final LiveData<Event<String>> getArticleLinkSignal() {
        return articleLikedLiveData;
    }

    @NotNull
    public final LiveData<Event<String>> getUserIdSignal() {
        return userIdEventLiveData;
    }

    @NotNull
    public final LiveData<Event<String>> getCommentCodeSignal() {
        return articleShareLiveData;
    }

    @NotNull
    public final LiveData<Event<ConcernEntity>> getConcernSignal() {
        return concernLiveData;
    }

    @NotNull
    public final LiveData<Event<CollectionEntity.ContentLabelGroup>> getCustomManager() {
        return dataEventLiveData;
    }

    @NotNull
    public final LiveData<Event<GameEntity>> getGameLiveData() {
        return gameClickLiveData;
    }

    @NotNull
    public final LiveData<Event<Pair<Integer, ArticleEntity>>> getArticleSignal() {
        return articleClickLiveData;
    }

    @NotNull
    public final LiveData<Event<String>> getArticleLikeRequestSignal() {
        return articleLikeRequestLiveData;
    }

    @NotNull
    public final LiveData<Event<DorsaniaEntity>> getDorsaniaSignal() {
        return dorsaniaEventLiveData;
    }

    @NotNull
    public final LiveData<Event<Pair<LinkEntity, ExposureEvent>>> getExposureSignal() {
        return linkExposureLiveData;
    }

    @NotNull
    public final LiveData<Event<Unit>> getFollowSignal() {
        return retryEventLiveData;
    }

    @NotNull
    public final LiveData<Event<Unit>> getLoginSignal() {
        return loginEventLiveData;
    }

    @Override
    public void onCleared() {
        // Cancels every request still registered. Callbacks from cancelled requests do not run
        // afterwards, so they cannot write to LiveData.
        disposables.dispose();
    }
}
