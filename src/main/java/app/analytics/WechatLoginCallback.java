/*
 * Subscriber for the WeChat bind request. It reports success through the pair listener's first
 * channel and failure through its second, passing true each time. After a success it refetches the
 * WeChat config with no callback. On an HTTP error it hands the error body text to ErrorHelper.
 */
package app.analytics;

import android.app.Application;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.fenrovio.assistant.HaloApp;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import ui.events.PairListener;

import retrofit2.HttpException;

public final class WechatLoginCallback extends BiResponse<okhttp3.ResponseBody> {
   public final PairListener<Boolean, Boolean> callback;

   public WechatLoginCallback(PairListener<Boolean, Boolean> callback) {
      this.callback = callback;
   }

   @Override
   public void onSuccess(@NotNull okhttp3.ResponseBody data) {
      this.callback.onFirst(true);
      // Mask 1 makes the fetch ignore the callback argument, so it runs with none.
      WechatConfigHelper.fetchWechatConfig$default(null, 1, null);
   }

   @Override
   public void onFailure(@NotNull Exception exception) throws IOException {
      this.callback.onSecond(true);
      // Only HttpException failures hand their error body, possibly null, to ErrorHelper.
      if (exception instanceof HttpException) {
         Application application = HaloApp.getInstance().asApplication();
         // ResponseBody.string() reads the whole body and can be read only once. An IOException it
         // throws leaves through the declared throws, after onSecond has already been called.
         okhttp3.ResponseBody errorBody = ((HttpException) exception).response().errorBody();
         ErrorHelper.handleErrorJson(application, errorBody != null ? errorBody.string() : null, false);
      }

   }
}
