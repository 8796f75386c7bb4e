/*
 * Singleton one-argument Kotlin function that takes an Object array, checks it, and returns Unit
 * with no other effect.
 */
package com.gh.gamecenter.gamedetail;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArrayNullCheckConsumer extends Lambda implements Function1 {
   public static final ArrayNullCheckConsumer INSTANCE = new ArrayNullCheckConsumer();

   public ArrayNullCheckConsumer() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((Object[]) o);
      return Unit.INSTANCE;
   }

   public final void invoke(@org.jetbrains.annotations.NotNull Object[] it) {
      // Throws when the array is null; a non-null array, even an empty one, is left untouched.
      Intrinsics.checkNotNullParameter(it, "it");
   }
}
