/*
 * Handles the server reply to an accept request started by BaseCommentViewModel.acceptComment. A
 * failure shows a fixed toast and leaves the list alone. A success copies the comment, sets its
 * accept flag to the requested value and hands the copy to replaceComment, which swaps it into the
 * displayed rows.
 */
package app.article.detail2;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.CommentEntity;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import toast.ToastUtils;

@SuppressWarnings({"ALL", "ResultOfMethodCallIgnored"})
public final class AcceptCommentCallback extends Response<ResponseBody> {
    public final CommentEntity $comment;

    public final boolean $isAccept;

    public final BaseCommentViewModel $viewModel;

    public AcceptCommentCallback(CommentEntity $comment, boolean $isAccept, BaseCommentViewModel $viewModel) {
        this.$comment = $comment;
        this.$isAccept = $isAccept;
        this.$viewModel = $viewModel;
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        super.onFailure(exception);
        ToastUtils.toast("\u91c7\u7eb3\u5931\u8d25");
    }

    @Override
    public void onResponse(@Nullable ResponseBody response) {
        super.onResponse(response);
        // The change goes on the object returned by copy(), and replaceComment then finds the row
        // to swap by matching this comment's id.
        CommentEntity comment = $comment.copy();
        comment.setAccept($isAccept);
        $viewModel.replaceComment(comment);
    }
}
