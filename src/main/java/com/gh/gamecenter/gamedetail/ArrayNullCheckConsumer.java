package com.gh.gamecenter.gamedetail;

import a50.l_2;

import b40.s2_2;

import b50.l0_2;
import b50.n0_2;

/**
 * Consumer that takes an Object array and ignores its contents.
 */
public final class ArrayNullCheckConsumer extends n0_2 implements l_2 {
   public static final ArrayNullCheckConsumer INSTANCE = new ArrayNullCheckConsumer();

   public ArrayNullCheckConsumer() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      // Any argument that is not an Object array throws ClassCastException here.
      this.invoke((Object[]) o);
      return s2_2.a;
   }

   public final void invoke(@dd0.l_2 Object[] it) {
      l0_2.p(it, "it");
   }
}
