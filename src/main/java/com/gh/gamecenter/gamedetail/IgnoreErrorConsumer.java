package com.gh.gamecenter.gamedetail;

import a50.l_2;

import b40.s2_2;

import b50.n0_2;

/**
 * Drops the Throwable it receives, the same as NoopThrowableConsumer.
 */
public final class IgnoreErrorConsumer extends n0_2 implements l_2 {
   public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

   public IgnoreErrorConsumer() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((Throwable) o);
      return s2_2.a;
   }

   public final void invoke(Throwable it) {
   }
}
