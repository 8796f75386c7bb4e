/*
 * Adapts TimerCore to ConfigurableTimer. The setters pass straight to the core and return this for
 * chaining. The started flag makes start and stop idempotent, so repeated calls schedule no second
 * tick and report no second result.
 */
package app.browse.timer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurableTimerImpl implements ConfigurableTimer {
   /**
    * True from a forwarded start until its stop, and checked by both methods to drop duplicate
    * calls.
    */
   public boolean started;
   @NotNull
   public final TimerCore timer = new TimerCore();

   @NotNull
   public ConfigurableTimer setDuration(long timeInMillis) {
      // Takes effect on the next start, because the core reads duration only when it is started.
      this.timer.setDuration(timeInMillis);
      return (ConfigurableTimer)this;
   }

   @NotNull
   public ConfigurableTimer setOnResult(@NotNull Function1<? super Long, Unit> onResult) {
      Intrinsics.checkNotNullParameter(onResult, "onResult");
      this.timer.setOnResult(onResult);
      return (ConfigurableTimer)this;
   }

   @NotNull
   public ConfigurableTimer setOnStart(@NotNull Function0<Unit> onStart) {
      Intrinsics.checkNotNullParameter(onStart, "onStart");
      this.timer.setOnStart(onStart);
      return (ConfigurableTimer)this;
   }

   public void start() {
      if (this.started) {
         return;
      }

      this.started = true;
      this.timer.start();
   }

   public void stop() {
      if (!this.started) {
         return;
      }

      this.timer.stop();
      this.started = false;
   }
}
