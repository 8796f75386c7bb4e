package com.gh.gamecenter.gamedetail;

import a50.a_2;
import a50.l_2;

import b40.d1_2;
import b40.e1_2;
import b40.s2_2;

import b50.l0_2;
import b50.n0_2;

import n20.m0_2;

/**
 * Error callback: emits a value built from the throwable through onSuccess, then runs the pending
 * retry callback, the same as on success.
 */
public final class UserTrendErrorHandler extends n0_2 implements l_2 {
   public final m0_2<d1_2<Object>> $emitter;
   public final GameDetailViewModel this$0;

   public UserTrendErrorHandler(m0_2<d1_2<Object>> emitter, GameDetailViewModel viewModel) {
      super(1);
      this.$emitter = emitter;
      this.this$0 = viewModel;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((Throwable) o);
      return s2_2.a;
   }

   public final void invoke(Throwable it) {
      m0_2<d1_2<Object>> emitter = this.$emitter;
      d1_2.a_2 companion = d1_2.Companion;
      l0_2.m(it);
      emitter.onSuccess((d1_2) d1_2.box_impl(d1_2.constructor_impl(e1_2.a(it))));
      a_2 retryCallback = GameDetailViewModel.getRetryCallback(this.this$0);
      if (retryCallback != null) {
         retryCallback.invoke();
      }

      // The callback is cleared so a later load does not run the same callback again.
      GameDetailViewModel.setRetryCallback(this.this$0, null);
   }
}
