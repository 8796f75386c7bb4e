/*
 * Handles the result of BaseCommentViewModel.cancelVoteComment. An error shows a fixed toast and
 * changes nothing. A success copies the comment, clears its voted flag, lowers its vote count by
 * one and swaps it into the list. It then posts two sync entries keyed by the comment id: the new
 * count and the voted flag set to false.
 */
package app.article.detail2;

import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MeEntity;

import sync.SyncManager;

import app.analytics.ApiRequestHelper;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.utils.ToastUtils2;

@SuppressWarnings("CallToPrintStackTrace")
public final class CancelVoteCallback implements ApiRequestHelper.ResultCallback {
    public final CommentEntity $comment;

    public final BaseCommentViewModel $viewModel;

    public CancelVoteCallback(CommentEntity $comment, BaseCommentViewModel $viewModel) {
        this.$comment = $comment;
        this.$viewModel = $viewModel;
    }

    @Override
    public void onError(@Nullable Throwable e) {
        ToastUtils2.showToast($viewModel.getApplication(), "\u7f51\u7edc\u5f02\u5e38\uff0c\u53d6\u6d88\u70b9\u8d5e\u5931\u8d25");
    }

    @Override
    public void onSuccess(@Nullable JSONObject fromCache) {
        CommentEntity comment = $comment.copy();
        // Adds a MeEntity when the copy has none, so the voted flag can be cleared on it.
        if (comment.getMe() == null) {
            comment.setMe(new MeEntity());
        }
        MeEntity me = comment.getMe();
        if (me != null) {
            me.setCommentVoted(false);
        }
        // For example, a comment with 5 votes is shown with 4.
        comment.setVote(comment.getVote() - 1);
        $viewModel.replaceComment(comment);
        String commentId = $comment.getId();
        // Without an id the row still updates, but no sync data is posted.
        if (commentId != null) {
            SyncManager syncManager = SyncManager.INSTANCE;
            syncManager.postSyncData(new SyncDataEntity(commentId, "ARTICLE_COMMENT_VOTE_COUNT",
                    Integer.valueOf($comment.getVote() - 1), true, false, false));
            syncManager.postSyncData(new SyncDataEntity(commentId, "ARTICLE_COMMENT_VOTE", Boolean.FALSE, true, false,
                    true));
        }
    }
}
