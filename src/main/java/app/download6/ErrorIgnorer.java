/*
 * Error handler for DownloadServer's path subscription: invoke casts its argument to Throwable,
 * calls the typed invoke, which does nothing, and returns Unit.
 */
package app.download6;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ErrorIgnorer extends Lambda implements Function1 {
   public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

   public ErrorIgnorer() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   // Errors of the path stream are ignored
   public final void invoke(Throwable it) {
   }
}
