/*
 * Takes the result of a vote request for one comment. On success a clone gets a MeEntity if it
 * lacks one, has its voted flag set and its vote count raised by one, and replaces the row through
 * updateComment. Two sync events then carry the raised count and true. On error, a 403 whose JSON
 * detail is "voted" shows an already-voted toast, any other 403 shows nothing, and every other
 * error shows a network toast.
 */
package com.gh.gamecenter.qa.comment.base;

import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MeEntity;

import app.analytics.ApiRequestHelper;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import retrofit2.HttpException;

import sync.SyncManager;

import toast.ToastUtils;

import com.fenvifen.utils.Utils;

/**
 * Applies a successful vote to the list and to other pages through SyncManager. It reports
 * errors with toasts.
 */
public final class VoteCallback implements ApiRequestHelper.ResultCallback {
    public final CommentEntity comment;
    public final BaseCommentViewModel viewModel;

    public VoteCallback(CommentEntity comment, BaseCommentViewModel viewModel) {
        this.comment = comment;
        this.viewModel = viewModel;
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // Reading the body here consumes it, and a 403 always returns after this block, so it
        // never reaches the network toast.
        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            try {
                ResponseBody errorBody = ((HttpException) e).response().errorBody();
                Intrinsics.checkNotNull(errorBody);
                String string = errorBody.string();
                if (Intrinsics.areEqual("voted", new JSONObject(string).getString("detail"))) {
                    ToastUtils.showToast("已经点过赞啦！");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return;
        }
        Utils.toast(this.viewModel.getApplication(), "网络异常，点赞失败");
    }

    @Override
    public void onSuccess(@Nullable JSONObject jSONObject) {
        CommentEntity cloneComment = this.comment.clone();
        if (cloneComment.getMe() == null) {
            cloneComment.setMe(new MeEntity());
        }
        MeEntity me = cloneComment.getMe();
        if (me != null) {
            me.setCommentVoted(true);
        }
        cloneComment.setVote(cloneComment.getVote() + 1);
        this.viewModel.updateComment(cloneComment);
        String id = this.comment.getId();
        if (id != null) {
            SyncManager repository = SyncManager.INSTANCE;
            // Example: a comment with 5 votes shows 6 in the list, and 6 is sent to the other
            // pages.
            repository.postSyncData(new SyncDataEntity(id, "ARTICLE_COMMENT_VOTE_COUNT", Integer.valueOf(this.comment.getVote() + 1), true, false, false));
            repository.postSyncData(new SyncDataEntity(id, "ARTICLE_COMMENT_VOTE", Boolean.TRUE, true, false, true));
        }
    }
}
