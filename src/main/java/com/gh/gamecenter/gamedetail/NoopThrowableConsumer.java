package com.gh.gamecenter.gamedetail;

import a50.l_2;

import b40.s2_2;

import b50.n0_2;

/**
 * Consumer that takes a Throwable and drops it. Nothing is logged or shown.
 */
public final class NoopThrowableConsumer extends n0_2 implements l_2 {
   public static final NoopThrowableConsumer INSTANCE = new NoopThrowableConsumer();

   public NoopThrowableConsumer() {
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
