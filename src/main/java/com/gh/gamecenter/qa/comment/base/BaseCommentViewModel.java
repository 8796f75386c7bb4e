/*
 * Holds the paged comment list for an article, video, question or game collection, and sends the
 * comment actions to the API. The list lives in idList as ArticleCommentEntity rows. mergeListData
 * builds it from a loaded page with a header row and a closing state row; loadCommentById,
 * updateComment and deleteComment edit it in place and post it again. Each action picks its
 * endpoint from the first non-empty id string, in an order that differs per method. The callback
 * classes in this package report back through updateComment, and totalCount, sortType and topSet
 * are shared state that these edits read and change.
 */
package com.gh.gamecenter.qa.comment.base;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.CommentDraft;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.qa.article.detail.ArticleCommentEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;

import helper.AnalyticsTracker;
import app.analytics.ApiRequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import json.JsonBuilder;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.paging.BasePagedViewModel;
import app.paging.LoadState;
import app.paging.LoadType;

import retrofit2.HttpException;

import com.fenvifen.utils.Utils;

public abstract class BaseCommentViewModel extends BasePagedViewModel<CommentEntity, ArticleCommentEntity> {
    /**
     * Number of comments known for the target. Inserting a new comment adds one and a successful
     * delete subtracts one. OLDEST insertion compares it with the number of loaded comment rows.
     */
    public int totalCount;
    @Nullable
    public ArticleCommentEntity headerItem;
    public int loadedCount;
    /**
     * Once true, markTopComment does nothing until setTopSet clears it, so at most one comment is
     * flagged.
     */
    public boolean topSet;
    /**
     * An empty string means the id is not set; methods choose their endpoint from whichever ids
     * are non-empty.
     */
    @NotNull
    public String articleId;
    @NotNull
    public String videoId;
    @NotNull
    public String questionId;
    @NotNull
    public String communityId;
    @NotNull
    public String gameCollectionId;
    /**
     * A blank value turns pinning off in canSetTop.
     */
    @NotNull
    public String topCommentId;
    @NotNull
    public final ApiService2 api;
    /**
     * Starts as OLDEST; it decides where loadCommentById places a new comment.
     */
    @NotNull
    public SortType sortType;
    @NotNull
    public final MutableLiveData<OperationState> resultLiveData;

    @NotNull
    public final String getLikeText(int count, @NotNull String defaultLikeText) {
        // Zero gives the fallback text; any other count, negatives included, is printed as a
        // number.
        return count != 0 ? String.valueOf(count) : defaultLikeText;
    }

    @NotNull
    public final ApiService2 getApi3() {
        // Returns the same service instance as getApi.
        return this.api;
    }

    public final void setArticleId(@NotNull String articleId) {
        this.articleId = articleId;
    }

    @NotNull
    public final String getArticleId() {
        return this.articleId;
    }

    public final void setVideoId(@NotNull String videoId) {
        this.videoId = videoId;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @NotNull
    public final String getVideoId() {
        return this.videoId;
    }

    public final void setCommunityId(@NotNull String communityId) {
        this.communityId = communityId;
    }

    public final boolean isTopSet() {
        return this.topSet;
    }

    @NotNull
    public final String getCommunityId() {
        return this.communityId;
    }

    public final void setSortType(@NotNull SortType sortType) {
        this.sortType = sortType;
    }

    @NotNull
    public final SortType getSortType() {
        return this.sortType;
    }

    /**
     * Flags the entity as top only when canSetTop allows it, then sets topSet so no later row
     * passes. Example: with a header and a non-blank topCommentId, index 0 is flagged and index 1
     * is not.
     */
    public final void markTopComment(int position, @NotNull CommentEntity entity) {
        if (canSetTop(position)) {
            this.topSet = true;
            entity.setTop(true);
            entity.setTop(true);
        }
    }

    public final void setGameCollectionId(@NotNull String gameCollectionId) {
        this.gameCollectionId = gameCollectionId;
    }

    @NotNull
    public final String getGameCollectionId() {
        return this.gameCollectionId;
    }

    @NotNull
    public final MutableLiveData<OperationState> getResultLiveData() {
        return this.resultLiveData;
    }

    public final void setTopSet(boolean topSet) {
        this.topSet = topSet;
    }

    // Only the first comment of the list can be pinned, and only once, when a top comment id is given
    public boolean canSetTop(int position) {
        return !this.topSet && this.headerItem != null && !kotlin.text.StringsKt.isBlank(this.topCommentId) && position == 0;
    }

    public final void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    /**
     * Rebuilds the whole list from one page of comments and posts it. With reuseHeader, the first
     * two rows of the current list are kept; if that list has no rows, the header and a new row
     * with a single flag set are added instead. Without reuseHeader only the header starts the
     * list.
     */
    public void mergeListData(@Nullable List<CommentEntity> list, boolean reuseHeader) {
        ArrayList<ArticleCommentEntity> arrayList = new ArrayList<>();
        if (this.headerItem != null) {
            int index = 0;
            if (reuseHeader) {
                List<ArticleCommentEntity> value = this.idList.getValue();
                // Needs the current list to hold at least two rows whenever it has a first one,
                // since index 1 is read next.
                if ((value != null ? kotlin.collections.CollectionsKt.firstOrNull(value) : null) != null) {
                    List<ArticleCommentEntity> current = this.idList.getValue();
                    Intrinsics.checkNotNull(current);
                    arrayList.add(current.get(0));
                    List<ArticleCommentEntity> current2 = this.idList.getValue();
                    Intrinsics.checkNotNull(current2);
                    arrayList.add(current2.get(1));
                } else {
                    ArticleCommentEntity header = this.headerItem;
                    Intrinsics.checkNotNull(header);
                    arrayList.add(header);
                    arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, Boolean.TRUE, null, null, null, 3839, null));
                }
            } else {
                ArticleCommentEntity header = this.headerItem;
                Intrinsics.checkNotNull(header);
                arrayList.add(header);
            }
            // A null or empty page in INIT_EMPTY or INIT_FAILED gets one state row with its own
            // flag and no closing row. Every other case adds the comments and then a closing row,
            // also when the page is null.
            if ((list == null || list.isEmpty()) && this.loadState.getValue() == LoadState.INIT_EMPTY) {
                arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, null, 3071, null));
            } else if ((list == null || list.isEmpty()) && this.loadState.getValue() == LoadState.INIT_FAILED) {
                arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, null, Boolean.TRUE, null, null, 3583, null));
            } else {
                if (list != null) {
                    for (CommentEntity commentEntity : list) {
                        // index counts this page's comments from 0, so only the page's first
                        // comment can pass canSetTop's position check.
                        int next = index + 1;
                        if (commentEntity.getMe() == null) {
                            // Comments without a MeEntity get an empty one before they are stored.
                            commentEntity.setMe(new MeEntity());
                        }
                        markTopComment(index, commentEntity);
                        // Wraps the comment in a list row that holds only that comment.
                        arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, commentEntity, null, null, null, null, null, 4031, null));
                        index = next;
                    }
                }
                arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, 2047, null));
            }
            // postValue may be called off the main thread; observers see the new list later, on
            // the main thread.
            this.idList.postValue(arrayList);
        }
    }

    @Nullable
    public final CommentDraft getCommentDraft(@NotNull String id) {
        // The DAO returns the draft directly, so the database read runs on the calling thread.
        return AppDatabase.getInstance().getCommentDraftDao().getById(id);
    }

    public final int getLoadedCount() {
        return this.loadedCount;
    }

    public final void setQuestionId(@NotNull String questionId) {
        this.questionId = questionId;
    }

    /**
     * Fetches one comment by id and inserts it into the current list without reloading. With no
     * list it does nothing; with no comment rows it refreshes instead. Endpoints are tried by
     * articleId, videoId, questionId, then gameCollectionId; with all of them empty, no request is
     * sent.
     */
    @SuppressLint("CheckResult")
    public final void loadCommentById(@NotNull String commentId) {
        int count;
        List<ArticleCommentEntity> list = this.idList.getValue();
        if (list != null) {
            if (!list.isEmpty()) {
                count = 0;
                for (ArticleCommentEntity item : list) {
                    if (item.getComment() != null) {
                        count++;
                    }
                }
            } else {
                count = 0;
            }
            if (count == 0) {
                loadData(LoadType.REFRESH);
                return;
            }
            Single<CommentEntity> single;
            if (this.articleId.length() > 0) {
                single = this.api.getCommunityComment(commentId);
            } else if (this.videoId.length() > 0) {
                single = this.api.getVideoComment(commentId);
            } else if (this.questionId.length() > 0) {
                single = this.api.getQuestionComment(this.questionId, commentId);
            } else if (this.gameCollectionId.length() > 0) {
                single = this.api.getGameListComment(this.gameCollectionId, commentId);
            } else {
                single = null;
            }
            if (single != null) {
                // Number of comment rows before the request, kept for the OLDEST comparison with
                // totalCount.
                int commentCount = count;
                single.compose(ExtensionsKt.ioToMainSingleTransformer()).subscribe(new BiResponse<CommentEntity>() {
                    @Override
                    public void onSuccess(@NotNull CommentEntity data) {
                        switch (BaseCommentViewModel.this.getSortType()) {
                            case LATEST: {
                                // The newest comment goes before the first loaded comment
                                int position = -1;
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getComment() != null) {
                                        position = i;
                                        break;
                                    }
                                }
                                // Example: rows [header, state, c1, c2] give position 2, so the
                                // new comment lands before c1 and totalCount grows by one. With no
                                // comment row left, the list is refreshed instead.
                                if (position >= 0) {
                                    BaseCommentViewModel.this.setTotalCount(BaseCommentViewModel.this.getTotalCount() + 1);
                                    // Inserts into the list object read before the request, then
                                    // posts that same object again.
                                    list.add(position, new ArticleCommentEntity(null, null, null, null, null, null, data, null, null, null, null, null, 4031, null));
                                    BaseCommentViewModel.this.idList.postValue(list);
                                    break;
                                }
                                BaseCommentViewModel.this.loadData(LoadType.REFRESH);
                                break;
                            }
                            case OLDEST:
                                // The newest comment is appended only when every comment is already loaded
                                if (commentCount >= BaseCommentViewModel.this.getTotalCount()) {
                                    BaseCommentViewModel.this.setTotalCount(BaseCommentViewModel.this.getTotalCount() + 1);
                                    int lastPosition = -1;
                                    // Walks back from the end to the last comment row; after
                                    // previous(), nextIndex() is that row's index. Example:
                                    // [header, c1, c2, footer] gives lastPosition 2, and the new
                                    // row goes at 3, before the footer. With no comment row,
                                    // lastPosition stays -1 and the row goes at 0.
                                    ListIterator<ArticleCommentEntity> iterator = list.listIterator(list.size());
                                    while (iterator.hasPrevious()) {
                                        if (iterator.previous().getComment() != null) {
                                            lastPosition = iterator.nextIndex();
                                            break;
                                        }
                                    }
                                    list.add(lastPosition + 1, new ArticleCommentEntity(null, null, null, null, null, null, data, null, null, null, null, null, 4031, null));
                                    BaseCommentViewModel.this.idList.postValue(list);
                                    break;
                                }
                                // Not every comment is loaded yet, so the new comment cannot be
                                // placed at the end; the list is refreshed instead.
                                BaseCommentViewModel.this.loadData(LoadType.REFRESH);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) throws java.io.IOException {
                        super.onFailure(exception);
                        // Any failure in fetching the single comment falls back to a full refresh.
                        BaseCommentViewModel.this.loadData(LoadType.REFRESH);
                    }
                });
            }
        }
    }

    @NotNull
    public final ApiService2 getApi() {
        return this.api;
    }

    @NotNull
    public final String getQuestionId() {
        return this.questionId;
    }

    public final void unvoteComment(@NotNull CommentEntity comment) {
        // Sends every target id to ApiRequestHelper; UnvoteCallback updates the row and the sync
        // events on success.
        ApiRequestHelper.cancelVoteComment(this.articleId, this.communityId, this.videoId, this.questionId, comment.getId(), new UnvoteCallback(comment, this));
    }

    public final void featureComment(@NotNull CommentEntity comment) {
        // FeatureCommentCallback changes the row only when the comment's permission value allows
        // it.
        this.api.featureComment(comment.getId()).compose(ExtensionsKt.ioToMainObservableTransformer()).subscribe(new FeatureCommentCallback(comment, this));
    }

    @NotNull
    public final String getTopCommentId() {
        return this.topCommentId;
    }

    public final void cancelFeatured(@NotNull CommentEntity comment) {
        // CancelFeaturedCallback clears the featured flag only when the comment's permission value
        // allows it.
        this.api.cancelFeatureComment(comment.getId()).compose(ExtensionsKt.ioToMainObservableTransformer()).subscribe(new CancelFeaturedCallback(comment, this));
    }

    @Nullable
    public final ArticleCommentEntity getHeaderItem() {
        return this.headerItem;
    }

    public final void setHeaderItem(@Nullable ArticleCommentEntity headerItem) {
        this.headerItem = headerItem;
    }

    public void refresh() {
        loadData(LoadType.REFRESH);
    }

    public final void setTopCommentId(@NotNull String topCommentId) {
        this.topCommentId = topCommentId;
    }

    public final void acceptAnswer(@NotNull String questionId, @NotNull CommentEntity comment, boolean accept) {
        // The body is {"accept": accept}, built by AcceptBodyBuilder; AcceptCommentCallback writes
        // the same flag into the row on success.
        RequestBody body = ExtensionsKt.toRequestBody(JsonBuilder.json(new AcceptBodyBuilder(accept)));
        this.api.acceptAnswer(questionId, comment.getId(), body).compose(ExtensionsKt.ioToMainObservableTransformer()).subscribe(new AcceptCommentCallback(comment, accept, this));
    }

    public void changeSortType(@NotNull SortType sortType) {
        // Choosing the current sort does nothing; a new sort reloads from the first page and logs
        // an analytics event named after the chosen order.
        if (sortType != this.sortType) {
            this.sortType = sortType;
            loadData(LoadType.REFRESH);
            AnalyticsTracker.INSTANCE.trackEvent(sortType == SortType.LATEST ? "click_positive_sequence" : "click_reverse_order");
        }
    }

    /**
     * Bit 2 of mask means the fallback text was left out, so the built-in text is used; a non-null
     * handler is rejected.
     */
    public static String getLikeText$default(BaseCommentViewModel viewModel, int count, String defaultLikeText, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 2) != 0) {
                defaultLikeText = "\u8d5e\u540c";
            }
            return viewModel.getLikeText(count, defaultLikeText);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLikeText");
    }

    /**
     * Called after a successful delete and before the caller's callback; it does nothing here.
     */
    public void onDeleteSuccess() {
    }

    /**
     * Chooses the delete endpoint by videoId first, then questionId, then articleId; with none
     * set, no request is sent. For videos, a comment whose MeEntity marks a moderator is hidden in
     * the community, and any other is deactivated.
     */
    @SuppressLint("CheckResult")
    public void deleteComment(@NotNull CommentEntity entity, @NotNull Function0<Unit> callback) {
        Observable<ResponseBody> observable;
        if (this.videoId.length() > 0) {
            MeEntity me = entity.getMe();
            if (me != null && me.isModerator()) {
                observable = this.api.hideCommunityVideoComment(this.communityId, this.videoId, entity.getId()).toObservable();
            } else {
                observable = this.api.deactivateVideoComment(entity.getId()).toObservable();
            }
        } else if (this.questionId.length() > 0) {
            observable = this.api.hideQuestionComment(this.questionId, entity.getId()).toObservable();
        } else if (this.articleId.length() > 0) {
            observable = this.api.hideCommunityArticleComment(entity.getId());
        } else {
            observable = null;
        }
        if (observable != null) {
            observable.compose(ExtensionsKt.ioToMainObservableTransformer()).subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(@Nullable HttpException exception) {
                    try {
                        super.onFailure(exception);
                        // Only 403 errors get feedback here: code 403059 in the JSON body shows a
                        // fixed message, and any other 403 shows the HTTP message. An empty or
                        // non-JSON body makes JSONObject throw, and that exception is rethrown.
                        if (exception != null && exception.code() == 403) {
                            ResponseBody errorBody = exception.response().errorBody();
                            String string;
                            if (errorBody == null || (string = errorBody.string()) == null) {
                                string = "";
                            }
                            if (new JSONObject(string).getInt("code") == 403059) {
                                Utils.toast(BaseCommentViewModel.this.getApplication(),
                                        "\u6743\u9650\u9519\u8bef\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5");
                                return;
                            }
                            Utils.toast(BaseCommentViewModel.this.getApplication(), exception.message());
                        }
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                @Override
                public void onResponse(@Nullable ResponseBody body) {
                    // Order on success: the count drops, onDeleteSuccess runs, the caller's
                    // callback runs, and then the row with the same comment id is removed.
                    BaseCommentViewModel.this.setTotalCount(BaseCommentViewModel.this.getTotalCount() - 1);
                    BaseCommentViewModel.this.onDeleteSuccess();
                    callback.invoke();
                    int position = -1;
                    List<ArticleCommentEntity> value = BaseCommentViewModel.this.idList.getValue();
                    if (value != null) {
                        int index = 0;
                        for (ArticleCommentEntity item : value) {
                            CommentEntity itemComment = item.getComment();
                            if (Intrinsics.areEqual(itemComment != null ? itemComment.getId() : null, entity.getId())) {
                                position = index;
                                break;
                            }
                            index++;
                        }
                    }
                    // If no row holds that comment id, the list is not posted again.
                    if (position >= 0) {
                        List<ArticleCommentEntity> current = BaseCommentViewModel.this.idList.getValue();
                        if (current != null) {
                            // Removal edits the held list in place and posts it again.
                            current.remove(position);
                            BaseCommentViewModel.this.idList.postValue(current);
                        }
                    }
                }

                // Rethrows checked exceptions from the response body and JSON parsing unchanged
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        }
    }

    public final void voteComment(@NotNull CommentEntity comment) {
        // Works like unvoteComment, but passes null in place of communityId.
        ApiRequestHelper.voteComment(null, this.articleId, this.videoId, this.questionId, comment.getId(), new VoteCallback(comment, this));
    }

    /**
     * Leaving out reuseHeader (mask bit 2) makes it true.
     */
    public static void mergeListData$default(BaseCommentViewModel viewModel, List list, boolean reuseHeader, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 2) != 0) {
                reuseHeader = true;
            }
            viewModel.mergeListData(list, reuseHeader);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mergeListData");
    }

    /**
     * Bit 2 defaults top to false and bit 4 defaults again to false, so a call that leaves out
     * both unpins.
     */
    public static void updateCommentTop$default(BaseCommentViewModel viewModel, String commentId, boolean top, boolean again, Function2 callback, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 2) != 0) {
                top = false;
            }
            if ((mask & 4) != 0) {
                again = false;
            }
            viewModel.updateCommentTop(commentId, top, again, callback);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateCommentTop");
    }

    /**
     * Replaces every row whose comment or sub-comment has the clone's id with a new row that holds
     * the clone in the same slot. The list is posted even when nothing matched. The comment id is
     * checked first, so a row that matches by comment is never checked by sub-comment.
     */
    public void updateComment(@NotNull CommentEntity cloneComment) {
        List<ArticleCommentEntity> list = this.idList.getValue();
        if (list != null) {
            int index = 0;
            for (ArticleCommentEntity articleCommentEntity : list) {
                int next = index + 1;
                // Null rows are skipped, but they still count for the index.
                if (articleCommentEntity != null) {
                    CommentEntity comment = articleCommentEntity.getComment();
                    if (Intrinsics.areEqual(comment != null ? comment.getId() : null, cloneComment.getId())) {
                        list.set(index, new ArticleCommentEntity(null, null, null, null, null, null, cloneComment, null, null, null, null, null, 4031, null));
                    } else {
                        CommentEntity topComment = articleCommentEntity.getSubComment();
                        if (Intrinsics.areEqual(topComment != null ? topComment.getId() : null, cloneComment.getId())) {
                            list.set(index, new ArticleCommentEntity(null, null, null, null, null, cloneComment, null, null, null, null, null, null, 4063, null));
                        }
                    }
                }
                index = next;
            }
            this.idList.postValue(list);
        }
    }

    /**
     * Maps the page size to a load state. On page 1, 0 means empty, -100 failed, below threshold
     * over, and anything else loaded. On later pages, -100 means failed, 0 over, and anything else
     * loaded. Example with threshold 20: a first page of 12 gives INIT_OVER.
     */
    @Override
    public void onPageLoaded(int size) {
        if (this.currentPage.getPage() == 1) {
            if (size == 0) {
                this.loadState.setValue(LoadState.INIT_EMPTY);
            } else if (size == -100) {
                this.loadState.setValue(LoadState.INIT_FAILED);
            } else if (size < this.threshold) {
                this.loadState.setValue(LoadState.INIT_OVER);
            } else {
                this.loadState.setValue(LoadState.INIT_LOADED);
            }
        } else if (size == -100) {
            this.loadState.setValue(LoadState.LIST_FAILED);
        } else if (size != 0) {
            this.loadState.setValue(LoadState.LIST_LOADED);
        } else {
            this.loadState.setValue(LoadState.LIST_OVER);
        }
        // A failed page is kept as pendingPage and the page number is not advanced; any other
        // result clears pendingPage and moves to the next page.
        if (size == -100) {
            this.pendingPage = this.currentPage;
            return;
        }
        this.pendingPage = null;
        this.currentPage.setPage(this.currentPage.getPage() + 1);
    }

    /**
     * Pins or unpins a comment, choosing the endpoint by articleId, then questionId, then videoId;
     * no branch uses gameCollectionId, so with only that set nothing is sent. The again key is
     * added to the map only when it is true, and unpinning takes no map.
     */
    public final void updateCommentTop(@NotNull String commentId, boolean top, boolean again, @NotNull Function2<? super Boolean, ? super Integer, Unit> callback) {
        Observable<ResponseBody> observable = null;
        if (top) {
            Map<String, Object> map = new HashMap<>();
            if (again) {
                map.put("again", again);
            }
            if (this.articleId.length() > 0) {
                observable = this.api.setTopArticleComment(commentId, map);
            } else if (this.questionId.length() > 0) {
                observable = this.api.setTopQuestionComment(this.questionId, commentId, map);
            } else if (this.videoId.length() > 0) {
                observable = this.api.setTopVideoComment(commentId, map);
            }
        } else if (this.articleId.length() > 0) {
            observable = this.api.unsetTopArticleComment(commentId);
        } else if (this.questionId.length() > 0) {
            observable = this.api.unsetTopQuestionComment(this.questionId, commentId);
        } else if (this.videoId.length() > 0) {
            observable = this.api.unsetTopVideoComment(commentId);
        }
        if (observable != null) {
            // The request runs on the io scheduler, and ActionCallback runs on the main thread.
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ActionCallback(callback, this));
        }
    }

    @NotNull
    public final String formatCountOrDefault(int count, @NotNull String defaultComment) {
        // Zero gives the fallback text; any other count is printed as a number.
        return count != 0 ? String.valueOf(count) : defaultComment;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public enum OperationState {
        SUCCESS,
        NETWORK_ERROR,
        DELETED;

        private static final EnumEntries<OperationState> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<OperationState> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Each value carries the sort string for create time: -1 for LATEST and 1 for OLDEST.
     */
    public enum SortType {
        LATEST("time.create:-1"),
        OLDEST("time.create:1");

        private static final EnumEntries<SortType> $ENTRIES = EnumEntriesKt.enumEntries(values());
        @NotNull
        private String value;

        SortType(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }

        public final void setValue(@NotNull String value) {
            this.value = value;
        }

        @NotNull
        public static EnumEntries<SortType> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Bit 0x40 of mask marks topCommentId as left out; it then becomes an empty string, which
     * turns pinning off.
     */
    public BaseCommentViewModel(Application application, String articleId, String videoId, String questionId,
            String communityId, String gameCollectionId, String topCommentId, int mask, DefaultConstructorMarker marker) {
        this(application, articleId, videoId, questionId, communityId, gameCollectionId, (mask & 0x40) != 0 ? "" : topCommentId);
    }

    public BaseCommentViewModel(@NotNull Application application, @NotNull String articleId, @NotNull String videoId,
            @NotNull String questionId, @NotNull String communityId, @NotNull String gameCollectionId, @NotNull String topCommentId) {
        super(application);
        this.articleId = articleId;
        this.videoId = videoId;
        this.questionId = questionId;
        this.communityId = communityId;
        this.gameCollectionId = gameCollectionId;
        this.topCommentId = topCommentId;
        // The service comes from the shared RetrofitManager instance. Sorting starts at OLDEST.
        this.api = RetrofitManager.getInstance().getApi();
        this.sortType = SortType.OLDEST;
        this.resultLiveData = new MutableLiveData<>();
    }
}
