/*
 * Handles the reply to an accept-answer request for one comment. On success it clones the comment,
 * puts the requested accept flag on the clone and passes it to the view model's updateComment,
 * which swaps the matching row. On failure it shows a fixed toast and leaves the list unchanged.
 */
package com.gh.gamecenter.qa.comment.base;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.CommentEntity;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import toast.ToastUtils;

public final class AcceptCommentCallback extends Response<ResponseBody> {
    public final CommentEntity comment;
    public final boolean accept;
    public final BaseCommentViewModel viewModel;

    public AcceptCommentCallback(CommentEntity comment, boolean accept, BaseCommentViewModel viewModel) {
        this.comment = comment;
        this.accept = accept;
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        super.onFailure(exception);
        ToastUtils.showToast("采纳失败");
    }

    @Override
    public void onResponse(@Nullable ResponseBody body) {
        super.onResponse(body);
        CommentEntity cloneComment = this.comment.clone();
        cloneComment.setAccept(this.accept);
        this.viewModel.updateComment(cloneComment);
    }
}
