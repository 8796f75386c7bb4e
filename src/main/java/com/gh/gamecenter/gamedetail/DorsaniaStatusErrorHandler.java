package com.gh.gamecenter.gamedetail;

import a50.l_2;

import b40.d1_2;
import b40.e1_2;
import b40.s2_2;

import b50.l0_2;
import b50.n0_2;

import n20.m0_2;

import toast.ToastUtils;

/**
 * Error callback: after the toast it calls onSuccess on the emitter, with a value built from the
 * throwable. The stored status is left unchanged.
 */
public final class DorsaniaStatusErrorHandler extends n0_2 implements l_2 {
   public final GameDetailViewModel this$0;
   public final m0_2<d1_2<Object>> $emitter;

   public DorsaniaStatusErrorHandler(GameDetailViewModel viewModel, m0_2<d1_2<Object>> emitter) {
      super(1);
      this.this$0 = viewModel;
      this.$emitter = emitter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((Throwable) o);
      return s2_2.a;
   }

   public final void invoke(Throwable p1) {
      ToastUtils.toast(this.this$0.getApplication(), "获取礼包状态失败");
      m0_2<d1_2<Object>> emitter = this.$emitter;
      d1_2.a_2 companion = d1_2.Companion;
      l0_2.m(p1);
      emitter.onSuccess((d1_2) d1_2.box_impl(d1_2.constructor_impl(e1_2.a(p1))));
   }
}
