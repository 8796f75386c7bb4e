package app.analytics;

import com.gh.gamecenter.common.entity.WechatConfigEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;

import annotations3.l_2;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import za0.m2_2;

public final class WechatWorkConfigCallback extends BiResponse<WechatConfigEntity> {
   public final yb0.l_2<WechatConfigEntity, m2_2> callback;

   public WechatWorkConfigCallback(yb0.l_2<? super WechatConfigEntity, m2_2> callback) {
      // Unchecked cast, which holds because the callback only receives WechatConfigEntity. Null is
      // allowed.
      this.callback = (yb0.l_2<WechatConfigEntity, m2_2>) callback;
   }

   @Override
   public void onSuccess(@l_2 WechatConfigEntity data) {
      // Stored before the listener runs. Failures are not overridden, so the listener never sees
      // them.
      SharedPrefsHelper.putString2("wechat_work_config", JsonUtils.toJson(data));
      yb0.l_2<WechatConfigEntity, m2_2> listener = this.callback;
      if (listener != null) {
         listener.invoke(data);
      }

   }
}
