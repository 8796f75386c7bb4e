/*
 * Loads one comment on a game collection and the paged replies under it. loadComment fetches the
 * comment, stores it with the reply index as its position, and makes it the header item and reply
 * count. It then marks the state SUCCESS and merges any replies already loaded again; a 404
 * becomes DELETED and other errors NETWORK_ERROR. fetchFlowable supplies each page of replies with
 * a sort order and, until a top comment is held, the id of the reply to pin. Instances come from
 * the nested Factory.
 */
package com.gh.gamecenter.gamecollection.detail.conversation;

import android.annotation.SuppressLint;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.CommentEntity;
import app.article.detail.DetailPayload;
import app.article.detail2.BaseCommentViewModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;
import retrofit2.HttpException;

public final class GameCollectionCommentConversationViewModel extends com.gh.gamecenter.gamecollection.detail.GameCollectionDetailViewModel {

    @org.jetbrains.annotations.NotNull()
    public java.lang.String commentId;

    @org.jetbrains.annotations.Nullable()
    public com.gh.gamecenter.feature.entity.CommentEntity comment;

    /**
     * Set to -1 by the constructor; a caller must set it before loadComment succeeds, because it
     * is copied onto the comment at that moment.
     */
    public int replyIndex;

    public final int getReplyIndex() {
        return replyIndex;
    }

    public final void setReplyIndex(int replyIndex) {
        this.replyIndex = replyIndex;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Single<java.util.List<com.gh.gamecenter.feature.entity.CommentEntity>> fetchFlowable(int page) {
        Map<String, Object> map = new HashMap<>();
        // Any sort type other than LATEST is sent as earliest.
        map.put("sort", getSortType() == BaseCommentViewModel.SortType.LATEST ? "latest" : "earliest");
        // top_comment_id is sent only while no top comment is held and an id was given, so an
        // empty id adds nothing to the query.
        if (!getHasTopComment() && getTopCommentId().length() > 0) {
            map.put("top_comment_id", getTopCommentId());
        }
        return getApi3().getGameListCommentReplies(getGameCollectionId(), commentId, page, map);
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public io.reactivex.Observable<java.util.List<com.gh.gamecenter.feature.entity.CommentEntity>> fetchObservable(int page) {
        return null;
    }

    @java.lang.Override()
    public boolean canSetTop(int index) {
        // Only the first row can be pinned. The header comment must have loaded, the top comment
        // id must be non-blank, and no top comment may be held yet.
        return !getHasTopComment() && getHeaderItem() != null && !StringsKt.isBlank(getTopCommentId()) && index == 0;
    }

    @java.lang.Override()
    public void initPaging() {
        // Each new page list is merged into idList again; the flag uses isBlank, so an id made
        // only of spaces counts as absent.
        idList.addSource(listData,
                list -> mergeListData(list, !StringsKt.isBlank(getTopCommentId())));
    }

    @org.jetbrains.annotations.Nullable()
    public final com.gh.gamecenter.feature.entity.CommentEntity getComment() {
        return comment;
    }

    public final void setComment(@org.jetbrains.annotations.Nullable()
    com.gh.gamecenter.feature.entity.CommentEntity comment) {
        this.comment = comment;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getCommentId() {
        return commentId;
    }

    public final void setCommentId(@org.jetbrains.annotations.NotNull()
    java.lang.String commentId) {
        this.commentId = commentId;
    }

    @android.annotation.SuppressLint(value = {"CheckResult"})
    public final void loadComment() {
        getApi3().getGameListComment(getGameCollectionId(), commentId)
                .subscribeOn(Schedulers.io())
                .subscribe(new BiResponse<CommentEntity>() {
                    @java.lang.Override()
                    @SuppressLint("CheckResult")
                    public void onSuccess(@org.jetbrains.annotations.NotNull() CommentEntity data) {
                        setComment(data);
                        CommentEntity entity = getComment();
                        if (entity != null) {
                            entity.setPosition(getReplyIndex());
                        }
                        // The count comes from the comment's own reply field, not from the number
                        // of replies loaded so far.
                        setCommentCount(data.getReply());
                        setHeaderItem(new DetailPayload(null, null, null, null, null, data, null, null,
                                null, null, null, null, 4063, null));
                        getStateLiveData().postValue(BaseCommentViewModel.LoadState.SUCCESS);
                        // Replies may arrive before the comment, so the current list is merged
                        // again now that the header exists; listData may still hold no value at
                        // this point.
                        mergeListData(listData.getValue(), !StringsKt.isBlank(getTopCommentId()));
                    }

                    @java.lang.Override()
                    public void onFailure(@org.jetbrains.annotations.NotNull() Exception exception) {
                        // An HTTP 404 means the comment no longer exists and is shown as DELETED;
                        // any other failure, HTTP or not, becomes NETWORK_ERROR.
                        if (exception instanceof HttpException
                                && String.valueOf(((HttpException) exception).code()).contains("404")) {
                            getStateLiveData().postValue(BaseCommentViewModel.LoadState.DELETED);
                        } else {
                            getStateLiveData().postValue(BaseCommentViewModel.LoadState.NETWORK_ERROR);
                        }
                    }
                });
    }

    public GameCollectionCommentConversationViewModel(@org.jetbrains.annotations.NotNull()
    android.app.Application application, @org.jetbrains.annotations.NotNull()
    java.lang.String gameCollectionId, @org.jetbrains.annotations.NotNull()
    java.lang.String commentId, @org.jetbrains.annotations.NotNull()
    java.lang.String topCommentId) {
        super(application, gameCollectionId, topCommentId);
        this.commentId = commentId;
        this.replyIndex = -1;
    }

    /**
     * The view model takes four constructor arguments, so the default factory cannot build it.
     * create ignores modelClass and always returns this type, cast to the requested T.
     */
    public static final class Factory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {

        @org.jetbrains.annotations.NotNull()
        public final android.app.Application application;

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String gameCollectionId;

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String commentId;

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String topCommentId;

        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public <T extends androidx.lifecycle.ViewModel>T create(@org.jetbrains.annotations.NotNull()
        java.lang.Class<T> modelClass) {
            return (T) new GameCollectionCommentConversationViewModel(application, gameCollectionId, commentId,
                    topCommentId);
        }

        public Factory(@org.jetbrains.annotations.NotNull()
        android.app.Application application, @org.jetbrains.annotations.NotNull()
        java.lang.String gameCollectionId, @org.jetbrains.annotations.NotNull()
        java.lang.String commentId, @org.jetbrains.annotations.NotNull()
        java.lang.String topCommentId) {
            super();
            this.application = application;
            this.gameCollectionId = gameCollectionId;
            this.commentId = commentId;
            this.topCommentId = topCommentId;
        }
    }
}
