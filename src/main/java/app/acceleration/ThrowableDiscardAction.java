/*
 * Error handler for AccelerationUseCase.checkAccelerator: a failed delay, log fetch or upload
 * reaches the untyped invoke, which casts it to Throwable and drops it.
 */
package app.acceleration;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ThrowableDiscardAction extends Lambda implements Function1 {
   public static final ThrowableDiscardAction INSTANCE = new ThrowableDiscardAction();

   public ThrowableDiscardAction() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable t) {
   }

}
