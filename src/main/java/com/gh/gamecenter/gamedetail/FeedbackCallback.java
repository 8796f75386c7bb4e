package com.gh.gamecenter.gamedetail;

import com.gh.gamecenter.common.retrofit.Response;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import retrofit2.HttpException;

import toast.ToastUtils;

/**
 * Callback for a feedback submission. Success shows a thank-you toast; on failure, a toast is
 * shown only when the error body carries code 403208.
 */
public final class FeedbackCallback extends Response<ResponseBody> {
    @Override
    public void onFailure(@Nullable HttpException exception) {
        super.onFailure(exception);
        try {
            if (exception != null && exception.response() != null){
                ResponseBody errorBody = exception.response().errorBody();
                if (errorBody != null){
                    // An OkHttp body can be read only once, so the error body is consumed here.
                    JSONObject errorObj = new JSONObject(errorBody.string());
                    int code = errorObj.getInt("code");
                    if (code == 403208){
                        ToastUtils.showToast("您已经提交过反馈信息，我们将尽快处理~");
                    }
                }

            }
        } catch (Exception e){
            // Errors from reading or parsing the body, such as non-JSON text or a missing "code"
            // field, are ignored and no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(@Nullable ResponseBody response) {
        super.onResponse(response);
        ToastUtils.showToast("感谢您的反馈信息，我们将尽快处理~");
    }

    // Rethrows checked exceptions unchanged, without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
