/*
 * Singleton Kotlin function of one Throwable whose body is empty: the error is dropped and Unit is
 * returned. It behaves the same as IgnoreErrorConsumer.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NoopThrowableConsumer extends Lambda implements Function1 {
   public static final NoopThrowableConsumer INSTANCE = new NoopThrowableConsumer();

   public NoopThrowableConsumer() {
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
