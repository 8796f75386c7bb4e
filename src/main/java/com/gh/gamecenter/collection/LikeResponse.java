/*
 * Handles the result of a vote or unvote request sent by
 * GamesCollectionViewModel.toggleCollection. Success shows a toast chosen by liked and then runs
 * the caller's callback. Failure first runs the base BiResponse handling and, for HTTP errors
 * only, passes the error body text, or null when there is none, together with the model's
 * Application to ErrorHelper.
 */
package com.gh.gamecenter.collection;

import android.app.Application;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import com.gh.gamecenter.common.retrofit.BiResponse;

import org.jetbrains.annotations.NotNull;

import app.analytics.ErrorHelper;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

import toast.ToastUtils;

import okhttp3.ResponseBody;

public final class LikeResponse extends BiResponse<ResponseBody> {
    public final boolean liked;
    public final Function0<Unit> successCallback;
    public final GamesCollectionViewModel model;

    public LikeResponse(boolean liked, Function0<Unit> successCallback, GamesCollectionViewModel model1) {
        this.liked = liked;
        this.successCallback = successCallback;
        model = model1;
    }

    @Override
    public void onSuccess(@NotNull ResponseBody data) {
        ToastUtils.showSuccess(liked ? "点赞成功" : "取消点赞");
        successCallback.invoke();
    }

    @Override
    public void onFailure(@NotNull Exception exception) throws IOException {
        super.onFailure(exception);
        if (exception instanceof HttpException) {
            final Application app = model.getApplication();
            Response<?> response = ((HttpException) exception).response();
            ResponseBody errorBody;
            String body;
            // errorBody().string() reads the body stream and can throw IOException, which is why
            // onFailure declares it.
            if (response != null && (errorBody = response.errorBody()) != null) {
                body = errorBody.string();
            } else {
                body = null;
            }
            ErrorHelper.handleErrorJson(app, body);
        }
    }
}
