/*
 * Subscriber for the WeChat work config request: on success it stores the entity as JSON under
 * "wechat_work_config", then passes it to the optional callback. Failure is not overridden, so the
 * callback runs only after a successful fetch.
 */
package app.analytics;

import com.gh.gamecenter.common.entity.WechatConfigEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;

import org.jetbrains.annotations.NotNull;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import kotlin.Unit;

public final class WechatWorkConfigCallback extends BiResponse<WechatConfigEntity> {
   public final kotlin.jvm.functions.Function1<WechatConfigEntity, Unit> callback;

   public WechatWorkConfigCallback(kotlin.jvm.functions.Function1<? super WechatConfigEntity, Unit> callback) {
      // An unchecked cast drops the wildcard so the stored function can be called with a
      // WechatConfigEntity. A null callback is kept as null and skipped in onSuccess.
      this.callback = (kotlin.jvm.functions.Function1<WechatConfigEntity, Unit>) callback;
   }

   @Override
   public void onSuccess(@NotNull WechatConfigEntity data) {
      SharedPrefsHelper.putString2("wechat_work_config", JsonUtils.toJson(data));
      kotlin.jvm.functions.Function1<WechatConfigEntity, Unit> listener = this.callback;
      if (listener != null) {
         listener.invoke(data);
      }

   }
}
