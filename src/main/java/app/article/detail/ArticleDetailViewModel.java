/*
 * Holds the state of an article detail page and runs its network actions: loading the article with
 * its related contents, voting, following the author, collecting, moderator actions and
 * activity-label edits. Actions call getApi3() and subscribe a Response callback that, on success,
 * may mutate the cached articleDetail in place and posts the outcome to one of the MutableLiveData
 * fields the page observes. Vote, oppose and follow changes are also posted to SyncManager, keyed
 * by the article id. Comments are not fetched here: fetchObservable yields an empty list and
 * mergeListData only assembles a header item and a sort item, so loadArticleDetail must set the
 * header before that list can appear.
 */
package app.article.detail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.VoteEntity;
import com.gh.gamecenter.eventbus.EBCollectionChanged;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.CommunityTopEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.article.detail2.BaseCommentViewModel;
import app.analytics.CollectionManager;
import app.analytics.ErrorHelper;
import app.analytics.GameBbsTracker;
import app.tracking.ExtensionsKt;
import json.JsonBuilder;
import sync.SyncManager;
import app.utils.ToastUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.Observable;

import kotlin.text.StringsKt;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public final class ArticleDetailViewModel extends BaseCommentViewModel {

    /**
     * Set with setValue in loadArticleDetail's main-thread success callback, holding the same
     * object as articleDetail.
     */
    @NotNull public final MutableLiveData<ArticleDetailEntity> detailLiveData;
    /**
     * Null until loadArticleDetail succeeds. The vote, oppose and label callbacks mutate this
     * object in place, so their changes also show in the value detailLiveData already holds.
     */
    @Nullable public ArticleDetailEntity articleDetail;
    /**
     * Only used to report the content recommendation after each successful detail load.
     */
    @NotNull public final String recommendId;
    /**
     * The outcome of a follow change, posted by FollowUserCallback: true after a follow succeeds,
     * false after an unfollow succeeds.
     */
    @NotNull public final MutableLiveData<Boolean> followLiveData;
    /**
     * Not a separate stream: the constructor points it at followLiveData, so both getters return
     * one instance.
     */
    @NotNull public final MutableLiveData<Boolean> followStateLiveData;
    /**
     * Receives the outcome of likeComment, true on success and false on failure.
     */
    @NotNull public final MutableLiveData<Boolean> followResultLiveData;
    /**
     * Posted only on success: true after moveToCategory, false after cancelTop, and the caller's
     * flag after topArticle.
     */
    @NotNull public final MutableLiveData<Boolean> topLiveData;
    /**
     * Carries the VoteEntity the server returns after an upvote or a cancelled vote.
     */
    @NotNull public final MutableLiveData<VoteEntity> voteLiveData;
    /**
     * True after addCollection succeeds, false after cancelPraise succeeds.
     */
    @NotNull public final MutableLiveData<Boolean> collectionLiveData;
    /**
     * Receives the outcome of reportArticle.
     */
    @NotNull public final MutableLiveData<Boolean> reportLiveData;
    /**
     * Not final; setPinLiveData can swap the instance, and observers still attached to the old one
     * stop receiving posts.
     */
    @NotNull public MutableLiveData<Boolean> pinLiveData;
    /**
     * Receives the outcome of highlightArticle; replaceable through setEssenceLiveData, like
     * pinLiveData.
     */
    @NotNull public MutableLiveData<Boolean> essenceLiveData;
    /**
     * Receives the outcome of blockArticle, which deleteArticle also goes through.
     */
    @NotNull public final MutableLiveData<Boolean> blockLiveData;
    /**
     * Receives the outcome of hideArticle and is also what getApplyHighlightLiveData returns.
     */
    @NotNull public final MutableLiveData<Boolean> hideLiveData;
    @NotNull public final MutableLiveData<Boolean> favoriteLiveData;
    /**
     * Updated by setSortType only when the sort type actually changes.
     */
    @NotNull public MutableLiveData<SortType> sortTypeLiveData;
    /**
     * Filled during loadArticleDetail, with an empty list when the related-content request fails;
     * mergeListData checks whether it holds any items.
     */
    @NotNull public MutableLiveData<List<ArticleEntity>> relatedContentLiveData;
    /**
     * Receives articleDetail after updateActivityLabel applies a new label locally.
     */
    @NotNull public final MutableLiveData<ArticleDetailEntity> labelLiveData;


    public ArticleDetailViewModel(@NotNull final Application application,
                                  @NotNull final String articleId,
                                  @NotNull final String communityId,
                                  @NotNull final String recommendId,
                                  @NotNull final String topCommentId) {
        // The superclass gets articleId, communityId and topCommentId, with empty strings in the
        // other three string positions; every LiveData here starts without a value.
        super(application, articleId, "", "", communityId, "", topCommentId);
        this.recommendId = recommendId;
        this.detailLiveData = new MutableLiveData<>();
        this.followLiveData = new MutableLiveData<>();
        // An alias rather than a new instance, so a post on followLiveData reaches observers of
        // followStateLiveData.
        this.followStateLiveData = followLiveData;
        this.followResultLiveData = new MutableLiveData<>();
        this.topLiveData = new MutableLiveData<>();
        this.voteLiveData = new MutableLiveData<>();
        this.collectionLiveData = new MutableLiveData<>();
        this.reportLiveData = new MutableLiveData<>();
        this.pinLiveData = new MutableLiveData<>();
        this.essenceLiveData = new MutableLiveData<>();
        this.blockLiveData = new MutableLiveData<>();
        this.hideLiveData = new MutableLiveData<>();
        this.favoriteLiveData = new MutableLiveData<>();
        this.sortTypeLiveData = new MutableLiveData<>();
        this.relatedContentLiveData = new MutableLiveData<>();
        this.labelLiveData = new MutableLiveData<>();
    }

    /**
     * Empty override: the list on this page is assembled by mergeListData from the header and sort
     * items, not by paging.
     */
    @Override
    public void initPaging() {
    }

    /**
     * Posts two entries keyed by the article id: the current vote count and whether the user has
     * voted. Each value is null when articleDetail, its count or its me is missing. The vote and
     * oppose callbacks call it after updating articleDetail, so the posted values are the updated
     * ones.
     */
    public final void syncArticleState() {
        String id = getArticleId();
        SyncManager.INSTANCE.postSyncData(
            new SyncDataEntity(id, "ARTICLE_VOTE_COUNT", articleDetail != null && articleDetail.getCount() != null ? articleDetail.getCount().getVote() : null, true, false, true));
        SyncManager.INSTANCE.postSyncData(
            new SyncDataEntity(id, "ARTICLE_VOTE", articleDetail != null && articleDetail.getMe() != null ? articleDetail.getMe().isVoted() : null, true, false, true));
    }

    /**
     * Posts the follow flag under IS_FOLLOWER keyed by the article id, not the author's id.
     * FollowUserCallback reaches it through syncFollowState once a follow change succeeds.
     */
    public final void saveFollowState(boolean follow) {
        String id = getArticleId();
        SyncManager.INSTANCE.postSyncData(
            new SyncDataEntity(id, "IS_FOLLOWER", follow, true, false, true));
    }

    /**
     * On success, clears praised, sets voted and adds one to the local count (a count of 7 becomes
     * 8), then posts the server's VoteEntity and syncs. The count is changed locally rather than
     * read from the response.
     */
    public final void upvoteArticle() {
        getApi3()
            .voteArticle(getArticleId())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<VoteEntity>() {
                @Override
                public void onResponse(@Nullable VoteEntity response) {
                    if (articleDetail != null && articleDetail.getMe() != null) {
                        // Voting clears praised, the reverse of what addCollection does.
                        articleDetail.getMe().setPraised(false);
                    }
                    if (articleDetail != null && articleDetail.getMe() != null) {
                        articleDetail.getMe().setVoted(true);
                    }
                    // requireNonNull throws when articleDetail is null, so this relies on
                    // loadArticleDetail having succeeded first; getCount() is assumed non-null
                    // here.
                    Count count = Objects.requireNonNull(articleDetail).getCount();
                    count.setVote(count.getVote() + 1);
                    voteLiveData.postValue(response);
                    ArticleDetailViewModel.this.syncArticleState();
                }

                @Override
                public void onFailure(@Nullable HttpException e) {
                    try {
                        retrofit2.Response<?> errorResponse;
                        ResponseBody errorBody;
                        String errorMessage;
                        if (e != null && (errorResponse = e.response()) != null && (errorBody = errorResponse.errorBody()) != null) {
                            // OkHttp's string() consumes the body, so it can be read only once.
                            errorMessage = errorBody.string();
                        } else {
                            errorMessage = null;
                        }
                        ErrorHelper.handleError(getApplication(), errorMessage, false, null, null, null, null, null, null, 508, null);
                    } catch (IOException ex) {
                        throw rethrow(ex);
                    }
                }
            });
    }

    /**
     * Mirror of upvoteArticle: on success it clears voted and subtracts one from the local count
     * (8 becomes 7), leaving praised untouched, then posts the VoteEntity and syncs.
     */
    public final void cancelVote() {
        getApi3()
            .unvoteArticle(getArticleId())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<VoteEntity>() {
                @Override
                public void onResponse(@Nullable VoteEntity response) {
                    if (articleDetail != null && articleDetail.getMe() != null) {
                        articleDetail.getMe().setVoted(false);
                    }
                    Count count = Objects.requireNonNull(articleDetail).getCount();
                    count.setVote(count.getVote() - 1);
                    voteLiveData.postValue(response);
                    ArticleDetailViewModel.this.syncArticleState();
                }

                @Override
                public void onFailure(@Nullable HttpException e) {
                    try {
                        retrofit2.Response<?> errorResponse;
                        ResponseBody errorBody;
                        String errorMessage;
                        if (e != null && (errorResponse = e.response()) != null && (errorBody = errorResponse.errorBody()) != null) {
                            errorMessage = errorBody.string();
                        } else {
                            errorMessage = null;
                        }
                        ErrorHelper.handleError(getApplication(), errorMessage, false, null, null, null, null, null, null, 508, null);
                    } catch (IOException ex) {
                        throw rethrow(ex);
                    }
                }
            });
    }

    /**
     * Takes the author id from the loaded article. requireNonNull throws NullPointerException
     * before any request is sent if the article or its user is missing.
     */
    public final void followAuthor() {
        String userId = articleDetail != null && articleDetail.getUser() != null ? articleDetail.getUser().getId() : null;
        Objects.requireNonNull(userId);
        changeFollow(true, userId);
    }

    /**
     * Same guard as followAuthor, then asks changeFollow for an unfollow.
     */
    public final void unfollowAuthor() {
        String userId = articleDetail != null && articleDetail.getUser() != null ? articleDetail.getUser().getId() : null;
        Objects.requireNonNull(userId);
        changeFollow(false, userId);
    }

    /**
     * Picks followUser or unfollowUser by the flag, and hands the same flag and user id to
     * FollowUserCallback, which posts the result and broadcasts the change.
     */
    public final void changeFollow(final boolean follow, final String userId) {
        (follow ? getApi3().followUser(userId) : getApi3().unfollowUser(userId))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new FollowUserCallback(follow, this, userId));
    }

    /**
     * Sends the oppose request for this community and article. On success: if the user had voted,
     * the count drops by one (8 becomes 7); then praised is set, voted is cleared,
     * collectionLiveData receives true, and the state is synced.
     */
    public final void addCollection() {
        getApi3().opposeArticle(getCommunityId(), getArticleId())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onResponse(@Nullable ResponseBody response) {
                    // Read before voted is cleared below, so the count falls only when a vote is
                    // actually withdrawn.
                    boolean canceled = articleDetail != null && articleDetail.getMe() != null && articleDetail.getMe().isVoted();
                    if (canceled) {
                        Count count = Objects.requireNonNull(articleDetail).getCount();
                        count.setVote(count.getVote() - 1);
                    }
                    if (articleDetail != null && articleDetail.getMe() != null) {
                        articleDetail.getMe().setPraised(true);
                    }
                    if (articleDetail != null && articleDetail.getMe() != null) {
                        articleDetail.getMe().setVoted(false);
                    }
                    collectionLiveData.postValue(true);
                    ArticleDetailViewModel.this.syncArticleState();
                }

                @Override
                public void onFailure(@Nullable HttpException e) {
                    try {
                        retrofit2.Response<?> errorResponse;
                        ResponseBody errorBody;
                        String errorMessage;
                        if (e != null && (errorResponse = e.response()) != null && (errorBody = errorResponse.errorBody()) != null) {
                            errorMessage = errorBody.string();
                        } else {
                            errorMessage = null;
                        }
                        ErrorHelper.handleError(getApplication(), errorMessage, false, null, null, null, null, null, null, 508, null);
                    } catch (IOException ex) {
                        throw rethrow(ex);
                    }
                }
            });
    }

    /**
     * Sends the unoppose request. On success it only clears praised and posts false; the vote
     * count and voted flag stay as they are. This chain has no observeOn, so the callbacks run on
     * an io thread and touch LiveData only through postValue.
     */
    public final void cancelPraise() {
        getApi3().unopposeArticle(getCommunityId(), getArticleId())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onResponse(@Nullable ResponseBody response) {
                    if (articleDetail != null && articleDetail.getMe() != null) {
                        articleDetail.getMe().setPraised(false);
                    }
                    collectionLiveData.postValue(false);
                    ArticleDetailViewModel.this.syncArticleState();
                }

                @Override
                public void onFailure(@Nullable HttpException e) {
                    try {
                        retrofit2.Response<?> errorResponse;
                        ResponseBody errorBody;
                        String errorMessage;
                        if (e != null && (errorResponse = e.response()) != null && (errorBody = errorResponse.errorBody()) != null) {
                            errorMessage = errorBody.string();
                        } else {
                            errorMessage = null;
                        }
                        ErrorHelper.handleError(getApplication(), errorMessage, false, null, null, null, null, null, null, 508, null);
                    } catch (IOException ex) {
                        throw rethrow(ex);
                    }
                }
            });
    }

    /**
     * Picks the favorite or unfavorite request by collect. On failure it only shows the matching
     * toast and never invokes the callback. On success it broadcasts EBCollectionChanged, passes
     * collect to the callback and shows a toast.
     */
    public final void toggleCollection(final boolean collect, @NotNull final Function1<? super Boolean, Unit> callback) {
        (collect ? getApi3().favoriteCommunityArticle(getArticleId()) : getApi3().unFavoriteArticle(getArticleId()))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(@Nullable HttpException e) {
                    if (collect) {
                        String hint = getApplication().getString(R.string.collection_failure);
                        ToastUtils2.show(hint);
                    } else {
                        String hint = getApplication().getString(R.string.collection_cancel_failure);
                        ToastUtils2.show(hint);
                    }
                }

                @Override
                public void onResponse(@Nullable ResponseBody response) {
                    // Broadcast on the default EventBus before the callback runs, and only when
                    // the request succeeds.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EBCollectionChanged(getArticleId(), collect, CollectionManager.CollectionType.COMMUNITY_ARTICLE));

                    if (collect) {
                        callback.invoke(true);
                        String hint = getApplication().getString(R.string.collection_success);
                        ToastUtils2.show(hint);
                    } else {
                        callback.invoke(false);
                        String hint = getApplication().getString(R.string.collection_cancel);
                        ToastUtils2.show(hint);
                    }
                }
            });
    }

    /**
     * Collects the article when the user has not collected it yet, else removes it (toggleCollection
     * with the current state of me); the callback gets the new state.
     */
    public final void toggleFavorite(@NotNull final Function1<? super Boolean, Unit> callback) {
        ArticleDetailEntity detail = articleDetail;
        // Collect is true when there is no article, no me, or the article is not yet a favorite.
        // For example, isArticleFavorite() returning true gives collect false, which sends the
        // unfavorite request.
        toggleCollection(detail == null || detail.getMe() == null || !detail.getMe().isArticleFavorite(), callback);
    }

    /**
     * Votes on a comment by id. The super calls keep the base Response handling before the outcome
     * is posted.
     */
    public final void likeComment(@Nullable String commentId) {
        getApi3().voteArticleComment(commentId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(@Nullable HttpException e) {
                    super.onFailure(e);
                    followResultLiveData.postValue(false);
                }

                @Override
                public void onResponse(@Nullable ResponseBody response) {
                    super.onResponse(response);
                    followResultLiveData.postValue(true);
                }
            });
    }

    public final void updateActivityLabel(@NotNull String articleId, @Nullable ActivityLabelEntity labelEntity) {
        // LabelJsonBuilder writes only tag_activity_id, passing null for it when labelEntity is
        // null.
        RequestBody body = ExtensionsKt.toRequestBody(JsonBuilder.build(new LabelJsonBuilder(labelEntity)));
        getApi3()
            .postArticleActivityTags(articleId, body)
            .compose(ExtensionsKt.toMainThreadFlowable())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(@Nullable HttpException e) {
                    super.onFailure(e);
                    // Failure shows a fixed message and leaves articleDetail unchanged.
                    ToastUtils2.show("修改活动标签失败");
                }

                @Override
                public void onResponse(@Nullable ResponseBody response) {
                    super.onResponse(response);
                    // When no article is loaded, a successful request shows no toast and changes
                    // nothing.
                    ArticleDetailEntity detailEntity = articleDetail;
                    if (detailEntity != null) {
                        // Only a permission flag of exactly 1 applies the label locally and posts
                        // it on labelLiveData; any other value just gets a submitted toast. This
                        // path assumes me and its permissions are present.
                        if (detailEntity.getMe().getPermissions().getUpdateArticleActivityTag() == 1) {
                            // A null label, or a missing identifier or name, stores an empty
                            // string, so a cleared label reads as "" rather than null.
                            detailEntity.setTagActivityId(labelEntity != null && labelEntity.getIdentifier() != null ? labelEntity.getIdentifier() : "");
                            detailEntity.setTagActivityName(labelEntity != null && labelEntity.getLabelName() != null ? labelEntity.getLabelName() : "");
                            getLabelLiveData().postValue(detailEntity);
                            ToastUtils2.show("修改活动标签成功");
                        } else {
                            ToastUtils2.show("提交成功");
                        }
                    }
                }
            });
    }

    /**
     * Sends choicenessArticle for the given id, which may differ from getArticleId(), and posts
     * the outcome to reportLiveData.
     */
    public final void reportArticle(@Nullable String articleId) {
        getApi3().choicenessArticle(articleId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(@Nullable HttpException e) {
                    super.onFailure(e);
                    reportLiveData.postValue(false);
                }

                @Override
                public void onResponse(@Nullable ResponseBody response) {
                    super.onResponse(response);
                    reportLiveData.postValue(true);
                }
            });
    }

    /**
     * Does nothing when no article is loaded. The body carries the current title together with the
     * new top_category_id. The article's own community id is used here rather than
     * getCommunityId(). Failures are left to the base Response handling.
     */
    public final void moveToCategory(@NotNull String topCategoryId) {
        if (articleDetail != null) {
            var params = ExtensionsKt.toJsonBody(
                kotlin.collections.MapsKt.mutableMapOf(new Pair<>("title", articleDetail.getTitle()), new Pair<>("top_category_id", topCategoryId))
            );

            getApi3().updateCommunityArticle(articleDetail.getCommunityId(), articleDetail.getId(), params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        // loadArticleDetail is asynchronous, so topLiveData receives true before
                        // the reloaded article arrives.
                        loadArticleDetail();
                        topLiveData.postValue(true);
                    }
                });
        }
    }

    /**
     * Needs both a loaded article and its top entry; otherwise no request is made. The body sends
     * the top entry's id value as community_article_top_id, and success reloads the detail and
     * posts false.
     */
    public final void cancelTop() {
        ArticleDetailEntity articleDetailEntity = articleDetail;
        if (articleDetailEntity != null) {
            CommunityTopEntity top = articleDetailEntity.getTop();
            if (top != null) {
                var params = ExtensionsKt.toJsonBody(MapsKt.mapOf(
                        new Pair<>("community_article_top_id", top.getIdValue())
                ));

                getApi3().cancelTopArticle(articleDetailEntity.getId(), getCommunityId(), params)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Response<ResponseBody>() {
                            @Override
                            public void onResponse(@Nullable ResponseBody response) {
                                loadArticleDetail();
                                topLiveData.postValue(false);
                            }
                        });
            }
        }
    }

    /**
     * Sends hideCommunityArticle for the given id and posts the outcome to blockLiveData.
     */
    public final void blockArticle(@NotNull String articleId) {
        getApi3()
            .hideCommunityArticle(articleId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(@Nullable HttpException e) {
                    super.onFailure(e);
                    blockLiveData.postValue(false);
                }

                @Override
                public void onResponse(@Nullable ResponseBody response) {
                    super.onResponse(response);
                    blockLiveData.postValue(true);
                }
            });
    }

    /**
     * Sends the same choicenessArticle request as reportArticle, but scheduled through
     * toMainThreadFlowable, and posts the outcome to hideLiveData.
     */
    public final void hideArticle(@Nullable String articleId) {
        getApi3()
            .choicenessArticle(articleId)
            .compose(ExtensionsKt.toMainThreadFlowable())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(@Nullable HttpException e) {
                    super.onFailure(e);
                    hideLiveData.postValue(false);
                }

                @Override
                public void onResponse(@Nullable ResponseBody response) {
                    super.onResponse(response);
                    hideLiveData.postValue(true);
                }
            });
    }

    /**
     * The page's delete and hide items both end here; the outcome goes to blockLiveData.
     */
    public final void deleteArticle() {
        blockArticle(getArticleId());
    }

    /**
     * Sets the article on top of its community, then reloads the detail and reports top on
     * topLiveData.
     */
    public final void topArticle(final boolean top) {
        // The body is an empty JSON object whatever top is; the flag decides only the value
        // topLiveData receives.
        getApi3().setTopCommunityArticle(getArticleId(), getCommunityId(), ExtensionsKt.toJsonBody(MapsKt.emptyMap()))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onResponse(@Nullable ResponseBody response) {
                    // The reload is asynchronous, so topLiveData is posted before the refreshed
                    // detail comes back.
                    loadArticleDetail();
                    topLiveData.postValue(top);
                }
            });
    }

    public final void highlightArticle() {
        // Goes through postOutcome, so essenceLiveData receives true on success and false on
        // failure.
        postOutcome(getApi3().moderatorChoiceness(getArticleId()), essenceLiveData);
    }

    public final void cancelHighlightArticle() {
        postOutcome(getApi3().cancelArticleChoiceness(getArticleId()), pinLiveData);
    }

    /**
     * Runs the moderator request and posts whether it succeeded to target.
     */
    private void postOutcome(Observable<ResponseBody> request, final MutableLiveData<Boolean> target) {
        // Both callbacks run the base Response handling first and then post. The target instance
        // is captured at call time, so a later setPinLiveData or setEssenceLiveData does not
        // redirect a request that is already in flight.
        request
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(@Nullable HttpException e) {
                    super.onFailure(e);
                    target.postValue(false);
                }

                @Override
                public void onResponse(@Nullable ResponseBody response) {
                    super.onResponse(response);
                    target.postValue(true);
                }
            });
    }

    /**
     * Only records the page index and rebuilds the header-and-sort list from the current listData;
     * no request is made. The index then appears in that list's SortOption.
     */
    public final void reloadComments(int page) {
        setPageIndex(page);
        mergeListData(this.listData.getValue(), false);
    }

    @Override
    public void onDataChanged() {
        // Subtracts one from the stored comment count (12 becomes 11), then posts SUCCESS. Nothing
        // stops it at zero, so 0 becomes -1. It does nothing to the count when no article or count
        // is loaded.
        ArticleDetailEntity articleDetailEntity = articleDetail;
        //评论数减一
        if (articleDetailEntity != null && articleDetailEntity.getCount() != null) {
            int commentCount = articleDetail != null && articleDetail.getCount() != null ? articleDetail.getCount().getComment() : 0;
            articleDetailEntity.getCount().setComment(commentCount - 1);
        }
        getStateLiveData().postValue(LoadState.SUCCESS);
    }

    /**
     * Zips the detail request with the related-content request, so onResponse runs only once both
     * have emitted. A related-content error becomes an empty list, but a detail error fails the
     * whole zip and reaches onFailure.
     */
    public final void loadArticleDetail() {
        Observable<ArticleDetailEntity> detail = getApi3().getArticleDetailView(getArticleId());

        // 相关内容请求出错时以空列表代替
        Function1<Throwable, List<ArticleEntity>> emptyListOnError = EmptyListOnError.INSTANCE;
        Observable<List<ArticleEntity>> relatedContentListObservable = RetrofitManager.getInstance().getNewApi()
                .getRelatedContents(getArticleId())
                .onErrorReturn(it -> emptyListOnError.invoke(it));

        Function2<ArticleDetailEntity, List<ArticleEntity>, ArticleDetailEntity> mergeFunction = new Function2<ArticleDetailEntity, List<ArticleEntity>, ArticleDetailEntity>() {
            @NotNull
            @Override
            public ArticleDetailEntity invoke(@NotNull ArticleDetailEntity detailEntity, @NotNull List<ArticleEntity> relatedContentList) {
                // Runs inside the zip on the io scheduler, hence postValue rather than setValue;
                // the detail passes through unchanged.
                relatedContentLiveData.postValue(relatedContentList);
                return detailEntity;
            }
        };

        detail
                .zipWith(relatedContentListObservable, (detailEntity, relatedContentList) -> mergeFunction.invoke(detailEntity, relatedContentList))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<ArticleDetailEntity>() {
                    @Override
                    public void onResponse(@Nullable ArticleDetailEntity response) {
                        // The order matters: articleDetail and the header item must be set before
                        // mergeListData runs, because mergeListData posts nothing while there is
                        // no header.
                        articleDetail = response;
                        detailLiveData.setValue(response);
                        DetailPayload headPayload = new DetailPayload(null, null, null, response, null, null, null, null, null, null, null, null, 4087, null);
                        setHeaderItem(headPayload);

                        // The total falls back to 0 when the response or its count is missing.
                        setTotalCount(response != null && response.getCount() != null ? response.getCount().getComment() : 0);
                        getStateLiveData().postValue(LoadState.SUCCESS);
                        mergeListData(ArticleDetailViewModel.this.listData.getValue(), false);
                        // Reported after every successful load, including the reloads triggered by
                        // moveToCategory, cancelTop and topArticle.
                        GameBbsTracker.INSTANCE.reportContentRecommend(getArticleId(), "bbs_article", recommendId);
                    }

                    @Override
                    public void onFailure(@Nullable HttpException e) {
                        // 404 表示文章已被删除
                        boolean deleted = StringsKt.startsWith(String.valueOf(e != null ? Integer.valueOf(e.code()) : null), "404", false);
                        if (deleted) {
                            getStateLiveData().postValue(LoadState.DELETED);
                        } else {
                            getStateLiveData().postValue(LoadState.NETWORK_ERROR);
                        }
                    }
                });
    }

    @NotNull
    public final MutableLiveData<ArticleDetailEntity> getDetailLiveData() {
        return detailLiveData;
    }

    @Nullable
    public final ArticleDetailEntity getArticleDetail() {
        return articleDetail;
    }

    public final void setArticleDetail(@Nullable ArticleDetailEntity articleDetail) {
        this.articleDetail = articleDetail;
    }

    @NotNull
    public final MutableLiveData<VoteEntity> getVoteLiveData() {
        return voteLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFollowStateLiveData() {
        return followStateLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFollowResultLiveData() {
        return followResultLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFollowLiveData() {
        return followLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getCollectionLiveData() {
        return collectionLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getHideLiveData() {
        return hideLiveData;
    }

    /**
     * The page's "apply for highlight" item calls hideArticle, so its outcome is read here.
     */
    @NotNull
    public final MutableLiveData<Boolean> getApplyHighlightLiveData() {
        // Returns the same instance as getHideLiveData.
        return hideLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getReportLiveData() {
        return reportLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getPinLiveData() {
        return pinLiveData;
    }

    public final void setPinLiveData(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        // Later posts go to the new instance; requests already started through postOutcome keep
        // posting to the old one.
        this.pinLiveData = mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getEssenceLiveData() {
        return essenceLiveData;
    }

    public final void setEssenceLiveData(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        this.essenceLiveData = mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getBlockLiveData() {
        return blockLiveData;
    }

    @NotNull
    public final MutableLiveData<SortType> getSortTypeLiveData() {
        return sortTypeLiveData;
    }

    public final void setSortTypeLiveData(@NotNull MutableLiveData<SortType> mutableLiveData) {
        this.sortTypeLiveData = mutableLiveData;
    }

    @NotNull
    public final String getRecommendId() {
        return recommendId;
    }

    @NotNull
    public final MutableLiveData<List<ArticleEntity>> getRelatedContentLiveData() {
        return relatedContentLiveData;
    }

    public final void setRelatedContentLiveData(@NotNull MutableLiveData<List<ArticleEntity>> mutableLiveData) {
        // mergeListData reads from whichever instance is set when it runs.
        this.relatedContentLiveData = mutableLiveData;
    }

    @Override
    public void setSortType(@NotNull SortType sortType) {
        // A repeat of the current type is ignored, so no LiveData update and no tracking event
        // happen.
        if (sortType != getSortType()) {
            super.setSortType(sortType);
            // setValue must run on the main thread, so setSortType must be called from there.
            sortTypeLiveData.setValue(getSortType());
            // LATEST is tracked as positive order and every other type as reverse order.
            boolean asc = sortType == SortType.LATEST;
            GameBbsTracker.INSTANCE.trackBbsEventName(asc ? "click_positive_sequence" : "click_reverse_order");
        }
    }

    @NotNull
    public final MutableLiveData<Boolean> getFavoriteLiveData() {
        return favoriteLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getTopLiveData() {
        return topLiveData;
    }

    @NotNull
    public final MutableLiveData<ArticleDetailEntity> getLabelLiveData() {
        return labelLiveData;
    }

    @NotNull
    @Override
    public Observable<List<CommentEntity>> fetchObservable(int page) {
        // Emits one empty list for any page, so no comments arrive through this observable.
        Observable<List<CommentEntity>> empty = Observable.just(CollectionsKt.emptyList());
        return empty;
    }

    @Override
    public void mergeListData(@Nullable List<CommentEntity> list, boolean isLoadMore) {
        // Ignores list and isLoadMore. When a header item exists, it posts a two-item list: that
        // header and a sort item carrying the page index and whether related content is present.
        DetailPayload headerItem = getHeaderItem();
        if (headerItem == null) {
            return;
        } else {
            List mutableListOf = new ArrayList();
            mutableListOf.add(headerItem);
            // The related flag is false for both a null and an empty list, for example before the
            // first load finishes or after the related-content error fallback.
            DetailPayload sortPayload = new DetailPayload(null, null, null, null, null, null, null, new DetailPayload.SortOption(getPageIndex(), !(this.relatedContentLiveData.getValue() == null || ((Collection) this.relatedContentLiveData.getValue()).isEmpty())), null, null, null, null, 3967, null);
            mutableListOf.add(sortPayload);
            idList.postValue(mutableListOf);
        }
    }

    public static final void syncAfterUpdate(ArticleDetailViewModel viewModel) {
        // Static entry point to syncArticleState for callers that hold only the view model.
        viewModel.syncArticleState();
    }

    public static final void syncFollowState(ArticleDetailViewModel viewModel, boolean follow) {
        // Used by FollowUserCallback after a follow change succeeds.
        viewModel.saveFollowState(follow);
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original IOException leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(ex).
        throw (T) thrown;
    }

    /**
     * Keeps the five constructor arguments and builds a fresh ArticleDetailViewModel on each
     * create call.
     */
    public static final class ArticleDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @NotNull
        public final String articleId;
        @NotNull
        public final String communityId;
        @NotNull
        public final String recommendId;
        @NotNull
        public final String topCommentId;

        public ArticleDetailViewModelFactory(@NotNull final Application application,
                                             @NotNull final String articleId,
                                             @NotNull final String communityId,
                                             @NotNull final String recommendId,
                                             @NotNull final String topCommentId) {
            this.application = application;
            this.articleId = articleId;
            this.communityId = communityId;
            this.recommendId = recommendId;
            this.topCommentId = topCommentId;
        }

        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // Returns an ArticleDetailViewModel whatever modelClass is requested; the cast to T is
            // unchecked.
            return (T) new ArticleDetailViewModel(application, articleId, communityId, recommendId, topCommentId);
        }
    }
}
