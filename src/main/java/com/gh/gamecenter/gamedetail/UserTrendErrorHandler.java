/*
 * Error callback for the user trend request. It resolves the SingleEmitter with a failure Result,
 * then runs the view model's pending retryCallback and clears it. Unlike UserTrendSuccessHandler,
 * its constructor takes the emitter first.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Result;

import app.gamedetail.Results;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.SingleEmitter;

public final class UserTrendErrorHandler extends Lambda implements Function1 {
   public final SingleEmitter<Result<Object>> $emitter;
   public final GameDetailViewModel this$0;

   public UserTrendErrorHandler(SingleEmitter<Result<Object>> emitter, GameDetailViewModel viewModel) {
      super(1);
      this.$emitter = emitter;
      this.this$0 = viewModel;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
      SingleEmitter<Result<Object>> emitter = this.$emitter;
      Result.Companion companion = Result.Companion;
      Intrinsics.checkNotNull(it);
      emitter.onSuccess((Result) Results.failure(it));
      // The retry callback runs only after the emit, and only if one was set.
      Function0 retryCallback = this.this$0.retryCallback;
      if (retryCallback != null) {
         retryCallback.invoke();
      }

      // Cleared so that a later trend result does not run the same callback again.
      this.this$0.retryCallback = null;
   }
}
