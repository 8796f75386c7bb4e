/*
 * Success callback for the appointment download report. The generic invoke casts the value to
 * ResponseBody, and the typed invoke discards it.
 */
package app.floating;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResultAction extends Lambda implements Function1 {
   public static final IgnoreResultAction INSTANCE = new IgnoreResultAction();

   @Override
   public Object invoke(Object value) {
      this.invoke((ResponseBody) value);
      return Unit.INSTANCE;
   }

   public IgnoreResultAction() {
      super(1);
   }

   // The report result is not used.
   public final void invoke(ResponseBody response) {
   }
}
