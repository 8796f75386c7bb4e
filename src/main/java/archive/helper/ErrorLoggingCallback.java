/*
 * Handles the result of the usage-report request sent by VArchiveHelper.syncWithServer. A
 * successful response body is ignored. Only when there is no response and an error is present is
 * the stack trace printed.
 */
package archive.helper;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ErrorLoggingCallback extends Lambda implements Function2 {
   public static final ErrorLoggingCallback INSTANCE = new ErrorLoggingCallback();

   @Override
   public Object invoke(Object response, Object error) {
      this.invoke((ResponseBody) response, (Throwable) error);
      return Unit.INSTANCE;
   }

   public final void invoke(ResponseBody response, Throwable error) {
      if (response == null && error != null) {
         error.printStackTrace();
      }
   }

   public ErrorLoggingCallback() {
      super(2);
   }
}
