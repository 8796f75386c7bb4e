/*
 * Callback for a user report request. Success shows a fixed toast. On failure the base handling
 * runs first; then, for an HTTP error, the error body is read as a string and passed to
 * ErrorHelper.handleErrorJson with the application context.
 */
package com.gh.gamecenter.personalhome;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;

import app.analytics.ErrorHelper;

import java.io.IOException;

import retrofit2.HttpException;

import com.fenvifen.utils.toast.ToastHelper;

import okhttp3.ResponseBody;

public final class ReportResponse extends BiResponse<ResponseBody> {

    @Override
    public void onSuccess(@NotNull ResponseBody data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ToastHelper.toast("举报成功");
    }

    @Override
    public void onFailure(@NotNull Exception exception) throws IOException {
        Intrinsics.checkNotNullParameter(exception, "exception");
        super.onFailure(exception);
        // Only HTTP errors carry an error body, so other exceptions, such as network failures,
        // stop after the base handling.
        if (exception instanceof HttpException) {
            Application application = HaloApp.getInstance().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            // The error body may be null, in which case null is handed on; reading it with
            // string() consumes the body and can throw IOException, which this method declares.
            ResponseBody response = ((HttpException)exception).response().errorBody();
            // The optional arguments are left at their defaults.
            ErrorHelper.handleErrorJson(application, response != null ? response.string() : null, false);
        }
    }
}
