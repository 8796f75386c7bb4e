/*
 * Error callback for the appointment download report. It casts the value to Throwable, does
 * nothing with it and returns Unit, as Function1 requires.
 */
package app.floating;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorAction extends Lambda implements Function1 {
   public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable) value);
      return Unit.INSTANCE;
   }

   public IgnoreErrorAction() {
      super(1);
   }

   // Report failures are ignored.
   public final void invoke(Throwable e) {
   }
}
