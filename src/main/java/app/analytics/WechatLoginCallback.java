package app.analytics;

import android.app.Application;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.fenrovio.assistant.HaloApp;

import java.io.IOException;

import annotations3.l_2;

import ui.events.PairListener;

import vj0.h_2;

public final class WechatLoginCallback extends BiResponse<ih0.g0_2> {
   public final PairListener<Boolean, Boolean> callback;

   public WechatLoginCallback(PairListener<Boolean, Boolean> callback) {
      this.callback = callback;
   }

   @Override
   public void onSuccess(@l_2 ih0.g0_2 data) {
      // Success is reported first. Then the config is refetched with no callback (mask 1).
      this.callback.onFirst(true);
      WechatConfigHelper.fetchWechatConfig$default(null, 1, null);
   }

   @Override
   public void onFailure(@l_2 Exception exception) throws IOException {
      // onSecond runs on every failure, before any error handling.
      this.callback.onSecond(true);
      // Only h_2 failures hand their error body, possibly null, to ErrorHelper.
      if (exception instanceof h_2) {
         Application application = HaloApp.getInstance().asApplication();
         ih0.g0_2 errorBody = ((h_2) exception).response().e();
         ErrorHelper.handleError$default(application, errorBody != null ? errorBody.string() : null, false, null, null, null, null, null, null, 508, null);
      }

   }
}
