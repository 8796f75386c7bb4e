/*
 * Error handler for the database insert in AccelerationUseCase.addAcctRecord; the untyped invoke
 * casts the error to Throwable and ignores it, so a failed insert goes unreported.
 */
package app.acceleration;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ThrowableIgnoreAction extends Lambda implements Function1 {
   public static final ThrowableIgnoreAction INSTANCE = new ThrowableIgnoreAction();

   public ThrowableIgnoreAction() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
   }

}
