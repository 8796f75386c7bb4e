/*
 * Backs an article detail screen: loadArticleDetail fetches the article and its related articles
 * together, keeps the entity in articleDetail, and builds a two-item list of a header and a pager
 * item through mergeListData, while this class itself pages no comments. User actions such as
 * voting, opposing, following, collecting, pinning, hiding and changing the top category send an
 * API request and report the outcome through a MutableLiveData, a toast, or both. The vote, oppose
 * and activity-label handlers change the shared articleDetail in place, and the vote and follow
 * paths then publish the new state through SyncManager, so they expect a successful
 * loadArticleDetail to have run first. A nested Factory holds the constructor arguments so a
 * ViewModelProvider can build the model.
 */
package com.gh.gamecenter.qa.article.detail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.VoteEntity;
import com.gh.gamecenter.eventbus.EBCollectionChanged;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.CommunityTopEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.qa.comment.base.BaseCommentViewModel;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import kotlin.collections.MapsKt;

import helper.AnalyticsTracker;
import app.analytics.CollectionManager;
import app.analytics.ErrorHelper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import json.JsonBuilder;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import sync.SyncManager;

import toast.ToastUtils;

/**
 * The comment list shown by this model is built by hand in mergeListData, so the base class's
 * paging hooks are stubbed out below.
 */
public final class ArticleDetailViewModel extends BaseCommentViewModel {
    /**
     * Stored only here, not passed to the base class; it is read back through getRecommendId when
     * loadArticleDetail logs the content view.
     */
    @NotNull
    public final String recommendId;

    /**
     * The loaded article, null until loadArticleDetail succeeds; like, unlike, dislike,
     * cancel-like, activity-label and delete handlers mutate this same object in place instead of
     * reloading it.
     */
    @Nullable
    public ArticleDetailEntity articleDetail;

    @NotNull
    public final MutableLiveData<ArticleDetailEntity> articleDetailLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> followedLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> subscribedLiveData = new MutableLiveData<>();

    /**
     * Receives TRUE after updateTopCategory succeeds and FALSE after cancelCommunityTop succeeds;
     * both also reload the detail.
     */
    @NotNull
    public final MutableLiveData<Boolean> categoryChangedLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<VoteEntity> voteLiveData = new MutableLiveData<>();

    /**
     * Despite its name, this carries the oppose state: cancelLike posts FALSE and dislikeArticle
     * posts TRUE.
     */
    @NotNull
    public final MutableLiveData<Boolean> likedLiveData = new MutableLiveData<>();

    /**
     * Receives the outcome of markTopArticle, TRUE on success and FALSE on failure.
     */
    @NotNull
    public final MutableLiveData<Boolean> topLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> blockedLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> shieldedLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> reportedLiveData = new MutableLiveData<>();

    /**
     * Receives the mutated articleDetail after a moderator changes its activity label, so
     * observers can redraw without a reload.
     */
    @NotNull
    public final MutableLiveData<ArticleDetailEntity> updatedDetailLiveData = new MutableLiveData<>();

    /**
     * The same object as followedLiveData, so a value posted to either is seen by observers of
     * both.
     */
    @NotNull
    public final MutableLiveData<Boolean> followedStateLiveData = this.followedLiveData;

    @NotNull
    public MutableLiveData<Boolean> pinnedLiveData = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<Boolean> dataLiveData = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<BaseCommentViewModel.SortType> sortTypeLiveData = new MutableLiveData<>();

    /**
     * Filled from inside the zip in loadArticleDetail, before the detail itself is delivered;
     * mergeListData reads it to decide whether related content exists.
     */
    @NotNull
    public MutableLiveData<List<ArticleEntity>> relatedArticlesLiveData = new MutableLiveData<>();

    /**
     * articleId, communityId and topCommentId go to BaseCommentViewModel; the three other base
     * arguments are fixed at "".
     */
    public ArticleDetailViewModel(@NotNull Application application,
                                  @NotNull String articleId,
                                  @NotNull String communityId,
                                  @NotNull String recommendId,
                                  @NotNull String topCommentId) {
        super(application, articleId, "", "", communityId, "", topCommentId);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(communityId, "communityId");
        Intrinsics.checkNotNullParameter(recommendId, "recommendId");
        Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
        this.recommendId = recommendId;
    }

    /**
     * Left empty because comments are not paged by this model; the list comes from mergeListData.
     */
    @Override
    public void initPaging() {

    }

    /**
     * Always yields an empty list for any offset, so base-class loading adds no comment rows.
     */
    @Override
    @NotNull
    public Observable<List<CommentEntity>> fetchObservable(int offset) {
        List<CommentEntity> comments = kotlin.collections.CollectionsKt.emptyList();
        return Observable.just(comments);
    }

    @NotNull
    public final MutableLiveData<Boolean> getBlockedLiveData() {
        return blockedLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getReportedLiveData() {
        return reportedLiveData;
    }

    @Nullable
    public final ArticleDetailEntity getArticleDetail() {
        return articleDetail;
    }

    @NotNull
    public final MutableLiveData<ArticleDetailEntity> getArticleDetailLiveData() {
        return articleDetailLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLikedLiveData() {
        return likedLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFollowedStateLiveData() {
        return followedStateLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getSubscribedLiveData() {
        return subscribedLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getTopLiveData() {
        return topLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getShieldedLiveData() {
        return shieldedLiveData;
    }

    /**
     * Called after a comment is deleted; lowers the stored comment count by one, for example from
     * 5 to 4, and reports success.
     */
    @Override
    public void onDeleteSuccess() {
        Count count = null;
        ArticleDetailEntity articleDetailEntity = this.articleDetail;
        if (articleDetailEntity != null) {
            count = articleDetailEntity.getCount();
        }
        if (count != null) {
            ArticleDetailEntity articleDetailEntity2 = this.articleDetail;
            // The count is read a second time through articleDetail; the 0 fallback only applies
            // if the detail or its count vanished between the two reads.
            count.setComment(((articleDetailEntity2 == null || (count = articleDetailEntity2.getCount()) == null) ? 0 : count.getComment()) - 1);
        }
        // SUCCESS is posted even when no detail is loaded and no count was changed.
        getResultLiveData().postValue(BaseCommentViewModel.OperationState.SUCCESS);
    }

    @NotNull
    public final MutableLiveData<VoteEntity> getVoteLiveData() {
        return voteLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFollowedLiveData() {
        return followedLiveData;
    }

    @NotNull
    public final String getRecommendId() {
        return recommendId;
    }

    @NotNull
    public final MutableLiveData<List<ArticleEntity>> getRelatedArticlesLiveData() {
        return relatedArticlesLiveData;
    }

    /**
     * Ignores originData and replaces the whole list with two rows: the header built in
     * loadArticleDetail and a pager row carrying the loaded count and whether related articles
     * exist.
     */
    @Override
    public void mergeListData(@Nullable List<CommentEntity> originData, boolean isLoaded) {
        ArticleCommentEntity headerItem = getHeaderItem();
        // Before loadArticleDetail has set the header, nothing is posted, so calls made earlier
        // leave the list untouched.
        if (headerItem != null) {
            ArrayList result = new ArrayList();
            result.add(headerItem);
            Collection<?> relatedArticles = this.relatedArticlesLiveData.getValue();
            // The flag is true only when the related list is non-null and non-empty; for a list of
            // 3 articles it is true, for null or an empty list it is false.
            result.add(new ArticleCommentEntity(null, null, null, null, null, null, null, new ArticleCommentEntity.PagerData(getLoadedCount(), !(relatedArticles == null || relatedArticles.isEmpty())), null, null, null, null, 3967, null));
            this.idList.postValue(result);
        }
    }

    @NotNull
    public final MutableLiveData<BaseCommentViewModel.SortType> getSortTypeLiveData() {
        return sortTypeLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getCategoryChangedLiveData() {
        return categoryChangedLiveData;
    }

    @NotNull
    public final MutableLiveData<ArticleDetailEntity> getUpdatedDetailLiveData() {
        return updatedDetailLiveData;
    }

    /**
     * Requests the detail and the related contents at once; zipWith waits for both, so a failure
     * of either request reaches onFailure and no detail is shown.
     */
    public final void loadArticleDetail() {
        Observable detailObservable = getApi3().getArticleDetailView(getArticleId());
        Observable relatedResult = RetrofitManager.getInstance().getNewApi().getRelatedContents(getArticleId());
        // The related-contents result is cast to a list of ArticleEntity; no conversion takes
        // place.
        Observable relatedArticles = relatedResult.map(relatedContent -> (List<ArticleEntity>) relatedContent);
        // Combines the detail with its related articles; the related list is published on its own
        Observable combined = detailObservable.zipWith(relatedArticles, (detailEntity, relatedContentList) -> {
            // Uses postValue because this lambda runs before the observeOn hop to the main thread.
            ArticleDetailViewModel.this.getRelatedArticlesLiveData().postValue((List<ArticleEntity>) relatedContentList);
            return detailEntity;
        });
        // Work runs on the io scheduler and the Response callbacks run on the main thread, which
        // is why onResponse can use setValue.
        combined.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ArticleDetailEntity>() {
            @Override
            public void onResponse(@Nullable ArticleDetailEntity entity) {
                // articleDetail is stored before the LiveData fires so observers that call
                // getArticleDetail see the new entity.
                ArticleDetailViewModel.this.setArticleDetail(entity);
                ArticleDetailViewModel.this.getArticleDetailLiveData().setValue(entity);
                // The header must exist before mergeListData below, which posts nothing while the
                // header is null.
                ArticleDetailViewModel.this.setHeaderItem(new ArticleCommentEntity(null, null, null, entity, null, null, null, null, null, null, null, null, 4087, null));
                Count count;
                int commentCount;
                // The total comment count comes from the entity's count and falls back to 0 when
                // the entity or its count is null.
                if (entity != null && (count = entity.getCount()) != null) {
                    commentCount = count.getComment();
                } else {
                    commentCount = 0;
                }
                ArticleDetailViewModel.this.setTotalCount(commentCount);
                ArticleDetailViewModel.this.getResultLiveData().postValue(BaseCommentViewModel.OperationState.SUCCESS);
                // Rebuilds the two-row list now that the header exists; related articles were
                // already posted inside the zip.
                ArticleDetailViewModel.this.mergeListData(ArticleDetailViewModel.this.listData.getValue(), false);
                AnalyticsTracker.INSTANCE.logContentView(ArticleDetailViewModel.this.getArticleId(), "bbs_article", ArticleDetailViewModel.this.getRecommendId());
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                // The HTTP code is turned into text and checked for a "404" prefix: code 404 posts
                // DELETED, 500 posts NETWORK_ERROR, and a null exception becomes "null" and also
                // posts NETWORK_ERROR.
                if (kotlin.text.StringsKt.startsWith(String.valueOf(exception != null ? Integer.valueOf(exception.code()) : null), "404", false)) {
                    ArticleDetailViewModel.this.getResultLiveData().postValue(BaseCommentViewModel.OperationState.DELETED);
                } else {
                    ArticleDetailViewModel.this.getResultLiveData().postValue(BaseCommentViewModel.OperationState.NETWORK_ERROR);
                }
            }
        });
    }

    /**
     * Publishes the current vote count and the viewer's voted flag for this article id; call it
     * after the local entity has been updated, since it reads the values from articleDetail.
     */
    public final void syncVoteState() {
        SyncManager dataSyncManager = SyncManager.INSTANCE;
        String articleId = getArticleId();
        ArticleDetailEntity articleDetailEntity = this.articleDetail;
        Count count;
        // With no loaded detail or count the value sent is null rather than 0.
        dataSyncManager.postSyncData(new SyncDataEntity(articleId, "ARTICLE_VOTE_COUNT", (articleDetailEntity == null || (count = articleDetailEntity.getCount()) == null) ? null : Integer.valueOf(count.getVote()), true, false, true));
        SyncManager dataSyncManager2 = SyncManager.INSTANCE;
        String articleId2 = getArticleId();
        ArticleDetailEntity articleDetailEntity2 = this.articleDetail;
        MeEntity me;
        // Likewise null when the detail or its MeEntity is missing.
        dataSyncManager2.postSyncData(new SyncDataEntity(articleId2, "ARTICLE_VOTE", (articleDetailEntity2 == null || (me = articleDetailEntity2.getMe()) == null) ? null : Boolean.valueOf(me.isVoted()), true, false, true));
    }

    /**
     * Publishes the follow state under this article's id; requestFollow calls it after a
     * successful request.
     */
    public final void syncFollowState(boolean isFollowed) {
        SyncManager dataSyncManager = SyncManager.INSTANCE;
        String articleId = getArticleId();
        dataSyncManager.postSyncData(new SyncDataEntity(articleId, "IS_FOLLOWER", Boolean.valueOf(isFollowed), true, false, true));
    }

    /**
     * Sends the chosen label's id and name, both null when activityLabelEntity is null, and on
     * success updates the local entity only for viewers holding the moderator permission.
     */
    public final void updateActivityLabel(@NotNull String articleId, @Nullable ActivityLabelEntity activityLabelEntity) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        // The JSON body is built with JsonBuilder and converted to a RequestBody by the project
        // extension.
        RequestBody jsonRequestBody = ExtensionsKt.toRequestBody(JsonBuilder.json(builder -> {
            builder.put("tag_activity_id", activityLabelEntity != null ? activityLabelEntity.getIdentifier() : null);
            builder.put("tag_activity_name", activityLabelEntity != null ? activityLabelEntity.getLabelName() : null);
            return Unit.INSTANCE;
        }));
        // ioToMainObservableTransformer applies the thread switching that other methods here write
        // out with subscribeOn and observeOn.
        getApi3().postArticleActivityTags(articleId, jsonRequestBody).compose(ExtensionsKt.ioToMainObservableTransformer()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                ToastUtils.toast("\u4fee\u6539\u6d3b\u52a8\u6807\u7b7e\u5931\u8d25");
            }

            @Override
            public void onResponse(@Nullable ResponseBody body) {
                super.onResponse(body);
                ArticleDetailEntity entity = ArticleDetailViewModel.this.getArticleDetail();
                if (entity != null) {
                    ActivityLabelEntity label = activityLabelEntity;
                    ArticleDetailViewModel model = ArticleDetailViewModel.this;
                    // Only moderators with this permission change the label directly; others submit it
                    if (entity.getMe().getModeratorPermissions().getUpdateArticleActivityTag() == 1) {
                        // A null label, or one without an id or name, is stored as "" in both
                        // fields rather than null.
                        String labelName = "";
                        String labelId;
                        if (label == null || (labelId = label.getIdentifier()) == null) {
                            labelId = "";
                        }
                        entity.setTagActivityId(labelId);
                        if (label != null) {
                            String name = label.getLabelName();
                            if (name != null) {
                                labelName = name;
                            }
                        }
                        entity.setTagActivityName(labelName);
                        // postValue hands the mutated entity to observers of
                        // updatedDetailLiveData; articleDetail already holds the same object.
                        model.getUpdatedDetailLiveData().postValue(entity);
                        ToastUtils.toast("\u4fee\u6539\u6d3b\u52a8\u6807\u7b7e\u6210\u529f");
                    } else {
                        ToastUtils.toast("\u63d0\u4ea4\u6210\u529f");
                    }
                }
            }
        });
    }

    /**
     * Records how many comments are loaded and rebuilds the list so the pager row carries the new
     * count; originData is ignored by mergeListData.
     */
    public final void reloadCommentsWithSort(int loadedCount) {
        setLoadedCount(loadedCount);
        mergeListData(this.listData.getValue(), false);
    }

    /**
     * Setting the same sort type again does nothing, so no LiveData update or analytics event
     * fires for it.
     */
    @Override
    public void changeSortType(@NotNull BaseCommentViewModel.SortType sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        if (sortType != this.getSortType()) {
            setSortType(sortType);
            this.sortTypeLiveData.setValue(this.getSortType());
            // LATEST sends "click_positive_sequence"; any other sort type sends
            // "click_reverse_order".
            String CLICK_POSITIVE_SEQUENCE = sortType == BaseCommentViewModel.SortType.LATEST ? "click_positive_sequence" : "click_reverse_order";
            AnalyticsTracker.INSTANCE.trackEvent(CLICK_POSITIVE_SEQUENCE);
        }
    }

    /**
     * Does nothing when no detail is loaded; otherwise sends the current title together with the
     * new top category id.
     */
    public final void updateTopCategory(@NotNull String topCategoryId) {
        Intrinsics.checkNotNullParameter(topCategoryId, "topCategoryId");
        ArticleDetailEntity articleDetailEntity = this.articleDetail;
        if (articleDetailEntity != null) {
            // Only success is handled here; a failed request leaves the detail and
            // categoryChangedLiveData untouched.
            getApi3().updateCommunityArticle(articleDetailEntity.getCommunityId(), articleDetailEntity.getId(), ExtensionsKt.toJsonRequestBodyObject(MapsKt.mutableMapOf(TuplesKt.to("title", articleDetailEntity.getTitle()), TuplesKt.to("top_category_id", topCategoryId)))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
                @Override
                public void onResponse(@Nullable ResponseBody body) {
                    // The detail is reloaded so the entity reflects the server's new category
                    // before observers react to TRUE.
                    ArticleDetailViewModel.this.loadArticleDetail();
                    ArticleDetailViewModel.this.getCategoryChangedLiveData().postValue(Boolean.TRUE);
                }
            });
        }
    }

    /**
     * isCollect picks between the favorite and unfavorite requests; callback receives isCollect
     * only on success and is never called on failure.
     */
    public final void toggleCollection(boolean isCollect, @NotNull Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Observable request = isCollect ? getApi3().favoriteCommunityArticle(getArticleId()) : getApi3().unFavoriteArticle(getArticleId());
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                // Each branch shows its own string resource, chosen by whether the request was a
                // collect or an uncollect.
                if (isCollect) {
                    String string = ArticleDetailViewModel.this.getApplication()
                            .getString(com.gh.gamecenter.R.string.collection_failure);
                    ToastUtils.toast(string);
                } else {
                    String string = ArticleDetailViewModel.this.getApplication()
                            .getString(com.gh.gamecenter.R.string.collection_cancel_failure);
                    ToastUtils.toast(string);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody body) {
                // Broadcasts the change on the default EventBus so other screens can update this
                // article's collected state.
                EventBus.getDefault()
                        .post(new EBCollectionChanged(ArticleDetailViewModel.this.getArticleId(), isCollect, CollectionManager.CollectionType.COMMUNITY_ARTICLE));
                // callback gets TRUE after collecting and FALSE after uncollecting, matching
                // isCollect.
                if (isCollect) {
                    callback.invoke(Boolean.TRUE);
                    String string = ArticleDetailViewModel.this.getApplication()
                            .getString(com.gh.gamecenter.R.string.collection_success);
                    ToastUtils.toast(string);
                } else {
                    callback.invoke(Boolean.FALSE);
                    String string = ArticleDetailViewModel.this.getApplication()
                            .getString(com.gh.gamecenter.R.string.collection_cancel);
                    ToastUtils.toast(string);
                }
            }
        });
    }

    /**
     * Posts TRUE or FALSE to topLiveData for the outcome. The article id (as the highlight action
     * passes it) is passed to the API unchanged and may be null.
     */
    public final void markTopArticle(@Nullable String communityId) {
        getApi3().choicenessArticle(communityId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                ArticleDetailViewModel.this.getTopLiveData().postValue(Boolean.FALSE);
            }

            @Override
            public void onResponse(@Nullable ResponseBody body) {
                super.onResponse(body);
                ArticleDetailViewModel.this.getTopLiveData().postValue(Boolean.TRUE);
            }
        });
    }

    /**
     * Runs only when a detail is loaded and it carries a top entry, whose id goes in the request
     * body.
     */
    public final void cancelCommunityTop() {
        CommunityTopEntity articleCommunityTop;
        ArticleDetailEntity articleDetailEntity = this.articleDetail;
        if (articleDetailEntity != null && (articleCommunityTop = articleDetailEntity.getTop()) != null) {
            getApi3().cancelTopArticle(articleDetailEntity.getId(), getCommunityId(), ExtensionsKt.toJsonRequestBodyObject(MapsKt.mapOf(TuplesKt.to("community_article_top_id", articleCommunityTop.getId())))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
                @Override
                public void onResponse(@Nullable ResponseBody body) {
                    ArticleDetailViewModel.this.loadArticleDetail();
                    // FALSE here marks a cancelled top entry, as opposed to the TRUE posted by
                    // updateTopCategory.
                    ArticleDetailViewModel.this.getCategoryChangedLiveData().postValue(Boolean.FALSE);
                }
            });
        }
    }

    /**
     * The id is passed to the API unchanged; subscribedLiveData gets TRUE on success and FALSE on
     * failure.
     */
    public final void subscribeArticle(@Nullable String communityId) {
        getApi3().subscribeArticle(communityId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                ArticleDetailViewModel.this.getSubscribedLiveData().postValue(Boolean.FALSE);
            }

            @Override
            public void onResponse(@Nullable ResponseBody body) {
                super.onResponse(body);
                ArticleDetailViewModel.this.getSubscribedLiveData().postValue(Boolean.TRUE);
            }
        });
    }

    /**
     * Intrinsics.checkNotNull throws a NullPointerException when the detail or its user is
     * missing, so call this only after the detail has loaded.
     */
    public final void followAuthor() {
        UserEntity userEntity;
        ArticleDetailEntity articleDetailEntity = this.articleDetail;
        String userId = null;
        if (articleDetailEntity != null && (userEntity = articleDetailEntity.getUser()) != null) {
            userId = userEntity.getId();
        }
        Intrinsics.checkNotNull(userId);
        requestFollow(true, userId);
    }

    /**
     * Same precondition as followAuthor, with the unfollow request.
     */
    public final void unfollowAuthor() {
        UserEntity userEntity;
        ArticleDetailEntity articleDetailEntity = this.articleDetail;
        String userId = null;
        if (articleDetailEntity != null && (userEntity = articleDetailEntity.getUser()) != null) {
            userId = userEntity.getId();
        }
        Intrinsics.checkNotNull(userId);
        requestFollow(false, userId);
    }

    /**
     * Only the success path updates state: it posts isFollow and then syncs it; on failure no
     * LiveData changes.
     */
    public final void requestFollow(boolean isFollow, String userId) {
        Observable request = isFollow ? getApi3().followUser(userId) : getApi3().unfollowUser(userId);
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody body) {
                // postValue on followedLiveData also reaches followedStateLiveData, which is the
                // same object.
                ArticleDetailViewModel.this.getFollowedLiveData().postValue(isFollow);
                ArticleDetailViewModel.this.syncFollowState(isFollow);
            }
        });
    }

    /**
     * On success clears any oppose, marks the viewer as voted and raises the vote count by one,
     * for example 10 to 11, before posting the result.
     */
    public final void likeArticle() {
        getApi3().voteArticle(getArticleId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<VoteEntity>() {
            @Override
            public void onResponse(@Nullable VoteEntity voteEntity) {
                ArticleDetailEntity articleDetailEntity = ArticleDetailViewModel.this.getArticleDetail();
                MeEntity votedMe = null;
                MeEntity me;
                if (articleDetailEntity != null) {
                    me = articleDetailEntity.getMe();
                } else {
                    me = null;
                }
                // Liking and opposing are kept exclusive by clearing the oppose flag first.
                if (me != null) {
                    me.setCommunityArticleOppose(false);
                }
                ArticleDetailEntity articleDetailEntity2 = ArticleDetailViewModel.this.getArticleDetail();
                if (articleDetailEntity2 != null) {
                    votedMe = articleDetailEntity2.getMe();
                }
                if (votedMe != null) {
                    votedMe.setVoted(true);
                }
                ArticleDetailEntity articleDetailEntity3 = ArticleDetailViewModel.this.getArticleDetail();
                // The count update throws if articleDetail has become null, while the flag updates
                // above simply skip that case.
                Intrinsics.checkNotNull(articleDetailEntity3);
                Count count = articleDetailEntity3.getCount();
                count.setVote(count.getVote() + 1);
                ArticleDetailViewModel.this.getVoteLiveData().postValue(voteEntity);
                // Synced last so the posted count and flag already include this vote.
                ArticleDetailViewModel.this.syncVoteState();
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                // The server's error body text, or null, goes to ErrorHelper for display; no state
                // is changed.
                Application application = ArticleDetailViewModel.this.getApplication();
                ErrorHelper.handleErrorJson(application, readErrorBody(exception), false);
            }
        });
    }

    /**
     * Mirror of likeArticle: clears the voted flag and lowers the count by one, for example 11 to
     * 10; the oppose flag is left as it is.
     */
    public final void unlikeArticle() {
        getApi3().unvoteArticle(getArticleId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<VoteEntity>() {
            @Override
            public void onResponse(@Nullable VoteEntity voteEntity) {
                ArticleDetailEntity articleDetailEntity = ArticleDetailViewModel.this.getArticleDetail();
                MeEntity me;
                if (articleDetailEntity != null) {
                    me = articleDetailEntity.getMe();
                } else {
                    me = null;
                }
                if (me != null) {
                    me.setVoted(false);
                }
                ArticleDetailEntity articleDetailEntity2 = ArticleDetailViewModel.this.getArticleDetail();
                // Same requirement as in likeArticle: articleDetail must still be set when the
                // response arrives.
                Intrinsics.checkNotNull(articleDetailEntity2);
                Count count = articleDetailEntity2.getCount();
                count.setVote(count.getVote() - 1);
                ArticleDetailViewModel.this.getVoteLiveData().postValue(voteEntity);
                ArticleDetailViewModel.this.syncVoteState();
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                Application application = ArticleDetailViewModel.this.getApplication();
                ErrorHelper.handleErrorJson(application, readErrorBody(exception), false);
            }
        });
    }

    /**
     * Uses the same hide endpoint as blockArticle; only the LiveData that receives the result
     * differs.
     */
    public final void shieldArticle(@Nullable String articleId) {
        getApi3().hideCommunityArticle(articleId).compose(ExtensionsKt.ioToMainObservableTransformer()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                ArticleDetailViewModel.this.getShieldedLiveData().postValue(Boolean.FALSE);
            }

            @Override
            public void onResponse(@Nullable ResponseBody body) {
                super.onResponse(body);
                ArticleDetailViewModel.this.getShieldedLiveData().postValue(Boolean.TRUE);
            }
        });
    }

    /**
     * Calls hideCommunityArticle, posting TRUE to blockedLiveData on success and FALSE on failure.
     */
    public final void blockArticle(@NotNull String articleId) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        getApi3().hideCommunityArticle(articleId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                ArticleDetailViewModel.this.getBlockedLiveData().postValue(Boolean.FALSE);
            }

            @Override
            public void onResponse(@Nullable ResponseBody body) {
                super.onResponse(body);
                ArticleDetailViewModel.this.getBlockedLiveData().postValue(Boolean.TRUE);
            }
        });
    }

    /**
     * Removes the viewer's oppose on this article in the current community.
     */
    public final void cancelLike() {
        // No observeOn is applied here, so the callbacks are not moved to the main thread and
        // report through postValue.
        getApi3().unopposeArticle(getCommunityId(), getArticleId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                Application application = ArticleDetailViewModel.this.getApplication();
                ErrorHelper.handleErrorJson(application, readErrorBody(exception), false);
            }

            @Override
            public void onResponse(@Nullable ResponseBody body) {
                ArticleDetailEntity articleDetailEntity = ArticleDetailViewModel.this.getArticleDetail();
                MeEntity me;
                if (articleDetailEntity != null) {
                    me = articleDetailEntity.getMe();
                } else {
                    me = null;
                }
                if (me != null) {
                    me.setCommunityArticleOppose(false);
                }
                // FALSE on likedLiveData means the oppose has been removed.
                ArticleDetailViewModel.this.getLikedLiveData().postValue(Boolean.FALSE);
                ArticleDetailViewModel.this.syncVoteState();
            }
        });
    }

    /**
     * Registers an oppose; because liking and opposing are exclusive, a prior vote is withdrawn
     * locally as well.
     */
    public final void dislikeArticle() {
        getApi3().opposeArticle(getCommunityId(), getArticleId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                Application application = ArticleDetailViewModel.this.getApplication();
                ErrorHelper.handleErrorJson(application, readErrorBody(exception), false);
            }

            @Override
            public void onResponse(@Nullable ResponseBody body) {
                ArticleDetailEntity articleDetailEntity = ArticleDetailViewModel.this.getArticleDetail();
                MeEntity me;
                boolean wasVoted;
                // wasVoted must be read before the voted flag is cleared below, or the vote count
                // would never be lowered.
                if (articleDetailEntity != null && (me = articleDetailEntity.getMe()) != null && me.isVoted()) {
                    wasVoted = true;
                } else {
                    wasVoted = false;
                }
                // Only a viewer who had voted loses one vote from the count, for example 11
                // becomes 10; otherwise the count stays.
                if (wasVoted) {
                    ArticleDetailEntity votedDetail = ArticleDetailViewModel.this.getArticleDetail();
                    Intrinsics.checkNotNull(votedDetail);
                    Count count = votedDetail.getCount();
                    count.setVote(count.getVote() - 1);
                }
                ArticleDetailEntity articleDetailEntity2 = ArticleDetailViewModel.this.getArticleDetail();
                MeEntity unvotedMe = null;
                MeEntity dislikedMe;
                if (articleDetailEntity2 != null) {
                    dislikedMe = articleDetailEntity2.getMe();
                } else {
                    dislikedMe = null;
                }
                // The oppose flag is set and the voted flag cleared so the two never both stay
                // true after this call.
                if (dislikedMe != null) {
                    dislikedMe.setCommunityArticleOppose(true);
                }
                ArticleDetailEntity articleDetailEntity3 = ArticleDetailViewModel.this.getArticleDetail();
                if (articleDetailEntity3 != null) {
                    unvotedMe = articleDetailEntity3.getMe();
                }
                if (unvotedMe != null) {
                    unvotedMe.setVoted(false);
                }
                // TRUE on likedLiveData means the article is now opposed; syncVoteState then
                // publishes the reduced count and cleared flag.
                ArticleDetailViewModel.this.getLikedLiveData().postValue(Boolean.TRUE);
                ArticleDetailViewModel.this.syncVoteState();
            }
        });
    }

    // Reads the error body of a failed request; an IOException propagates unchecked
    @Nullable
    private static String readErrorBody(@Nullable HttpException exception) {
        // Returns null when there is no exception, no response or no error body, which ErrorHelper
        // receives as is.
        retrofit2.Response<?> response;
        ResponseBody errorBody;
        if (exception != null && (response = exception.response()) != null && (errorBody = response.errorBody()) != null) {
            try {
                // OkHttp's string() reads the whole body and closes it, so it can only be read
                // once.
                return errorBody.string();
            } catch (IOException e) {
                throw ArticleDetailViewModel.<RuntimeException>sneakyThrow(e);
            }
        }
        return null;
    }

    /**
     * Type erasure turns the cast into a no-op, letting a checked exception leave without a throws
     * clause; the RuntimeException return type only lets callers write throw, and it never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Replaces the stored entity without notifying any LiveData; loadArticleDetail sets
     * articleDetailLiveData itself afterwards.
     */
    public final void setArticleDetail(@Nullable ArticleDetailEntity articleDetailEntity) {
        this.articleDetail = articleDetailEntity;
    }

    @NotNull
    public final MutableLiveData<Boolean> getPinnedLiveData() {
        return this.pinnedLiveData;
    }

    /**
     * Swapping the LiveData object leaves observers attached to the old instance without further
     * updates; the same holds for the setters below.
     */
    public final void setPinnedLiveData(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.pinnedLiveData = mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getDataLiveData() {
        return this.dataLiveData;
    }

    public final void setDataLiveData(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.dataLiveData = mutableLiveData;
    }

    public final void setSortTypeLiveData(@NotNull MutableLiveData<BaseCommentViewModel.SortType> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.sortTypeLiveData = mutableLiveData;
    }

    public final void setRelatedArticlesLiveData(@NotNull MutableLiveData<List<ArticleEntity>> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.relatedArticlesLiveData = mutableLiveData;
    }

    // Default-argument constructor: set bits in mask replace the matching id with ""
    public ArticleDetailViewModel(Application application, String articleId, String communityId, String recommendId, String topCommentId, int mask, DefaultConstructorMarker marker) {
        // For example mask 8 keeps every id except recommendId, which becomes "", and mask 18 (2
        // and 16) clears articleId and topCommentId; bit 1 is not read here.
        this(application, (mask & 2) != 0 ? "" : articleId, (mask & 4) != 0 ? "" : communityId, (mask & 8) != 0 ? "" : recommendId, (mask & 16) != 0 ? "" : topCommentId);
    }

    /**
     * Holds the five constructor arguments so a ViewModelProvider can create the model with them.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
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

        /**
         * All arguments are checked for null and stored unchanged for create.
         */
        public Factory(@NotNull Application application, @NotNull String articleId, @NotNull String communityId, @NotNull String recommendId, @NotNull String topCommentId) {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(articleId, "articleId");
            Intrinsics.checkNotNullParameter(communityId, "communityId");
            Intrinsics.checkNotNullParameter(recommendId, "recommendId");
            Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
            this.application = application;
            this.articleId = articleId;
            this.communityId = communityId;
            this.recommendId = recommendId;
            this.topCommentId = topCommentId;
        }

        /**
         * modelClass is only null-checked; a new ArticleDetailViewModel is built and cast to T
         * whatever class is requested.
         */
        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new ArticleDetailViewModel(this.application, this.articleId, this.communityId, this.recommendId, this.topCommentId);
        }

        // Default-argument constructor: set bits in mask replace the matching id with ""
        public Factory(Application application, String articleId, String communityId, String recommendId, String topCommentId, int mask, DefaultConstructorMarker marker) {
            // Same mask rules as the outer default-argument constructor, so mask 4 gives the
            // factory an empty communityId.
            this(application, (mask & 2) != 0 ? "" : articleId, (mask & 4) != 0 ? "" : communityId, (mask & 8) != 0 ? "" : recommendId, (mask & 16) != 0 ? "" : topCommentId);
        }
    }
}
