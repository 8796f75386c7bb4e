package com.gh.common.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.analytics.ApiRequestHelper;

/**
 * Comment votes of the article comment pages. The request is ApiRequestHelper's: answerId or
 * videoId pick the comment's owner; articleId and communityId name a community article, whose path
 * needs only the comment id.
 */
public final class PostCommentUtils {

    public interface PostCommentListener {
        void postSuccess(@Nullable JSONObject response);

        void postFailed(@NonNull Throwable error);
    }

    public static void voteComment(Context context, String answerId, String articleId, String communityId, String videoId, String commentId, PostCommentListener listener) {
        ApiRequestHelper.voteComment(answerId, articleId, videoId, null, commentId, new ApiRequestHelper.ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonResult) {
                listener.postSuccess(jsonResult);
            }

            @Override
            public void onError(Throwable throwable) {
                listener.postFailed(throwable);
            }
        });
    }
}
