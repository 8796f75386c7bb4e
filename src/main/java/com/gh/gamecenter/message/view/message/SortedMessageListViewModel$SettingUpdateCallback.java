/*
 * Subscriber for settings-update requests. On success it runs the stored update callback and
 * ignores the response body. On failure the base BiResponse handles the exception first, then a
 * network-error toast is shown through the view model's Application.
 */
package com.gh.gamecenter.message.view.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.gh.gamecenter.common.retrofit.BiResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import toast.ToastUtils;

public final class SortedMessageListViewModel$SettingUpdateCallback extends BiResponse<ResponseBody> {
   public final Function0<Unit> update;
   /**
    * Used only for its Application, which is needed to show the toast.
    */
   public final SortedMessageListViewModel viewModel;

   public SortedMessageListViewModel$SettingUpdateCallback(Function0<Unit> update, SortedMessageListViewModel viewModel) {
      this.update = update;
      this.viewModel = viewModel;
   }

   @Override
   public void onFailure(Exception exception) throws IOException {
      super.onFailure(exception);
      ToastUtils.showToast(this.viewModel.getApplication(), "网络异常");
   }

   @Override
   public void onSuccess(ResponseBody data) {
      this.update.invoke();
   }
}
