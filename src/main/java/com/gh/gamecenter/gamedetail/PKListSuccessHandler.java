/*
 * Success callback for the PK request. It replaces the contents of the view model's pkEntities
 * list with the received PKEntity list, then emits that list as a successful Result on the
 * SingleEmitter.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function1;

import kotlin.Result;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.gamedetail.Results;

import com.gh.gamecenter.common.entity.PKEntity;

import java.util.List;

import io.reactivex.SingleEmitter;

public final class PKListSuccessHandler extends Lambda implements Function1 {
   public final GameDetailViewModel this$0;
   public final SingleEmitter<Result<Object>> $emitter;

   public PKListSuccessHandler(GameDetailViewModel viewModel, SingleEmitter<Result<Object>> emitter) {
      super(1);
      this.this$0 = viewModel;
      this.$emitter = emitter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((List) o);
      return Unit.INSTANCE;
   }

   public final void invoke(List<PKEntity> list) {
      // Cleared before adding, so repeated loads replace the entries rather than appending
      // duplicates.
      this.this$0.pkEntities.clear();
      this.this$0.pkEntities.addAll(list);
      this.$emitter.onSuccess((Result<Object>) Results.success(list));
   }
}
