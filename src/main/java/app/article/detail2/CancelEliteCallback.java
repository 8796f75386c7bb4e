/*
 * Handles the reply to a cancel-elite request from BaseCommentViewModel.cancelElite. A failure
 * shows a fixed toast. A success reads the cancel permission from the comment's moderator
 * permissions. When that value is 1, a copy of the comment with its choiceness flag cleared
 * replaces the row and one toast is shown. Any other value leaves the list unchanged and shows a
 * different toast.
 */
package app.article.detail2;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.Permissions;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import toast.ToastUtils;

@SuppressWarnings("ALL")
public final class CancelEliteCallback extends Response<ResponseBody> {
    public final CommentEntity $comment;

    public final BaseCommentViewModel $viewModel;

    public CancelEliteCallback(CommentEntity $comment, BaseCommentViewModel $viewModel) {
        this.$comment = $comment;
        this.$viewModel = $viewModel;
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        super.onFailure(exception);
        ToastUtils.toast("\u53d6\u6d88\u7cbe\u9009\u5931\u8d25");
    }

    @Override
    public void onResponse(@Nullable ResponseBody response) {
        super.onResponse(response);
        MeEntity me = $comment.getMe();
        Permissions permissions;
        int permission;
        if (me != null && (permissions = me.getModeratorPermissions()) != null) {
            permission = permissions.getCancelChoicenessComment();
        } else {
            // A missing MeEntity or permissions object gives -1, so the else branch runs.
            permission = -1;
        }
        // 1 表示直接生效，否则为提交审核
        if (permission == 1) {
            // The change goes on the copy, and replaceComment finds the row to swap by matching
            // the comment id.
            CommentEntity comment = $comment.copy();
            comment.setChoiceness(false);
            $viewModel.replaceComment(comment);
            ToastUtils.toast("\u64cd\u4f5c\u6210\u529f");
        } else {
            ToastUtils.toast("\u63d0\u4ea4\u6210\u529f");
        }
    }
}
