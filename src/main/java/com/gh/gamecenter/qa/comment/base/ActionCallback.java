/*
 * Reports the outcome of a pin or unpin request to a (success, code) callback. A success calls the
 * callback with true and 0. On an HTTP failure it reads the error body as text and gives it to
 * ErrorHelper, along with an ErrorCodeHandler that wraps the same callback. When that handler
 * recognises the code, the callback gets false and the code; otherwise ErrorHelper handles the
 * error alone.
 */
package com.gh.gamecenter.qa.comment.base;

import android.app.Application;

import com.gh.gamecenter.common.retrofit.Response;

import app.analytics.ErrorHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public final class ActionCallback extends Response<ResponseBody> {
    public final Function2<? super Boolean, ? super Integer, Unit> callback;
    public final BaseCommentViewModel viewModel;

    public ActionCallback(Function2<? super Boolean, ? super Integer, Unit> callback, BaseCommentViewModel viewModel) {
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@Nullable ResponseBody body) {
        super.onResponse(body);
        this.callback.invoke(Boolean.TRUE, 0);
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        try {
            super.onFailure(exception);
            // A null exception gets no error handling, and the callback is not called at all.
            if (exception != null) {
                Application application = this.viewModel.getApplication();
                retrofit2.Response<?> response = exception.response();
                ResponseBody errorBody;
                String errorJson;
                // A missing response or a missing error body leaves the JSON null for ErrorHelper.
                if (response != null && (errorBody = response.errorBody()) != null) {
                    errorJson = errorBody.string();
                } else {
                    errorJson = null;
                }
                ErrorHelper.handleErrorJsonCustomized(application, errorJson, false, "", "", "\u5185\u5bb9\u5b9e\u540d", null, null, new ErrorCodeHandler(this.callback));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the checked exception from reading the error body unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
