/*
 * View model for the replies under one comment. loadConversation fetches the head comment from the
 * endpoint for the first non-empty id (article, video, question, game collection), stores it as
 * the current comment and header item, posts a result state and merges the replies loaded so far.
 * fetchFlowable requests reply pages with the same priority. initPaging merges every new reply
 * list into idList. refresh and updateComment swap matching entries in idList for a cloned comment
 * and repost the list. selectedIndex starts at -1 and is copied into the loaded head comment's
 * position.
 */
package com.gh.gamecenter.qa.comment.conversation;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.qa.article.detail.ArticleCommentEntity;
import com.gh.gamecenter.qa.comment.base.BaseCommentViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import io.reactivex.schedulers.Schedulers;

public final class CommentConversationViewModel extends BaseCommentViewModel {

    /**
     * Keeps the ids it was built with and hands them to every view model it creates.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @NotNull
        public final String articleId;
        @NotNull
        public final String videoId;
        @NotNull
        public final String questionId;
        @NotNull
        public final String communityId;
        @NotNull
        public final String gameCollectionId;
        @NotNull
        public final String commentId;
        @NotNull
        public final String topCommentId;

        // Default-arguments constructor: mask bits select which ids fall back to "".
        public Factory(Application application, String articleId, String videoId, String questionId, String communityId, String gameCollectionId, String commentId, String topCommentId, int mask, DefaultConstructorMarker marker) {
            // commentId and topCommentId are passed through as given here, unlike in the view
            // model's own default constructor. Example: mask 6 (2|4) sets articleId and videoId to
            // "".
            this(application, (mask & 2) != 0 ? "" : articleId, (mask & 4) != 0 ? "" : videoId, (mask & 8) != 0 ? "" : questionId, (mask & 16) != 0 ? "" : communityId, (mask & 32) != 0 ? "" : gameCollectionId, commentId, topCommentId);
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // Whatever class is requested, the result is a CommentConversationViewModel cast to T;
            // modelClass is only checked for null.
            return (T) new CommentConversationViewModel(this.application, this.articleId, this.videoId, this.questionId, this.communityId, this.gameCollectionId, this.commentId, this.topCommentId);
        }

        public Factory(@NotNull Application application, @NotNull String articleId, @NotNull String videoId, @NotNull String questionId, @NotNull String communityId, @NotNull String gameCollectionId, @NotNull String commentId, @NotNull String topCommentId) {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(articleId, "articleId");
            Intrinsics.checkNotNullParameter(videoId, "videoId");
            Intrinsics.checkNotNullParameter(questionId, "questionId");
            Intrinsics.checkNotNullParameter(communityId, "communityId");
            Intrinsics.checkNotNullParameter(gameCollectionId, "gameCollectionId");
            Intrinsics.checkNotNullParameter(commentId, "commentId");
            Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
            this.application = application;
            this.articleId = articleId;
            this.videoId = videoId;
            this.questionId = questionId;
            this.communityId = communityId;
            this.gameCollectionId = gameCollectionId;
            this.commentId = commentId;
            this.topCommentId = topCommentId;
        }
    }

    @NotNull
    public String commentId;

    /**
     * Stays -1 until setSelectedIndex is called; loadConversation copies it into the head
     * comment's position.
     */
    public int selectedIndex;
    @Nullable
    public CommentEntity currentComment;

    // Default-arguments constructor: mask bits select which ids fall back to "".
    public CommentConversationViewModel(Application application, String articleId, String videoId, String questionId, String communityId, String gameCollectionId, String commentId, String topCommentId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0xC0 sets both commentId and topCommentId to "".
        this(application, (mask & 2) != 0 ? "" : articleId, (mask & 4) != 0 ? "" : videoId, (mask & 8) != 0 ? "" : questionId, (mask & 0x10) != 0 ? "" : communityId, (mask & 0x20) != 0 ? "" : gameCollectionId, (mask & 0x40) != 0 ? "" : commentId, (mask & 0x80) != 0 ? "" : topCommentId);
    }

    /**
     * Exposes the inherited listData to the success callback below.
     */
    public static final MutableLiveData getCommentLiveData(CommentConversationViewModel model) {
        return model.listData;
    }

    public CommentConversationViewModel(@NotNull Application application, @NotNull String articleId, @NotNull String videoId, @NotNull String questionId, @NotNull String communityId, @NotNull String gameCollectionId, @NotNull String commentId, @NotNull String topCommentId) {
        // The base receives topCommentId in the slot after gameCollectionId, while commentId is
        // kept only in this class.
        super(application, articleId, videoId, questionId, communityId, gameCollectionId, topCommentId, 0, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(communityId, "communityId");
        Intrinsics.checkNotNullParameter(gameCollectionId, "gameCollectionId");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
        this.commentId = commentId;
        this.selectedIndex = -1;
    }

    @Override
    @Nullable
    public Observable<List<CommentEntity>> fetchObservable(int page) {
        // Returns null for every page; reply pages come from fetchFlowable.
        return null;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @NotNull
    public final String getCommentId() {
        return this.commentId;
    }

    /**
     * Adapts a Kotlin function to the observer passed to addSource.
     */
    public static final void invokeObserver(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    @Override
    @Nullable
    public Single<List<CommentEntity>> fetchFlowable(int page) {
        Map<String, Object> map = new HashMap<>();
        boolean hasTopComment = false;
        // top_comment_id is sent only while the top comment is not yet set and a top comment id
        // exists. Example: top id "t1" with isTopSet false adds it; once isTopSet is true it is
        // left out.
        if (!isTopSet() && (getTopCommentId().length() > 0)) {
            hasTopComment = true;
        }
        if (hasTopComment) {
            map.put("top_comment_id", getTopCommentId());
        }
        // Priority is article, video, question, then game collection. The article endpoint takes
        // no article id, and the game collection endpoint takes no sort type. With no id set the
        // result is null.
        if (getArticleId().length() > 0) {
            return getApi().getCommunityCommentReplies(this.commentId, getSortType().getValue(), page, map);
        }
        if (getVideoId().length() > 0) {
            return getApi().getVideoCommentReplies(getVideoId(), this.commentId, getSortType().getValue(), page, map);
        }
        if (getQuestionId().length() > 0) {
            return getApi().getQuestionCommentReplies(getQuestionId(), this.commentId, getSortType().getValue(), page, map);
        }
        if (getGameCollectionId().length() > 0) {
            return getApi().getGameListCommentReplies(getGameCollectionId(), this.commentId, page, map);
        }

        return null;
    }

    /**
     * The request's result is not kept. The outcome is reported only through getResultLiveData.
     */
    @SuppressLint("CheckResult")
    public final void loadConversation() {
        // Chooses the endpoint with the same priority as fetchFlowable; with no id set, nothing is
        // requested and no state is posted.
        Single<CommentEntity> request;
        if (getArticleId().length() > 0) {
            request = getApi().getCommunityComment(this.commentId);
        } else if (getVideoId().length() > 0) {
            request = getApi().getVideoComment(this.commentId);
        } else if (getQuestionId().length() > 0) {
            request = getApi().getQuestionComment(getQuestionId(), this.commentId);
        } else {

            request = (getGameCollectionId().length() > 0) ? getApi().getGameListComment(getGameCollectionId(), this.commentId) : null;
        }
        if (request != null) {
            // The request runs on the io scheduler, so results are published with postValue rather
            // than setValue.
            request.subscribeOn(Schedulers.io()).subscribe(new BiResponse<CommentEntity>() {
                @Override
                @SuppressLint("CheckResult")
                public void onSuccess(@NotNull CommentEntity data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    // The steps run in order: store the comment, copy selectedIndex into its
                    // position, take the total from its reply count, build the header, post
                    // SUCCESS, then merge the current replies under the new header.
                    CommentConversationViewModel.this.setCurrentComment(data);
                    CommentEntity entity = CommentConversationViewModel.this.getCurrentComment();
                    if (entity != null) {
                        entity.setPosition(CommentConversationViewModel.this.getSelectedIndex());
                    }
                    CommentConversationViewModel.this.setTotalCount(data.getReply());
                    CommentConversationViewModel.this.setHeaderItem(new ArticleCommentEntity(null, null, null, null,
                            null, data, null, null, null, null, null, null, 4063, null));
                    CommentConversationViewModel.this.getResultLiveData().postValue(BaseCommentViewModel.OperationState.SUCCESS);
                    CommentConversationViewModel model = CommentConversationViewModel.this;
                    // listData may still hold no value if no reply page has loaded yet. The second
                    // argument is true when the top comment id is not blank.
                    model.mergeListData((List) CommentConversationViewModel.getCommentLiveData(model).getValue(),
                            !StringsKt.isBlank(CommentConversationViewModel.this.getTopCommentId()));
                }

                @Override
                public void onFailure(@NotNull Exception exception) {
                    Intrinsics.checkNotNullParameter(exception, "exception");
                    // An HttpException error whose code is checked against "404" is reported as DELETED.
                    // Every other failure is reported as NETWORK_ERROR.
                    if (exception instanceof HttpException && StringsKt.contains(String.valueOf(((HttpException) exception).code()), "404", false)) {
                        CommentConversationViewModel.this.getResultLiveData().postValue(BaseCommentViewModel.OperationState.DELETED);
                    } else {
                        CommentConversationViewModel.this.getResultLiveData().postValue(BaseCommentViewModel.OperationState.NETWORK_ERROR);
                    }
                }
            });
        }
    }

    @Nullable
    public final CommentEntity getCurrentComment() {
        return this.currentComment;
    }

    public final void setCurrentComment(@Nullable CommentEntity commentEntity) {
        this.currentComment = commentEntity;
    }

    public final void setCommentId(@NotNull String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "<set-?>");
        this.commentId = commentId;
    }

    @Override
    public void initPaging() {
        // Registers listData as a source of idList, so each new reply list is merged at once. The
        // merge uses the top-comment flag as it stands at that moment.
        MediatorLiveData<List<ArticleCommentEntity>> mediatorLiveData = this.idList;
        MutableLiveData<List<CommentEntity>> commentList = this.listData;
        Function1<List<CommentEntity>, Unit> onCommentsChanged = list -> {
            BaseCommentViewModel model = CommentConversationViewModel.this;
            model.mergeListData(list, !StringsKt.isBlank(model.getTopCommentId()));
            return Unit.INSTANCE;
        };
        mediatorLiveData.addSource(commentList, value -> invokeObserver(onCommentsChanged, value));
    }

    @Override
    public void refresh() {
        // Nothing happens before a head comment has loaded. Otherwise a clone with its refresh
        // toggle flipped goes through updateComment, which matches entries by id.
        CommentEntity commentEntity = this.currentComment;
        if (commentEntity != null) {
            CommentEntity cloned = commentEntity.clone();
            cloned.setRefreshToggle(!cloned.getRefreshToggle());
            updateComment(cloned);
        }
    }

    @Override
    public void updateComment(@NotNull CommentEntity cloneComment) {
        Intrinsics.checkNotNullParameter(cloneComment, "cloneComment");
        // The list held by idList is changed in place and then reposted, even when no entry
        // matched.
        List<ArticleCommentEntity> list = this.idList.getValue();
        if (list != null) {
            int index = 0;
            for (Object next : list) {
                int nextIndex = index + 1;
                // Guards the running index against int overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ArticleCommentEntity articleCommentEntity = (ArticleCommentEntity) next;
                if (articleCommentEntity != null) {
                    CommentEntity comment = articleCommentEntity.getComment();
                    // Entries are matched by id. A reply entry is rebuilt with the clone in its
                    // comment slot. An entry whose getSubComment id matches is rebuilt the way
                    // loadConversation builds the header, and currentComment is set to the clone.
                    // Example: a clone with id "c7" matching the header replaces both the header
                    // entry and currentComment.
                    if (Intrinsics.areEqual(comment != null ? comment.getId() : null, cloneComment.getId())) {
                        list.set(index, new ArticleCommentEntity(null, null, null, null, null, null, cloneComment, null, null, null, null, null, 4031, null));
                    } else {
                        CommentEntity headComment = articleCommentEntity.getSubComment();
                        if (Intrinsics.areEqual(headComment != null ? headComment.getId() : null, cloneComment.getId())) {
                            this.currentComment = cloneComment;
                            list.set(index, new ArticleCommentEntity(null, null, null, null, null, cloneComment, null, null, null, null, null, null, 4063, null));
                        }
                    }
                }
                index = nextIndex;
            }
            this.idList.postValue(list);
        }
    }

}
