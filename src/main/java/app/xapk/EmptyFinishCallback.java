/*
 * Supplies a shared no-op finish callback for copyEntry's defaulted argument: invoking it with an
 * output stream only checks that the stream is not null, then returns Unit without touching the
 * stream.
 */
package app.xapk;

import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyFinishCallback extends Lambda implements Function1 {
   public static final EmptyFinishCallback INSTANCE = new EmptyFinishCallback();

   public EmptyFinishCallback() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      invoke((OutputStream)value);
      return Unit.INSTANCE;
   }

   public final void invoke(@org.jetbrains.annotations.NotNull OutputStream it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }
}
