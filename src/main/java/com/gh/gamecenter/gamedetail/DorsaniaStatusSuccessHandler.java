package com.gh.gamecenter.gamedetail;

import a50.l_2;

import b40.d1_2;
import b40.s2_2;

import b50.n0_2;

import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;

import java.util.List;

import n20.m0_2;

/**
 * Success callback: stores the DorsaniaStatusEntity list on the view model first, then emits the same
 * list.
 */
public final class DorsaniaStatusSuccessHandler extends n0_2 implements l_2 {
   public final GameDetailViewModel this$0;
   public final m0_2<d1_2<Object>> $emitter;

   public DorsaniaStatusSuccessHandler(GameDetailViewModel viewModel, m0_2<d1_2<Object>> emitter) {
      super(1);
      this.this$0 = viewModel;
      this.$emitter = emitter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((List) o);
      return s2_2.a;
   }

   public final void invoke(List<DorsaniaStatusEntity> p1) {
      GameDetailViewModel.setDorsaniaStatus(this.this$0, p1);
      this.$emitter.onSuccess((d1_2) d1_2.box_impl(d1_2.constructor_impl(p1)));
   }
}
