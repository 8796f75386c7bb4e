/*
 * Drives the reply thread under one comment. It picks its backend endpoint by whichever of the
 * article, video, question or game-collection ids is non-empty, checked in that order.
 * fetchComment loads the parent comment, stores it in mCurrentComment, makes it the header item
 * and posts a load state. fetchFlowable supplies the reply pages. initPaging merges every new
 * listData value into idList, with or without a top comment depending on topCommentId.
 * replaceComment swaps an edited comment into idList by id, and refresh reuses that path to flip
 * the parent's top flag without a new request.
 */
package comment.conversation;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.article.detail.DetailPayload;
import app.article.detail2.BaseCommentViewModel;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.CommentEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommentConversationViewModel extends BaseCommentViewModel {

    @NotNull
    public String commentId;

    /**
     * Set when fetchComment succeeds and when replaceComment matches the header entry. refresh
     * does nothing while it is null.
     */
    @Nullable
    public CommentEntity mCurrentComment;
    /**
     * Stays at -1 until a caller sets it; fetchComment copies it into the loaded comment's floor.
     */
    public int position;

    /**
     * Holds the eight constructor arguments and hands them unchanged to each view model it
     * creates.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final Application application;

        @NotNull
        public final String articleId;

        @NotNull
        public final String commentId;

        @NotNull
        public final String communityId;

        @NotNull
        public final String gameCollectionId;

        @NotNull
        public final String questionId;

        @NotNull
        public final String topCommentId;

        @NotNull
        public final String videoId;

        // Default-arguments constructor: every set bit in mask replaces that argument with an empty string
        public Factory(Application application, String articleId, String videoId, String questionId, String communityId, String gameCollectionId, String commentId, String topCommentId, int mask, DefaultConstructorMarker marker) {
            // Only bits 2 through 32 are honoured. commentId and topCommentId are always passed as
            // given, so mask 6 blanks articleId and videoId and leaves the other values alone.
            this(application, (mask & 2) != 0 ? "" : articleId, (mask & 4) != 0 ? "" : videoId, (mask & 8) != 0 ? "" : questionId, (mask & 16) != 0 ? "" : communityId, (mask & 32) != 0 ? "" : gameCollectionId, commentId, topCommentId);
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Application application = this.application;
            // Builds a fresh view model from the stored arguments each time; modelClass is not
            // consulted.
            return (T) new CommentConversationViewModel(application, this.articleId, this.videoId, this.questionId, this.communityId, this.gameCollectionId, this.commentId, this.topCommentId);
        }

        public Factory(@NotNull Application application, @NotNull String articleId, @NotNull String videoId, @NotNull String questionId, @NotNull String communityId, @NotNull String gameCollectionId, @NotNull String commentId, @NotNull String topCommentId) {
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

    // Default-arguments constructor: every set bit in mask replaces that argument with an empty string
    public CommentConversationViewModel(Application application, String articleId, String videoId, String questionId, String communityId, String gameCollectionId, String commentId, String topCommentId, int mask, DefaultConstructorMarker marker) {
        // Here bits 64 and 128 also blank commentId and topCommentId; for example mask 192 leaves
        // the four content ids as given and blanks both comment ids.
        this(application, (mask & 2) != 0 ? "" : articleId, (mask & 4) != 0 ? "" : videoId, (mask & 8) != 0 ? "" : questionId, (mask & 16) != 0 ? "" : communityId, (mask & 32) != 0 ? "" : gameCollectionId, (mask & 64) != 0 ? "" : commentId, (mask & 128) != 0 ? "" : topCommentId);
    }

    public CommentConversationViewModel(@NotNull Application application, @NotNull String articleId, @NotNull String videoId, @NotNull String questionId, @NotNull String communityId, @NotNull String gameCollectionId, @NotNull String commentId, @NotNull String topCommentId) {
        // commentId is kept only in this class and is not passed up; every comment and reply
        // request below uses it.
        super(application, articleId, videoId, questionId, communityId, gameCollectionId, topCommentId);
        this.commentId = commentId;
        this.position = -1;
    }

    @NotNull
    public final String getCommentId() {
        return this.commentId;
    }

    @Nullable
    public final CommentEntity getMCurrentComment() {
        return this.mCurrentComment;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<DetailPayload>> idList = this.idList;
        MutableLiveData<List<CommentEntity>> listData = this.listData;
        // Each time listData changes, idList is rebuilt through mergeListData. The flag is true
        // when topCommentId contains a non-whitespace character.
        idList.addSource(listData, list -> mergeListData(list, !StringsKt.isBlank(getTopCommentId())));
    }

    @Override
    public void refresh() {
        // Loads nothing: it copies the current comment, inverts its top flag and passes it to
        // replaceComment, which updates the matching header entry and mCurrentComment.
        CommentEntity commentEntity = this.mCurrentComment;
        if (commentEntity != null) {
            CommentEntity copy = commentEntity.copy();
            copy.setTop(!copy.isTop());
            replaceComment(copy);
        }
    }

    public final void setCommentId(@NotNull String commentId) {
        this.commentId = commentId;
    }

    public final void setMCurrentComment(@Nullable CommentEntity commentEntity) {
        this.mCurrentComment = commentEntity;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    @Nullable
    public Single<List<CommentEntity>> fetchFlowable(int page) {
        Single<List<CommentEntity>> single;
        Map<String, Object> hashMap = new HashMap<>();
        // top_comment_id is sent only while no top comment is known yet and a top comment id was
        // given.
        if ((!getHasTopComment()) && getTopCommentId().length() > 0) {
            hashMap.put("top_comment_id", getTopCommentId());
        }
        // An article id wins over the other ids, and its request needs only commentId. The
        // game-collection request takes no sort type. If all four ids are empty, this returns
        // null.
        if (getArticleId().length() > 0) {
            single = getApi3().getCommunityCommentReplies(this.commentId, getSortType().getValue(), page, hashMap);
        } else if (getVideoId().length() > 0) {
            single = getApi3().getVideoCommentReplies(getVideoId(), this.commentId, getSortType().getValue(), page, hashMap);
        } else if (getQuestionId().length() > 0) {
            single = getApi3().getQuestionCommentReplies(getQuestionId(), this.commentId, getSortType().getValue(), page, hashMap);
        } else {
            single = getGameCollectionId().length() > 0 ? getApi3().getGameListCommentReplies(getGameCollectionId(), this.commentId, page, hashMap) : null;
        }
        return single;
    }

    @Override
    @Nullable
    public Observable<List<CommentEntity>> fetchObservable(int page) {
        // Always null, so reply pages come only from fetchFlowable.
        return null;
    }

    @Override
    public void replaceComment(@NotNull CommentEntity cloneComment) {
        List<DetailPayload> list = this.idList.getValue();
        if (list != null) {
            Iterator<DetailPayload> iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                DetailPayload payload = iterator.next();
                int nextIndex = index + 1;
                if (payload != null) {
                    CommentEntity replyComment = payload.getReplyComment();
                    // A match on the reply comment's id replaces that entry with a payload whose
                    // seventh argument is the clone. Otherwise a match on the top comment's id
                    // puts the clone in the sixth argument and also updates mCurrentComment. Every
                    // matching entry is replaced, not only the first, and entries that match
                    // neither are left as they were.
                    if (Intrinsics.areEqual(replyComment != null ? replyComment.getId() : null, cloneComment.getId())) {
                        list.set(index, new DetailPayload(null, null, null, null, null, null, cloneComment, null, null, null, null, null, 4031, null));
                    } else {
                        CommentEntity topComment = payload.getTopComment();
                        if (Intrinsics.areEqual(topComment != null ? topComment.getId() : null, cloneComment.getId())) {
                            this.mCurrentComment = cloneComment;
                            list.set(index, new DetailPayload(null, null, null, null, null, cloneComment, null, null, null, null, null, null, 4063, null));
                        }
                    }
                }
                // The index advances even for null entries, so it stays in step with the list
                // position used by set.
                index = nextIndex;
            }
            // The list is changed in place and posted again. postValue lets this run off the main
            // thread.
            this.idList.postValue(list);
        }
    }

    @SuppressLint({"CheckResult"})
    public final void fetchComment() {
        Single<CommentEntity> single;
        // Uses the same id order as fetchFlowable; the question and game-collection requests also
        // pass their own id.
        if (getArticleId().length() > 0) {
            single = getApi3().getCommunityComment(this.commentId);
        } else if (getVideoId().length() > 0) {
            single = getApi3().getVideoComment(this.commentId);
        } else if (getQuestionId().length() > 0) {
            single = getApi3().getQuestionComment(getQuestionId(), this.commentId);
        } else {
            single = getGameCollectionId().length() > 0 ? getApi3().getGameListComment(getGameCollectionId(), this.commentId) : null;
        }
        // With no id set, no request is made and the load state is not posted.
        if (single == null) {
            return;
        }
        // The request runs on the io scheduler, which is why the callbacks post to the LiveData
        // instead of setting it.
        single.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new BiResponse<CommentEntity>() {
            @Override
            @SuppressLint({"CheckResult"})
            public void onSuccess(@NotNull CommentEntity commentEntity) {
                CommentConversationViewModel.this.setMCurrentComment(commentEntity);
                CommentEntity mCurrentComment = CommentConversationViewModel.this.getMCurrentComment();
                if (mCurrentComment != null) {
                    mCurrentComment.setFloor(CommentConversationViewModel.this.getPosition());
                }
                // The total count shown comes from the parent comment's reply count.
                CommentConversationViewModel.this.setTotalCount(commentEntity.getReply());
                CommentConversationViewModel.this.setHeaderItem(new DetailPayload(null, null, null, null, null, commentEntity, null, null, null, null, null, null, 4063, null));
                CommentConversationViewModel.this.getStateLiveData().postValue(BaseCommentViewModel.LoadState.SUCCESS);
                CommentConversationViewModel commentConversationViewModel = CommentConversationViewModel.this;
                // Merges the current listData again so the new header joins replies that may
                // already have loaded.
                commentConversationViewModel.mergeListData((List) commentConversationViewModel.listData.getValue(), !StringsKt.isBlank(CommentConversationViewModel.this.getTopCommentId()));
            }

            @Override
            public void onFailure(@NotNull Exception exc) {
                // Only a retrofit2.HttpException whose code matches "404" is reported as DELETED. Every other
                // failure becomes NETWORK_ERROR.
                if ((exc instanceof retrofit2.HttpException) && StringsKt.contains(String.valueOf(((retrofit2.HttpException) exc).code()), "404", false)) {
                    CommentConversationViewModel.this.getStateLiveData().postValue(BaseCommentViewModel.LoadState.DELETED);
                } else {
                    CommentConversationViewModel.this.getStateLiveData().postValue(BaseCommentViewModel.LoadState.NETWORK_ERROR);
                }
            }
        });
    }
}
