package com.gh.gamecenter.gamedetail;

import a50.l_2;

import b40.d1_2;
import b40.s2_2;

import b50.n0_2;

import com.gh.gamecenter.common.entity.PKEntity;

import java.util.List;

import n20.m0_2;

/**
 * Success callback: replaces the view model's PK list with the received one, then emits it.
 */
public final class PKListSuccessHandler extends n0_2 implements l_2 {
   public final GameDetailViewModel this$0;
   public final m0_2<d1_2<Object>> $emitter;

   public PKListSuccessHandler(GameDetailViewModel viewModel, m0_2<d1_2<Object>> emitter) {
      super(1);
      this.this$0 = viewModel;
      this.$emitter = emitter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((List) o);
      return s2_2.a;
   }

   public final void invoke(List<PKEntity> p1) {
      // Clear then add keeps only the latest result, with no duplicates from earlier loads.
      GameDetailViewModel.getPkEntities(this.this$0).clear();
      GameDetailViewModel.getPkEntities(this.this$0).addAll(p1);
      this.$emitter.onSuccess((d1_2) d1_2.box_impl(d1_2.constructor_impl(p1)));
   }
}
