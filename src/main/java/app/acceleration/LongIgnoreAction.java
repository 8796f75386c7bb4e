/*
 * Discards the Long result of the zone insert in AccelerationUseCase.addAcctRecord; the untyped
 * invoke casts its argument to Long and returns Unit.
 */
package app.acceleration;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LongIgnoreAction extends Lambda implements Function1 {
   public static final LongIgnoreAction INSTANCE = new LongIgnoreAction();

   public LongIgnoreAction() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Long)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Long it) {
   }

}
