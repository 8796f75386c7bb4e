package com.gh.gamecenter.gamedetail;

import com.gh.gamecenter.common.retrofit.Response;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * Shows a thank-you toast on success. On failure, a different toast appears only when the error
 * body's code is 403208.
 */
public final class FeedbackResponse extends Response<ResponseBody> {
   @Override
   public void onFailure(@Nullable HttpException exception) {
      // Reading the error body can throw checked exceptions. These are rethrown unchecked rather
      // than swallowed.
      try {
         super.onFailure(exception);
         if (exception != null) {
            retrofit2.Response<?> response = exception.response();
            if (response != null) {
               ResponseBody errorBody = response.errorBody();
               // 403208: feedback was already submitted; a body that is not JSON or lacks "code"
               // gets no toast
               try {
                  if (errorBody != null && new JSONObject(errorBody.string()).getInt("code") == 403208) {
                     ToastUtils.showToast("您已经提交过反馈信息，我们将尽快处理~");
                  }
               } catch (JSONException ignored) {
               }
            }
         }
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public void onResponse(@Nullable ResponseBody response) {
      super.onResponse(response);
      ToastUtils.showToast("感谢您的反馈信息，我们将尽快处理~");
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
