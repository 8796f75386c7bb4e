/*
 * Handles the reply to a feature request for one comment. On success it reads the comment's own
 * permission value for featuring; a missing MeEntity or missing permissions counts as -1. Only a
 * value of 1 sets the featured flag on a clone, swaps the clone in through updateComment and shows
 * one toast. Any other value leaves the list as it is and shows a different toast. A failure shows
 * a failure toast.
 */
package com.gh.gamecenter.qa.comment.base;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.Permissions;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import toast.ToastUtils;

public final class FeatureCommentCallback extends Response<ResponseBody> {
    public final CommentEntity comment;
    public final BaseCommentViewModel viewModel;

    public FeatureCommentCallback(CommentEntity comment, BaseCommentViewModel viewModel) {
        this.comment = comment;
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        super.onFailure(exception);
        ToastUtils.showToast("加精选失败");
    }

    @Override
    public void onResponse(@Nullable ResponseBody body) {
        int featured;
        super.onResponse(body);
        MeEntity me = this.comment.getMe();
        Permissions permissions;
        if (me == null || (permissions = me.getPermissions()) == null) {
            featured = -1;
        } else {
            featured = permissions.getChoicenessComment();
        }
        if (featured == 1) {
            CommentEntity cloneComment = this.comment.clone();
            cloneComment.setChoiceness(true);
            this.viewModel.updateComment(cloneComment);
            ToastUtils.showToast("操作成功");
            return;
        }
        ToastUtils.showToast("提交成功");
    }
}
