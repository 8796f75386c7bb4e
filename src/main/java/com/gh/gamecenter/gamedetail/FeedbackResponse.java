package com.gh.gamecenter.gamedetail;

import com.gh.gamecenter.common.retrofit.Response;

import dd0.m_2;

import kg0.h_2;

import ma.ToastUtils;

import org.json.JSONObject;

import ua0.g0_2;

/**
 * Shows a thank-you toast on success. On failure, a different toast appears only when the error
 * body's code is 403208.
 */
public final class FeedbackResponse extends Response<g0_2> {
   @Override
   public void onFailure(@m_2 h_2 exception) {
      // Reading the error body and parsing it as JSON can throw checked exceptions. These are
      // rethrown unchecked rather than swallowed.
      try {
         super.onFailure(exception);
         if (exception != null) {
            kg0.m_2 response = exception.response();
            if (response != null) {
               g0_2 errorBody = response.e();
               // 403208: feedback was already submitted
               if (errorBody != null && new JSONObject(errorBody.string()).getInt("code") == 403208) {
                  ToastUtils.toast("您已经提交过反馈信息，我们将尽快处理~");
               }
            }
         }
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public void onResponse(@m_2 g0_2 response) {
      super.onResponse(response);
      ToastUtils.toast("感谢您的反馈信息，我们将尽快处理~");
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
