/*
 * Callback for a feedback submission: success shows a thank-you toast, and failure shows a
 * separate toast only when the JSON error body carries the already-submitted code.
 */
package app.gamedetail;

import com.gh.gamecenter.common.retrofit.Response;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import app.utils.ToastUtils2;

public final class FeedbackResponse extends Response<ResponseBody> {
    @Override
    public void onFailure(@Nullable HttpException httpException) {
        retrofit2.Response<?> response;
        ResponseBody errorBody;
        try {
            super.onFailure(httpException);
            // A missing exception, response or error body ends handling after the base onFailure,
            // with no toast.
            if (httpException == null || (response = httpException.response()) == null || (errorBody = response.errorBody()) == null) {
                return;
            }
            // Only code 403208 gets its own toast. A body that is not JSON or lacks "code" gets
            // no toast.
            try {
                if (new JSONObject(errorBody.string()).getInt("code") == 403208) {
                    ToastUtils2.show("您已经提交过反馈信息，我们将尽快处理~");
                }
            } catch (JSONException ignored) {
            }
        } catch (Throwable th2) {
            // Anything else thrown, such as an IOException while reading the body, leaves through
            // rethrow unchanged.
            throw rethrow(th2);
        }
    }

    @Override
    public void onResponse(@Nullable ResponseBody responseBody) {
        super.onResponse(responseBody);
        // The thank-you toast is shown after the base handling, whatever the body holds.
        ToastUtils2.show("感谢您的反馈信息，我们将尽快处理~");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
