/*
 * Takes the result of an unvote request for one comment. On success a clone gets a MeEntity if it
 * lacks one, has its voted flag cleared and its vote count lowered by one, and then replaces the
 * row through updateComment. Two sync events follow, carrying the lowered count and false.
 * Example: a comment with 5 votes shows 4 and sends 4.
 */
package com.gh.gamecenter.qa.comment.base;

import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MeEntity;

import app.analytics.ApiRequestHelper;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import sync.SyncManager;

import com.fenvifen.utils.Utils;

/**
 * Applies a successful unvote to the list and to other pages through SyncManager. Every
 * error gives the same toast.
 */
public final class UnvoteCallback implements ApiRequestHelper.ResultCallback {
    public final CommentEntity comment;
    public final BaseCommentViewModel viewModel;

    public UnvoteCallback(CommentEntity comment, BaseCommentViewModel viewModel) {
        this.comment = comment;
        this.viewModel = viewModel;
    }

    @Override
    public void onError(@Nullable Throwable e) {
        Utils.toast(this.viewModel.getApplication(), "网络异常，取消点赞失败");
    }

    @Override
    public void onSuccess(@Nullable JSONObject jSONObject) {
        CommentEntity cloneComment = this.comment.clone();
        if (cloneComment.getMe() == null) {
            cloneComment.setMe(new MeEntity());
        }
        MeEntity me = cloneComment.getMe();
        if (me != null) {
            me.setCommentVoted(false);
        }
        // There is no lower bound here, so a count of 0 becomes -1.
        cloneComment.setVote(cloneComment.getVote() - 1);
        this.viewModel.updateComment(cloneComment);
        String id = this.comment.getId();
        // Without an id, the row is still updated but no sync events are sent.
        if (id != null) {
            SyncManager repository = SyncManager.INSTANCE;
            // The count comes from the original comment, so it matches the value written to the
            // clone.
            repository.postSyncData(new SyncDataEntity(id, "ARTICLE_COMMENT_VOTE_COUNT", Integer.valueOf(this.comment.getVote() - 1), true, false, false));
            repository.postSyncData(new SyncDataEntity(id, "ARTICLE_COMMENT_VOTE", Boolean.FALSE, true, false, true));
        }
    }
}
