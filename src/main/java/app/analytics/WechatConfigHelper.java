/*
 * Fetches WeChat configuration from the new API, caches it as JSON in shared preferences, and
 * binds a WeChat login to the account. fetchWechatConfig runs only for a logged-in user; on
 * success it writes "wechat_config" and then calls the optional callback. bindWechatLogin posts
 * the login map and leaves the outcome to WechatLoginCallback, which refetches the config after a
 * successful bind. fetchWechatWorkConfig caches a separate work config through
 * WechatWorkConfigCallback.
 */
package app.analytics;

import android.annotation.SuppressLint;

import com.gh.gamecenter.common.entity.WechatConfigEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.retrofit.RetrofitManager;

import account.UserSession;

import app.tracking.ExtensionsKt;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import ui.events.PairListener;

import kotlin.Unit;

public final class WechatConfigHelper {
   @NotNull
   public static final WechatConfigHelper INSTANCE = new WechatConfigHelper();

   // 默认参数桥接方法：mask 第 1 位为 1 时回调取 null
   public static void fetchWechatConfig$default(kotlin.jvm.functions.Function1 callback, int mask, Object marker) {
      // When bit 1 of mask is set, the given callback is discarded and null is used; marker is
      // never read. WechatLoginCallback passes (null, 1, null), which fetches with no callback.
      if ((mask & 1) != 0) {
         callback = null;
      }

      fetchWechatConfig(callback);
   }

   @kotlin.jvm.JvmStatic
   @SuppressLint("CheckResult")
   public static final void fetchWechatConfig(@Nullable final kotlin.jvm.functions.Function1<? super WechatConfigEntity, Unit> callback) {
      // When no user is logged in, no request is made and the callback is never called.
      if (UserSession.getInstance().isLoggedIn()) {
         // Only onSuccess is overridden, so the callback runs only after a successful fetch, never
         // on failure.
         RetrofitManager.getInstance().getNewApi().getWechatConfig().compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<WechatConfigEntity>() {
            @Override
            public void onSuccess(@NotNull WechatConfigEntity data) {
               // Written before the callback runs, so a callback that reads the preference sees
               // the new value.
               SharedPrefsHelper.putString2("wechat_config", JsonUtils.toJson(data));
               kotlin.jvm.functions.Function1<? super WechatConfigEntity, Unit> listener = callback;
               if (listener != null) {
                  listener.invoke(data);
               }

            }
         });
      }
   }

   @SuppressLint("CheckResult")
   public final void bindWechatLogin(@NotNull final Map<String, String> wechatLoginInfoMap, @NotNull final PairListener<Boolean, Boolean> callback) {
      RetrofitManager.getInstance().getNewApi().bindWechat(ExtensionsKt.toRequestBody(wechatLoginInfoMap))
          .compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new WechatLoginCallback(callback));
   }

   @SuppressLint("CheckResult")
   public final void fetchWechatWorkConfig(@Nullable final kotlin.jvm.functions.Function1<? super WechatConfigEntity, Unit> callback) {
      // Unlike fetchWechatConfig, this request is not gated on login.
      RetrofitManager.getInstance().getNewApi().getWechatWorkConfig().compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new WechatWorkConfigCallback(callback));
   }
}
