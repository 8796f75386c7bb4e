/*
 * Success callback for the user trend request. It stores the UnifiedUserTrendEntity on the view
 * model, emits it as a successful Result, then runs and clears the pending retryCallback. Because
 * UserTrendErrorHandler does the same, a set callback fires once whichever way the request ends.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Result;

import app.gamedetail.Results;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.entity.UnifiedUserTrendEntity;

import io.reactivex.SingleEmitter;

public final class UserTrendSuccessHandler extends Lambda implements Function1 {
   public final GameDetailViewModel this$0;
   public final SingleEmitter<Result<Object>> $emitter;

   public UserTrendSuccessHandler(GameDetailViewModel viewModel, SingleEmitter<Result<Object>> emitter) {
      super(1);
      this.this$0 = viewModel;
      this.$emitter = emitter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((UnifiedUserTrendEntity) o);
      return Unit.INSTANCE;
   }

   public final void invoke(UnifiedUserTrendEntity it) {
      this.this$0.userTrend = it;
      this.$emitter.onSuccess((Result) Results.success(it));
      Function0 retryCallback = this.this$0.retryCallback;
      if (retryCallback != null) {
         retryCallback.invoke();
      }

      // Reset to null so the callback runs at most once per assignment.
      this.this$0.retryCallback = null;
   }
}
