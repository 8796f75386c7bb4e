/*
 * Handles the result of BaseCommentViewModel.voteComment. A success copies the comment, marks it
 * voted, adds one vote and replaces the row. It then posts the new count and a true voted flag as
 * sync entries for the comment id. On error, a 403 whose JSON body has detail "voted" shows an
 * already-voted toast. Any other 403 shows nothing. Errors that are not 403 show a generic failure
 * toast.
 */
package app.article.detail2;

import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MeEntity;

import sync.SyncManager;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.ApiRequestHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.utils.ToastUtils2;

import retrofit2.HttpException;

import toast.ToastUtils;

@SuppressWarnings({"CallToPrintStackTrace", "RedundantStringFormatCall"})
public final class VoteCallback implements ApiRequestHelper.ResultCallback {
    public final CommentEntity $comment;

    public final BaseCommentViewModel $viewModel;

    public VoteCallback(CommentEntity $comment, BaseCommentViewModel $viewModel) {
        this.$comment = $comment;
        this.$viewModel = $viewModel;
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // Every 403 returns after this block, so even an unreadable body skips the generic failure
        // toast.
        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            try {
                // A missing response or error body, non-JSON text or a body without "detail"
                // throws inside the try, and the exception is only printed.
                ResponseBody errorBody = ((HttpException) e).response().errorBody();
                String body = errorBody.string();
                if (Intrinsics.areEqual("voted", new JSONObject(body).getString("detail"))) {
                    ToastUtils.toast("\u5df2\u7ecf\u70b9\u8fc7\u8d5e\u5566\uff01");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return;
        }
        ToastUtils2.showToast($viewModel.getApplication(), "\u7f51\u7edc\u5f02\u5e38\uff0c\u70b9\u8d5e\u5931\u8d25");
    }

    @Override
    public void onSuccess(@Nullable JSONObject fromCache) {
        CommentEntity comment = $comment.copy();
        // Adds a MeEntity when the copy has none, so the voted flag can be set on it.
        if (comment.getMe() == null) {
            comment.setMe(new MeEntity());
        }
        MeEntity me = comment.getMe();
        if (me != null) {
            me.setCommentVoted(true);
        }
        // For example, a comment with 7 votes is shown with 8.
        comment.setVote(comment.getVote() + 1);
        $viewModel.replaceComment(comment);
        String commentId = $comment.getId();
        // Without an id the row still updates, but no sync data is posted.
        if (commentId != null) {
            SyncManager syncManager = SyncManager.INSTANCE;
            syncManager.postSyncData(new SyncDataEntity(commentId, "ARTICLE_COMMENT_VOTE_COUNT",
                    Integer.valueOf($comment.getVote() + 1), true, false, false));
            syncManager.postSyncData(new SyncDataEntity(commentId, "ARTICLE_COMMENT_VOTE", Boolean.TRUE, true, false,
                    true));
        }
    }
}
