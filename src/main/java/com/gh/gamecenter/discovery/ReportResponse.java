/*
 * Handles the result of a game report. On success it runs the caller's callback. On failure it
 * runs the base handling and shows a failure toast, and the callback does not run.
 */
package com.gh.gamecenter.discovery;

import com.gh.gamecenter.common.retrofit.BiResponse;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

import toast.ToastUtils;

public final class ReportResponse extends BiResponse<ResponseBody> {

    public final Function0<Unit> callback;

    public ReportResponse(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception exception) throws IOException {
        super.onFailure(exception);
        ToastUtils.show("反馈失败");
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        this.callback.invoke();
    }
}
