/*
 * Error callback for the PK data request. It shows a failure toast and then resolves the
 * SingleEmitter with a failure Result instead of calling onError. The surrounding Single therefore
 * succeeds, and callers unwrap the Result to see the error.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function1;

import kotlin.Result;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.gamedetail.Results;

import io.reactivex.SingleEmitter;

import toast.ToastUtils;

public final class PKErrorHandler extends Lambda implements Function1 {
   public final GameDetailViewModel this$0;
   public final SingleEmitter<Result<Object>> $emitter;

   public PKErrorHandler(GameDetailViewModel viewModel, SingleEmitter<Result<Object>> emitter) {
      super(1);
      this.this$0 = viewModel;
      this.$emitter = emitter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable error) {
      ToastUtils.showToast(this.this$0.getApplication(), "获取PK数据失败");
      SingleEmitter<Result<Object>> emitter = this.$emitter;
      Result.Companion companion = Result.Companion;
      // A null throwable throws here, after the toast and before the emit.
      Intrinsics.checkNotNull(error);
      emitter.onSuccess((Result<Object>) Results.failure(error));
   }
}
