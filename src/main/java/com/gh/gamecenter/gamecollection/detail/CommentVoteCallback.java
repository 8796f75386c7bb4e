/*
 * Handles the server reply to a comment like request sent by the detail view model. On success it
 * updates the comment in place: the vote count moves by one in the direction set by the comment's
 * current voted flag, the flag is flipped, the caller's callback runs, and the new state is
 * broadcast through the view model's sync. On an HTTP failure the error body, if any, is read and
 * handed to the shared error handler.
 */
package com.gh.gamecenter.gamecollection.detail;

import android.app.Application;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MeEntity;

import app.analytics.ErrorHelper;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;
import com.gh.gamecenter.common.retrofit.Response;

import toast.ToastUtils;

public final class CommentVoteCallback extends BiResponse<ResponseBody> {
    public final CommentEntity comment;
    public final Function0<Unit> successCallback;
    public final GameCollectionDetailViewModel viewModel;

    public CommentVoteCallback(CommentEntity commentEntity, Function0<Unit> successCallback, GameCollectionDetailViewModel gameCollectionDetailViewModel) {
        super();
        this.comment = commentEntity;
        this.successCallback = successCallback;
        this.viewModel = gameCollectionDetailViewModel;
    }

    @Override
    public void onSuccess(@NotNull ResponseBody responseBody) {
        MeEntity me = this.comment.getMe();
        // The flag still holds the state from before this request, so true means the like was
        // undone: for example 5 votes become 4.
        if (me != null && me.isCommentVoted()) {
            this.comment.setVote(this.comment.getVote() - 1);
            ToastUtils.showToast("取消点赞");
        } else {
            this.comment.setVote(this.comment.getVote() + 1);
            ToastUtils.showToast("点赞成功");
        }
        // The flag is flipped only after the count changed, because the branch above must read its
        // old value; a comment without a me entity keeps no flag.
        MeEntity me2 = this.comment.getMe();
        if (me2 != null) {
            MeEntity me3 = this.comment.getMe();
            me2.setCommentVoted(!(me3 != null && me3.isCommentVoted()));
        }
        this.successCallback.invoke();
        // Sync runs last so it broadcasts the updated count and flag.
        this.viewModel.syncCommentVote(this.comment);
    }

    @Override
    public void onFailure(@NotNull Exception exc) throws IOException {
        super.onFailure(exc);
        if (exc instanceof HttpException) {
            Application application = this.viewModel.getApplication();
            retrofit2.Response<?> response = ((HttpException) exc).response();
            ResponseBody errorBody;
            String body;
            if (response != null && (errorBody = response.errorBody()) != null) {
                body = errorBody.string();
            } else {
                body = null;
            }
            ErrorHelper.handleError(application, body, false, null, null, null, null, null, null, 508, null);
        }
    }
}
