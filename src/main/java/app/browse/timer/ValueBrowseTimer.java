/*
 * Value-carrying timer over TimerCore. The core starts only once this timer is started and has
 * received at least one value, at whichever of the two happens second. The onStart and onResult
 * callbacks are wrapped so they get the value held when they fire, read through peek. For example,
 * start() then setValue("a") starts the core at setValue. A later setValue("b") does not restart
 * it, and the result reports "b".
 */
package app.browse.timer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ValueBrowseTimer<T> implements ValueTimer<T> {
   /**
    * Static read of value, used by the wrapped callbacks.
    */
   public static final Object peek(ValueBrowseTimer timer) {
      return timer.value;
   }

   @NotNull
   public final TimerCore timer = new TimerCore();
   public boolean started;
   @Nullable
   public T value;
   /**
    * stop never resets this, so after a first value any later start starts the core at once.
    */
   public boolean hasValue;

   @NotNull
   public ValueTimer<T> setDuration(long timeInMillis) {
      this.timer.setDuration(timeInMillis);
      return (ValueTimer)this;
   }

   @NotNull
   public ValueTimer<T> setOnResult(@NotNull Function2<? super T, ? super Long, Unit> onResult) {
      Intrinsics.checkNotNullParameter(onResult, "onResult");
      this.timer.setOnResult((Function1)(new Function1() {
         public Object invoke(Object millis) {
            this.invoke(((Number)millis).longValue());
            return Unit.INSTANCE;
         }

         public final void invoke(long it) {
            // Reads value at stop time, not the value present when the timer started.
            onResult.invoke((T) peek(ValueBrowseTimer.this), it);
         }
      }));
      return (ValueTimer)this;
   }

   public void setValue(@Nullable T value) {
      this.value = value;
      // The timer only runs once a first value has arrived.
      if (this.started && !this.hasValue) {
         this.timer.start();
      }

      // Set even for a null value, so null counts as a first value.
      this.hasValue = true;
   }

   @NotNull
   public ValueTimer<T> setOnStart(@NotNull Function1<? super T, Unit> onStart) {
      Intrinsics.checkNotNullParameter(onStart, "onStart");
      this.timer.setOnStart((Function0)(new Function0() {
         public Object invoke() {
            this.notifyStart();
            return Unit.INSTANCE;
         }

         public final void notifyStart() {
            onStart.invoke((T) peek(ValueBrowseTimer.this));
         }
      }));
      return (ValueTimer)this;
   }

   public void start() {
      if (this.started) {
         return;
      }

      this.started = true;
      if (this.hasValue) {
         this.timer.start();
      }

   }

   public void stop() {
      if (!this.started) {
         return;
      }

      this.timer.stop();
      this.started = false;
   }
}
