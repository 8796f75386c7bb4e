/*
 * Path handler for DownloadServer's throttled stream: invoke casts the value to String, calls
 * Companion.reportExposure with inline false and returns Unit.
 */
package app.download6;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class StartPathReporter extends Lambda implements Function1 {
   public static final StartPathReporter INSTANCE = new StartPathReporter();

   public StartPathReporter() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      invoke((String) o);
      return Unit.INSTANCE;
   }

   public final void invoke(String it) {
      DownloadServer.Companion.reportExposure(it, false);
   }
}
