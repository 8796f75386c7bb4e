/*
 * Pairs with DorsaniaStatusErrorHandler so that both outcomes reach the SingleEmitter through
 * onSuccess as a Result. The view model keeps a reference to the received list, not a copy, so
 * later changes to that list show through dorsaniaStatusList.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function1;

import kotlin.Result;

import app.gamedetail.Results;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;

import java.util.List;

import io.reactivex.SingleEmitter;

/**
 * Success callback: stores the DorsaniaStatusEntity list on the view model first, then emits the same
 * list.
 */
public final class DorsaniaStatusSuccessHandler extends Lambda implements Function1 {
   public final GameDetailViewModel this$0;
   public final SingleEmitter<Result<Object>> $emitter;

   public DorsaniaStatusSuccessHandler(GameDetailViewModel viewModel, SingleEmitter<Result<Object>> emitter) {
      super(1);
      this.this$0 = viewModel;
      this.$emitter = emitter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((List) o);
      return Unit.INSTANCE;
   }

   public final void invoke(List<DorsaniaStatusEntity> statuses) {
      // Assigned before emitting, so subscribers that react to the emission already find the list
      // on the view model.
      this.this$0.dorsaniaStatusList = statuses;
      this.$emitter.onSuccess((Result) Results.success(statuses));
   }
}
