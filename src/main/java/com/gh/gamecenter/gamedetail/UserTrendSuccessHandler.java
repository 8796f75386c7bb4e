package com.gh.gamecenter.gamedetail;

import a50.a_2;
import a50.l_2;

import b40.d1_2;
import b40.s2_2;

import b50.n0_2;

import com.gh.gamecenter.entity.UnifiedUserTrendEntity;

import n20.m0_2;

/**
 * Success callback: stores the user trend, emits it, then runs the pending retry callback if one
 * is set.
 */
public final class UserTrendSuccessHandler extends n0_2 implements l_2 {
   public final GameDetailViewModel this$0;
   public final m0_2<d1_2<Object>> $emitter;

   public UserTrendSuccessHandler(GameDetailViewModel viewModel, m0_2<d1_2<Object>> emitter) {
      super(1);
      this.this$0 = viewModel;
      this.$emitter = emitter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((UnifiedUserTrendEntity) o);
      return s2_2.a;
   }

   public final void invoke(UnifiedUserTrendEntity it) {
      GameDetailViewModel.setUserTrend(this.this$0, it);
      this.$emitter.onSuccess((d1_2) d1_2.box_impl(d1_2.constructor_impl(it)));
      a_2 retryCallback = GameDetailViewModel.getRetryCallback(this.this$0);
      if (retryCallback != null) {
         retryCallback.invoke();
      }

      // The callback is cleared after it runs, so each set callback fires at most once.
      GameDetailViewModel.setRetryCallback(this.this$0, null);
   }
}
