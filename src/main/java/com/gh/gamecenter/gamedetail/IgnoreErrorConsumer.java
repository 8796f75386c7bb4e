/*
 * Singleton one-argument Kotlin function that accepts a Throwable, does nothing with it, and
 * returns Unit. Passed as an error callback, it drops the error with no toast or retry.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorConsumer extends Lambda implements Function1 {
   public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

   public IgnoreErrorConsumer() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
   }
}
