/*
 * Keeps the row list for a paged comment section and applies user actions to it. The target is an
 * article, video, question or game collection, and each method picks it by which id string is
 * non-empty, checking them in an order that differs between methods. Rows live in idList as
 * DetailPayload items: a header first, then comment rows, then one closing or placeholder row.
 * mergeListData rebuilds that list per page, while the action methods change one row at a time.
 * Actions send a request and hand the reply to a callback class, which calls back into
 * replaceComment so only the affected row changes.
 */
package app.article.detail2;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.CommentDraft;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.tracking.ExtensionsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.analytics.ApiRequestHelper;
import app.analytics.GameBbsTracker;

import apiservice.ApiService2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.paging.BasePagedViewModel;
import app.paging.LoadType;

import app.utils.ToastUtils2;

import app.article.detail.DetailPayload;

import retrofit2.HttpException;

import json.JsonBuilder;

@SuppressWarnings("ALL")
public abstract class BaseCommentViewModel extends BasePagedViewModel<CommentEntity, DetailPayload> {
    /**
     * Comment count kept locally: deleteComment lowers it by one, insertComment raises it by one
     * when it inserts a row, and the OLDEST branch of insertComment compares the loaded rows
     * against it.
     */
    public int totalCount;
    /**
     * mergeListData builds nothing while this is null, and canSetTop also requires it.
     */
    @Nullable
    public DetailPayload headerItem;
    public int pageIndex;
    /**
     * Set by markTop once a comment is marked top, so canSetTop then refuses further marks until
     * setHasTopComment resets it.
     */
    public boolean hasTopComment;
    /**
     * The id strings below select the endpoint for each action; an empty string means the section
     * does not belong to that kind of target.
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
     * canSetTop only allows a top mark while this is not blank.
     */
    @NotNull
    public String topCommentId;
    @NotNull
    public final ApiService2 api;
    /**
     * Starts as OLDEST; insertComment places a new comment differently for each value.
     */
    @NotNull
    public SortType sortType;
    @NotNull
    public final MutableLiveData<LoadState> stateLiveData;

    public BaseCommentViewModel(@NotNull Application application, @NotNull String articleId,
            @NotNull String videoId, @NotNull String questionId, @NotNull String communityId,
            @NotNull String gameCollectionId, @NotNull String topCommentId) {
        super(application);
        this.articleId = articleId;
        this.videoId = videoId;
        this.questionId = questionId;
        this.communityId = communityId;
        this.gameCollectionId = gameCollectionId;
        this.topCommentId = topCommentId;
        api = RetrofitManager.getInstance().getApi();
        sortType = SortType.OLDEST;
        stateLiveData = new MutableLiveData<>();
    }

    /**
     * Uses the questionId argument, not the field of the same name. AcceptCommentCallback updates
     * the row only when the request succeeds.
     */
    public final void acceptComment(@NotNull String questionId, @NotNull CommentEntity comment, boolean accept) {
        RequestBody body = ExtensionsKt.toRequestBody(JsonBuilder.json(new AcceptBodyBuilder(accept)));
        api.acceptAnswer(questionId, comment.getId(), body)
                .compose(ExtensionsKt.observableToMain())
                .subscribe(new AcceptCommentCallback(comment, accept, this));
    }

    /**
     * CancelEliteCallback reads the comment's moderator permissions to decide whether the row
     * changes at once.
     */
    public final void cancelElite(@NotNull CommentEntity comment) {
        api.cancelCommentElite(comment.getId())
                .compose(ExtensionsKt.observableToMain())
                .subscribe(new CancelEliteCallback(comment, this));
    }

    /**
     * Choosing the current sort again does nothing. A new sort reloads from the first page and
     * records "click_positive_sequence" for LATEST and "click_reverse_order" for OLDEST.
     */
    public void changeSortType(@NotNull SortType sortType) {
        if (sortType != this.sortType) {
            this.sortType = sortType;
            loadData(LoadType.REFRESH);
            GameBbsTracker.INSTANCE.trackBbsEventName(
                    sortType == SortType.LATEST ? "click_positive_sequence" : "click_reverse_order");
        }
    }

    /**
     * Picks the delete endpoint by target. Video is checked first: moderators hide the comment
     * through the community route and others deactivate it. Question comes next and article last.
     * With none of these ids set it returns without a request and the callback never runs.
     */
    @SuppressLint("CheckResult")
    public void deleteComment(@NotNull CommentEntity entity, @NotNull Function0<Unit> callback) {
        Observable observable;
        if (videoId.length() > 0) {
            MeEntity me = entity.getMe();
            if (me != null && me.isModerator()) {
                observable = api.hideCommunityVideoComment(communityId, videoId, entity.getId()).toObservable();
            } else {
                observable = api.deactivateVideoComment(entity.getId()).toObservable();
            }
        } else if (questionId.length() > 0) {
            observable = api.hideQuestionComment(questionId, entity.getId()).toObservable();
        } else if (articleId.length() > 0) {
            // This endpoint is used as returned, while the others are converted with toObservable.
            observable = api.hideCommunityArticleComment(entity.getId());
        } else {
            observable = null;
        }
        if (observable == null) {
            return;
        }
        observable.compose(ExtensionsKt.observableToMain()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                try {
                    super.onFailure(exception);
                    if (exception != null) {
                        // Only a 403 produces a toast here; every other failure gets only the base
                        // class handling.
                        if (exception.code() == 403) {
                            ResponseBody errorBody = exception.response().errorBody();
                            String body;
                            // A missing error body becomes an empty string, which the JSONObject
                            // constructor rejects, so the JSONException branch shows the plain
                            // message.
                            if (errorBody == null || (body = errorBody.string()) == null) {
                                body = "";
                            }
                            // 403059：没有删除该评论的权限
                            if (new JSONObject(body).getInt("code") == 403059) {
                                ToastUtils2.showToast(BaseCommentViewModel.this.getApplication(),
                                        "\u6743\u9650\u9519\u8bef\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5");
                                return;
                            }
                            ToastUtils2.showToast(BaseCommentViewModel.this.getApplication(), exception.message());
                        }
                    }
                } catch (JSONException jsonException) {
                    // A 403 body that is empty, not JSON or without "code" falls back to the plain
                    // message toast.
                    ToastUtils2.showToast(BaseCommentViewModel.this.getApplication(), exception.message());
                } catch (Throwable throwable) {
                    // Anything else, such as an IOException from reading the body, is rethrown
                    // unchecked because onFailure declares no checked exceptions.
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody response) {
                // On success the local count drops by one, and subclasses are notified through
                // onDataChanged before the caller's callback runs.
                BaseCommentViewModel.this.setTotalCount(BaseCommentViewModel.this.getTotalCount() - 1);
                BaseCommentViewModel.this.onDataChanged();
                callback.invoke();
                // Looks for the first row whose reply comment has the deleted comment's id; if
                // none matches, index stays -1 and the list is left as is.
                int index = -1;
                List<DetailPayload> list = idList.getValue();
                if (list != null) {
                    int position = 0;
                    for (DetailPayload item : list) {
                        CommentEntity comment = item.getReplyComment();
                        if (Intrinsics.areEqual(comment != null ? comment.getId() : null, entity.getId())) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                }
                if (index >= 0) {
                    List<DetailPayload> currentList = idList.getValue();
                    if (currentList != null) {
                        // The list held by idList is edited in place and then posted back so
                        // observers see the change.
                        currentList.remove(index);
                        idList.postValue(currentList);
                    }
                }
            }

            // The cast to the type parameter lets a checked exception leave a method that declares
            // none; the RuntimeException return type only lets callers write throw.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @NotNull
    public final String getArticleId() {
        return articleId;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    /**
     * Calls the DAO directly, so the query runs on the caller's thread.
     */
    @Nullable
    public final CommentDraft getCommentDraft(@NotNull String id) {
        return AppDatabase.getDatabase().getCommentDraftDao().getById(id);
    }

    /**
     * Returns the count as text, or the given default when it is zero; for example, 0 gives
     * defaultComment and 12 gives "12".
     */
    @NotNull
    public final String getCountText(int totalCount, @NotNull String defaultComment) {
        return totalCount != 0 ? String.valueOf(totalCount) : defaultComment;
    }

    @NotNull
    public final String getCommunityId() {
        return communityId;
    }

    @NotNull
    public final SortType getSortType() {
        return sortType;
    }

    @NotNull
    public final String getGameCollectionId() {
        return gameCollectionId;
    }

    /**
     * 指定了置顶评论且尚未标记时，列表中的第一条评论可标记为置顶
     */
    public boolean canSetTop(int index) {
        return !hasTopComment && headerItem != null && !StringsKt.isBlank(topCommentId) && index == 0;
    }

    @NotNull
    public final String getLikeText(int likeCount, @NotNull String defaultLikeText) {
        return likeCount != 0 ? String.valueOf(likeCount) : defaultLikeText;
    }

    @NotNull
    public final String getLikeText(int likeCount) {
        return getLikeText(likeCount, "赞同");
    }

    @NotNull
    public final MutableLiveData<LoadState> getStateLiveData() {
        return stateLiveData;
    }

    @NotNull
    public final ApiService2 getApi3() {
        return api;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    @NotNull
    public final String getQuestionId() {
        return questionId;
    }

    /**
     * Shows a newly posted comment without a full reload where possible. With no comment rows it
     * just refreshes. Otherwise it fetches the comment by id from the endpoint for the current
     * target, checking article, video, question and then game collection, and places the comment
     * according to sortType.
     */
    @SuppressLint("CheckResult")
    public final void insertComment(@NotNull String commentId) {
        if (idList != null) {
            List<DetailPayload> list = idList.getValue();
            if (list != null) {
                // Only rows that hold a reply comment count, so header, closing and placeholder
                // rows are left out.
                int commentCount = 0;
                if (!list.isEmpty()) {
                    for (DetailPayload item : list) {
                        if (item.getReplyComment() != null) {
                            commentCount++;
                        }
                    }
                }
                if (commentCount == 0) {
                    loadData(LoadType.REFRESH);
                    return;
                }
                Single single;
                if (articleId.length() > 0) {
                    single = api.getCommunityComment(commentId);
                } else if (videoId.length() > 0) {
                    single = api.getVideoComment(commentId);
                } else if (questionId.length() > 0) {
                    single = api.getQuestionComment(questionId, commentId);
                } else if (gameCollectionId.length() > 0) {
                    single = api.getGameListComment(gameCollectionId, commentId);
                } else {
                    single = null;
                }
                // With no target id set nothing is fetched and the list stays as it was.
                if (single == null) {
                    return;
                }
                // commentCount changes in the loop above, so the callback reads this effectively
                // final copy taken before the request.
                int loadedCount = commentCount;
                single.compose(ExtensionsKt.singleToMain()).subscribe(new BiResponse<CommentEntity>() {
                    @Override
                    public void onSuccess(@NotNull CommentEntity data) {
                        SortType currentSortType = BaseCommentViewModel.this.getSortType();
                        int lastIndex = -1;
                        switch (currentSortType) {
                            case LATEST: {
                                // 插入到第一条评论的位置
                                Iterator<DetailPayload> iterator = list.iterator();
                                // firstIndex ends as the index of the first row with a reply
                                // comment, or -1 if there is none; for example, rows [header,
                                // fixed row, comment] give 2, so the new row lands above the old
                                // first comment.
                                int firstIndex = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        firstIndex = -1;
                                        break;
                                    }
                                    if (iterator.next().getReplyComment() != null) {
                                        break;
                                    }
                                    firstIndex++;
                                }
                                if (firstIndex >= 0) {
                                    BaseCommentViewModel.this.setTotalCount(BaseCommentViewModel.this.getTotalCount() + 1);
                                    list.add(firstIndex,
                                            new DetailPayload(null, null, null, null, null, null, data, null, null, null,
                                            null, null, 4031, null));
                                    idList.postValue(list);
                                    break;
                                }
                                // Reached only when no row holds a comment, in which case the list
                                // is reloaded.
                                BaseCommentViewModel.this.loadData(LoadType.REFRESH);
                                break;
                            }
                            case OLDEST:
                                // 全部评论已加载时才追加到最后一条评论之后，否则刷新
                                if (loadedCount >= BaseCommentViewModel.this.getTotalCount()) {
                                    BaseCommentViewModel.this.setTotalCount(BaseCommentViewModel.this.getTotalCount() + 1);
                                    // Walks back from the end; right after previous() returns a
                                    // matching row, nextIndex() is that row's index.
                                    ListIterator<DetailPayload> iterator = list.listIterator(list.size());
                                    while (iterator.hasPrevious()) {
                                        if (iterator.previous().getReplyComment() != null) {
                                            lastIndex = iterator.nextIndex();
                                            break;
                                        }
                                    }
                                    // For example, with 5 rows where the last comment is at 3 and
                                    // the closing row at 4, the new comment goes in at 4, so
                                    // trailing non-comment rows stay after it.
                                    list.add(lastIndex + 1,
                                            new DetailPayload(null, null, null, null, null, null, data, null, null, null,
                                            null, null, 4031, null));
                                    idList.postValue(list);
                                    break;
                                }
                                BaseCommentViewModel.this.loadData(LoadType.REFRESH);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        super.onFailure(exception);
                        // A failed fetch falls back to reloading the whole list.
                        BaseCommentViewModel.this.loadData(LoadType.REFRESH);
                    }
                });
            }
        }
    }

    @NotNull
    public final String getTopCommentId() {
        return topCommentId;
    }

    @Nullable
    public final DetailPayload getHeaderItem() {
        return headerItem;
    }

    @NotNull
    public final String getVideoId() {
        return videoId;
    }

    /**
     * Edits the entity in place. Because canSetTop needs index 0 and clears after hasTopComment is
     * set, at most one comment gets the top and highlight flags.
     */
    public final void markTop(int index, @NotNull CommentEntity entity) {
        if (canSetTop(index)) {
            hasTopComment = true;
            entity.setTop(true);
            entity.setHighlight(true);
        }
    }

    /**
     * EliteCallback changes the row only when the moderator permission takes effect at once.
     */
    public final void addElite(@NotNull CommentEntity comment) {
        api.addCommentElite(comment.getId())
                .compose(ExtensionsKt.observableToMain())
                .subscribe(new EliteCallback(comment, this));
    }

    public final boolean getHasTopComment() {
        return hasTopComment;
    }

    /**
     * VoteCallback adds one vote to a copy of the comment on success and posts sync data for the
     * id.
     */
    @SuppressLint("CheckResult")
    public final void voteComment(@NotNull CommentEntity comment) {
        ApiRequestHelper.voteComment(null, articleId, videoId, questionId, comment.getId(),
                new VoteCallback(comment, this));
    }

    /**
     * Rebuilds the whole row list from a page of comments, and does nothing while headerItem is
     * null. When isLoading is set it keeps the first two existing rows if the list has any;
     * otherwise it adds the header and a second fixed row. When isLoading is not set it starts
     * from the header alone. Next comes either one empty or failed placeholder row, chosen from
     * loadState when data is empty, or one row per comment followed by a closing row.
     */
    public void mergeListData(@Nullable List<CommentEntity> data, boolean isLoading) {
        if (headerItem != null) {
            ArrayList<DetailPayload> newList = new ArrayList<>();
            int index = 0;
            if (isLoading) {
                List<DetailPayload> currentList = idList.getValue();
                DetailPayload firstItem;
                if (currentList != null) {
                    firstItem = CollectionsKt.firstOrNull(currentList);
                } else {
                    firstItem = null;
                }
                if (firstItem != null) {
                    // Index 1 is read as well, so the current list must have at least two rows
                    // whenever it has one.
                    newList.add(idList.getValue().get(0));
                    newList.add(idList.getValue().get(1));
                } else {
                    newList.add(headerItem);
                    newList.add(new DetailPayload(null, null, null, null, null, null, null, null, Boolean.TRUE, null,
                            null, null, 3839, null));
                }
            } else {
                newList.add(headerItem);
            }
            // Empty data with any state other than INIT_EMPTY or INIT_FAILED falls through to the
            // last branch and yields only the closing row.
            if ((data == null || data.isEmpty()) && loadState.getValue() == app.paging.LoadState.INIT_EMPTY) {
                newList.add(new DetailPayload(null, null, null, null, null, null, null, null, null, null, Boolean.TRUE,
                        null, 3071, null));
            } else if ((data == null || data.isEmpty()) && loadState.getValue() == app.paging.LoadState.INIT_FAILED) {
                newList.add(new DetailPayload(null, null, null, null, null, null, null, null, null, Boolean.TRUE, null,
                        null, 3583, null));
            } else {
                if (data != null) {
                    for (CommentEntity entity : data) {
                        // Gives each comment a MeEntity when it has none, so later code reading
                        // getMe gets an object.
                        if (entity.getMe() == null) {
                            entity.setMe(new MeEntity());
                        }
                        // index restarts at 0 on every call, so only the first comment of the data
                        // passed in can be marked top.
                        markTop(index, entity);
                        newList.add(new DetailPayload(null, null, null, null, null, null, entity, null, null, null,
                                null, null, 4031, null));
                        index++;
                    }
                }
                newList.add(new DetailPayload(null, null, null, null, null, null, null, null, null, null, null,
                        Boolean.TRUE, 2047, null));
            }
            // Posts a new list rather than editing the old one.
            idList.postValue(newList);
        }
    }

    public void refresh() {
        loadData(LoadType.REFRESH);
    }

    public final void setArticleId(@NotNull String articleId) {
        this.articleId = articleId;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setCommunityId(@NotNull String communityId) {
        this.communityId = communityId;
    }

    /**
     * Unlike changeSortType, this only stores the value and does not reload.
     */
    public void setSortType(@NotNull SortType sortType) {
        this.sortType = sortType;
    }

    public final void setGameCollectionId(@NotNull String gameCollectionId) {
        this.gameCollectionId = gameCollectionId;
    }

    public final void setHasTopComment(boolean hasTopComment) {
        this.hasTopComment = hasTopComment;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public final void setQuestionId(@NotNull String questionId) {
        this.questionId = questionId;
    }

    public final void setTopCommentId(@NotNull String topCommentId) {
        this.topCommentId = topCommentId;
    }

    public final void setHeaderItem(@Nullable DetailPayload headerItem) {
        this.headerItem = headerItem;
    }

    public final void setVideoId(@NotNull String videoId) {
        this.videoId = videoId;
    }

    @SuppressLint("CheckResult")
    public final void cancelVoteComment(@NotNull CommentEntity comment) {
        ApiRequestHelper.cancelVoteComment(articleId, communityId, videoId, questionId, comment.getId(),
                new CancelVoteCallback(comment, this));
    }

    /**
     * 点赞了以后直接替换评论的内容，不需要整体刷新
     */
    public void replaceComment(@NotNull CommentEntity cloneComment) {
        // Every matching row is replaced, not just the first. A row matches by its reply comment
        // id, or otherwise by its top comment id, and each kind is rebuilt as the same kind of row
        // around the new comment.
        List<DetailPayload> list = idList.getValue();
        if (list != null) {
            Iterator<DetailPayload> iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                DetailPayload item = iterator.next();
                if (item != null) {
                    CommentEntity comment = item.getReplyComment();
                    String topCommentId = null;
                    if (Intrinsics.areEqual(comment != null ? comment.getId() : null, cloneComment.getId())) {
                        list.set(index,
                                new DetailPayload(null, null, null, null, null, null, cloneComment, null, null, null,
                                null, null, 4031, null));
                    } else {
                        CommentEntity topComment = item.getTopComment();
                        if (topComment != null) {
                            topCommentId = topComment.getId();
                        }
                        if (Intrinsics.areEqual(topCommentId, cloneComment.getId())) {
                            list.set(index,
                                    new DetailPayload(null, null, null, null, null, cloneComment, null, null, null,
                                    null, null, null, 4063, null));
                        }
                    }
                }
                index++;
            }
            // The list is posted back even when no row matched.
            idList.postValue(list);
        }
    }

    /**
     * Sets or clears the top mark on a comment, checking article, then question, then video. With
     * none of those ids set, including a game-collection-only section, no request is made and the
     * callback is never called.
     */
    public final void updateCommentTop(@NotNull String commentId, boolean canSetTop, boolean pending,
            @NotNull Function2<? super Boolean, ? super Integer, Unit> callback) {
        Observable<ResponseBody> observable = null;
        if (canSetTop) {
            Map<String, Object> params = new HashMap<>();
            // The "again" parameter is sent only when pending is true; otherwise params stays
            // empty.
            if (pending) {
                params.put("again", pending);
            }
            if (articleId.length() > 0) {
                observable = api.setTopArticleComment(commentId, params);
            } else if (questionId.length() > 0) {
                observable = api.setTopQuestionComment(questionId, commentId, params);
            } else if (videoId.length() > 0) {
                observable = api.setTopVideoComment(commentId, params);
            }
        } else if (articleId.length() > 0) {
            observable = api.unsetTopArticleComment(commentId);
        } else if (questionId.length() > 0) {
            observable = api.unsetTopQuestionComment(questionId, commentId);
        } else if (videoId.length() > 0) {
            observable = api.unsetTopVideoComment(commentId);
        }
        if (observable == null) {
            return;
        }
        // Subscribes on the io scheduler and observes on Android's main thread. TopCommentCallback
        // reports (true, 0) on success and passes failures through ErrorHelper.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TopCommentCallback(callback, this));
    }

    @Override
    public void onPageLoaded(int pageSize) {
        // -100 表示本页加载失败
        if (currentPage.getPage() == 1) {
            // First page: 0 rows means empty, and fewer than threshold means there are no more
            // pages; if threshold were 20, 7 rows would give INIT_OVER and 20 would give
            // INIT_LOADED.
            if (pageSize == 0) {
                loadState.setValue(app.paging.LoadState.INIT_EMPTY);
            } else if (pageSize == -100) {
                loadState.setValue(app.paging.LoadState.INIT_FAILED);
            } else if (pageSize < threshold) {
                loadState.setValue(app.paging.LoadState.INIT_OVER);
            } else {
                loadState.setValue(app.paging.LoadState.INIT_LOADED);
            }
        } else if (pageSize != -100) {
            if (pageSize != 0) {
                loadState.setValue(app.paging.LoadState.LIST_LOADED);
            } else {
                loadState.setValue(app.paging.LoadState.LIST_OVER);
            }
        } else {
            loadState.setValue(app.paging.LoadState.LIST_FAILED);
        }
        // A failed page is kept as pendingPage and the page number stays, so a retry asks for the
        // same page; success clears it and advances the page by one.
        if (pageSize == -100) {
            pendingPage = currentPage;
        } else {
            pendingPage = null;
            currentPage.setPage(currentPage.getPage() + 1);
        }
    }

    /**
     * Empty hook that subclasses can override; deleteComment calls it after a successful delete.
     */
    public void onDataChanged() {
    }

    /**
     * A separate type from app.paging.LoadState, which onPageLoaded and mergeListData use.
     */
    public enum LoadState {
        SUCCESS,
        NETWORK_ERROR,
        DELETED;

        private static final EnumEntries<LoadState> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<LoadState> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Each constant carries a sort string; setValue changes it on the shared constant, so every
     * user of that constant sees the new string.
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
            return value;
        }

        public final void setValue(@NotNull String value) {
            this.value = value;
        }

        @NotNull
        public static EnumEntries<SortType> getEntries() {
            return $ENTRIES;
        }
    }
}
