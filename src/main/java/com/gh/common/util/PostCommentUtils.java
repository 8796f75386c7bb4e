package com.gh.common.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.analytics.ApiRequestHelper;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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

    /**
     * Posts the JSON body as a comment on the answer, or as a reply to the given comment of it.
     */
    public static void postAnswerComment(Context context, String answerId, String json, @Nullable CommentEntity replyTarget, PostCommentListener listener) {
        RequestBody body = RequestBody.create(MediaType.get("application/json"), json);
        (replyTarget == null
            ? RetrofitManager.getInstance().getApi().postAnswerComment(answerId, body)
            : RetrofitManager.getInstance().getApi().replyAnswerComment(answerId, replyTarget.getId(), body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new JSONObjectResponse() {
                @Override
                public void onResponse(JSONObject response) {
                    listener.postSuccess(response);
                }

                @Override
                public void onApiFailure(ApiResponse<ResponseBody> response) {
                    listener.postFailed(response.getHttpException() != null ? response.getHttpException() : response.getThrowable());
                }
            });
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
