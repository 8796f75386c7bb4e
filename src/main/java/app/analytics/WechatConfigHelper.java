package app.analytics;

import android.annotation.SuppressLint;

import com.gh.gamecenter.common.entity.WechatConfigEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.retrofit.RetrofitManager;

import account.UserSession;

import app.tracking.ExtensionsKt;

import java.util.Map;

import annotations3.l_2;
import annotations3.m_2;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import ui.events.PairListener;

import za0.m2_2;

public final class WechatConfigHelper {
   @l_2
   public static final WechatConfigHelper INSTANCE = new WechatConfigHelper();

   // 默认参数桥接方法：mask 第 1 位为 1 时回调取 null
   public static void fetchWechatConfig$default(yb0.l_2 callback, int mask, Object marker) {
      // Bit 0 set means the passed callback is dropped and null is used. Other bits are ignored.
      if ((mask & 1) != 0) {
         callback = null;
      }

      fetchWechatConfig(callback);
   }

   @xb0.n_2
   @SuppressLint("CheckResult")
   public static final void fetchWechatConfig(@m_2 final yb0.l_2<? super WechatConfigEntity, m2_2> callback) {
      // When not logged in, no request is made and the callback never runs.
      if (UserSession.getInstance().isLoggedIn()) {
         // No failure handler is overridden here, so the callback runs only on success.
         RetrofitManager.getInstance().getNewApi().getWechatConfig().l(ExtensionsKt.toMainThreadTransformer()).Y0(new BiResponse<WechatConfigEntity>() {
            @Override
            public void onSuccess(@l_2 WechatConfigEntity data) {
               // Cached under "wechat_config" before the listener runs.
               SharedPrefsHelper.putString2("wechat_config", JsonUtils.toJson(data));
               yb0.l_2<? super WechatConfigEntity, m2_2> listener = callback;
               if (listener != null) {
                  listener.invoke(data);
               }

            }
         });
      }
   }

   @SuppressLint("CheckResult")
   public final void bindWechatLogin(@l_2 final Map<String, String> wechatLoginInfoMap, @l_2 final PairListener<Boolean, Boolean> callback) {
      // Outcome is reported through WechatLoginCallback on the main thread.
      RetrofitManager.getInstance().getNewApi().bindWechat(ExtensionsKt.toRequestBody(wechatLoginInfoMap))
          .l(ExtensionsKt.toMainThreadTransformer()).Y0(new WechatLoginCallback(callback));
   }

   @SuppressLint("CheckResult")
   public final void fetchWechatWorkConfig(@m_2 final yb0.l_2<? super WechatConfigEntity, m2_2> callback) {
      // No login check here, unlike fetchWechatConfig. The result is cached under
      // "wechat_work_config".
      RetrofitManager.getInstance().getNewApi().getWechatWorkConfig().l(ExtensionsKt.toMainThreadTransformer()).Y0(new WechatWorkConfigCallback(callback));
   }
}
